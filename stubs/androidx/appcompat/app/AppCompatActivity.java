// Stand-in for AndroidX AppCompat's AppCompatActivity:
// a plain android.app.Activity plus registerForActivityResult, built on startActivityForResult/onActivityResult.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class AppCompatActivity extends Activity {
    /** First request code handed out by registerForActivityResult. */
    private static final int FIRST_REQUEST_CODE = 0xAC00;

    private final SparseArray<Registration> registrations = new SparseArray<>();

    /** One registered contract and the callback that gets its parsed result. */
    private static final class Registration {
        final ActivityResultContract contract;
        final ActivityResultCallback callback;

        Registration(ActivityResultContract contract, ActivityResultCallback callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }

    /**
     * Registers the contract; the returned launcher starts the contract's Intent for a result, and
     * the result comes back parsed to the callback.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        final int requestCode = FIRST_REQUEST_CODE + registrations.size();
        registrations.put(requestCode, new Registration(contract, callback));
        return new ActivityResultLauncher() {
            @Override
            @SuppressWarnings("unchecked")
            public void launch(Object input) {
                Intent intent = registrations.get(requestCode).contract.createIntent(AppCompatActivity.this, input);
                startActivityForResult(intent, requestCode);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration registration = registrations.get(requestCode);
        if (registration == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        registration.callback.onActivityResult(registration.contract.parseResult(resultCode, data));
    }
}
