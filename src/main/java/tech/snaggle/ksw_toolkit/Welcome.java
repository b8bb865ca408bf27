package tech.snaggle.ksw_toolkit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.CheckAdbCompatibilityKt;
import app.ui.layouts.WelcomeBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.WelcomeViewModel;

/**
 * Launcher screen. It checks that the head unit grants ADB access (CheckAdbCompatibility); a passed
 * check moves to stage 'C', where nextStage opens the main menu.
 */
public class Welcome extends AppCompatActivity {
    public WelcomeViewModel viewModel;
    public WelcomeBinding binding;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        binding = new WelcomeBinding((LinearLayout) findViewById(R.id.welcome), findViewById(R.id.loadingLayout),
                findViewById(R.id.errorLayout), (TextView) findViewById(R.id.errorText));
        viewModel = new WelcomeViewModel();
        // The check runs on the main dispatcher; its ADB part moves to the IO dispatcher by itself.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> CheckAdbCompatibilityKt.CheckAdbCompatibility(this, scope, (Continuation) continuation));
    }

    /** Stage 'C' (ADB access checked) opens the main menu and closes this screen. */
    public void nextStage() {
        if (viewModel.stage == 'C') {
            startActivity(new Intent(this, MainMenu.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
