/*
 * Runs once a connection attempt to the toolkit service has finished, with the result held in
 * service. A null service hides the tuner's loading bar and shows an error dialog. A non-null one
 * is stored on the tuner's view model, and then onServiceReady is called. The body never suspends:
 * invoke creates a fresh instance, runs invokeSuspend directly and always returns Unit.
 */
package app.ui;

import android.view.View;

import app.ui.layouts.SettingsLayoutHolder;
import app.viewmodel.ScreenTunerViewModel;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.ScreenTuner;

public final class ServiceConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Result of the connection attempt; null means the attempt failed.
     */
    public final IKSWToolKitService service;
    public final ScreenTuner tuner;


    public ServiceConnectCoroutine(IKSWToolKitService service, ScreenTuner tuner, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.tuner = tuner;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into the new instance, so each run sees the same service and
        // tuner.
        ServiceConnectCoroutine coroutine = new ServiceConnectCoroutine(this.service, tuner, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object any, Object invoke) {
        ServiceConnectCoroutine coroutine = (ServiceConnectCoroutine) create((CoroutineScope) any, (Continuation) invoke);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        ScreenTuner activity = this.tuner;
        IKSWToolKitService connectedService = this.service;
        if (connectedService == null) {
            SettingsLayoutHolder binding = activity.binding;
            if (binding != null) {
                // Hides the loading bar before showing the failure dialog.
                binding.loadingBar.setVisibility(View.GONE);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.alertDialogNight);
                dialogBuilder.setTitle(activity.getString(R.string.failed_to_connect_to_service));
                dialogBuilder.setMessage(R.string.try_another_time);
                // Both the OK button and dismissal are handled, each by a listener built from the
                // activity and the value 3.
                dialogBuilder.setPositiveButton(activity.getString(R.string.ok), new ActivityFinishClickListener(activity, 3));
                dialogBuilder.setOnDismissListener(new ActivityFinishDismissListener(activity, 3));
                dialogBuilder.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ScreenTunerViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                // Stored before onServiceReady runs, so the service is already on the view model
                // during that call and for later users such as ScreenTunerTimeSetListener.
                viewModel.service = connectedService;
                activity.onServiceReady();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
