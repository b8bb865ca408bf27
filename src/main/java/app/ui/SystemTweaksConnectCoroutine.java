/*
 * Completes the service connection for the system tweaks screen as a coroutine body that receives
 * the service, or null when none was obtained. With a service, it stores the service on the
 * screen's view model and loads the tweaks. Without one, it hides the progress bar and shows a
 * dialog whose button and dismissal both go to listeners built for the screen with id 5. Nothing
 * suspends, so one invokeSuspend call runs to the end and returns Unit.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.layouts.MainLayoutHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.SystemTweaks;
import viewmodel.SystemTweaksViewModel;

public final class SystemTweaksConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, and a null value sends invokeSuspend down the failure-dialog path.
     */
    public final IKSWToolKitService service;
    public final SystemTweaks tweaks;

    public SystemTweaksConnectCoroutine(IKSWToolKitService iKSWToolKitService, SystemTweaks systemTweaks, Continuation continuation) {
        super(2, continuation);
        this.service = iKSWToolKitService;
        this.tweaks = systemTweaks;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemTweaksConnectCoroutine(this.service, this.tweaks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per call, sharing the same service and screen. The first
        // argument is not used.
        return ((SystemTweaksConnectCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        SystemTweaks systemTweaks;
        SystemTweaksViewModel systemTweaksViewModel;
        IKSWToolKitService iKSWToolKitService = this.service;
        // Without a service connection an error dialog is shown; otherwise the tweaks are loaded.
        if (iKSWToolKitService == null) {
            MainLayoutHolder mainLayoutHolder = this.tweaks.binding;
            if (mainLayoutHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hide the progress bar before showing the dialog so it does not stay
            // visible behind it.
            mainLayoutHolder.progressBar.setVisibility(View.GONE);

            systemTweaks = this.tweaks;
            // The dialog uses the screen as its Context and the alertDialogNight theme.
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) systemTweaks, (int) R.style.alertDialogNight);
            builder.setTitle(systemTweaks.getString(R.string.failed_to_connect_to_service));
            builder.setMessage(R.string.try_another_time);
            builder.setPositiveButton(systemTweaks.getString(R.string.ok), new ActivityFinishClickListener(systemTweaks, 5));
            // The dismiss listener runs however the dialog closes, including after the positive
            // button, so both listeners can run for one dialog.
            builder.setOnDismissListener(new ActivityFinishDismissListener(systemTweaks, 5));
            builder.show();
        } else {
            systemTweaks = this.tweaks;
            systemTweaksViewModel = systemTweaks.viewModel;
            if (systemTweaksViewModel != null) {
                // The service is stored on the view model before loadTweaks is called, so
                // loadTweaks can read it from there.
                systemTweaksViewModel.service = iKSWToolKitService;
                systemTweaks.loadTweaks();
            } else {
                // If viewModel is unset, this throws and the service is never stored.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
