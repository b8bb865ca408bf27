package app.ui;

import app.ui.layouts.SettingsLayoutHolder;
import app.viewmodel.ScreenTunerViewModel;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.ScreenTuner;

/**
 * Runs when the service connection attempt finishes. A null service means the attempt failed;
 * otherwise the service is handed to the view model.
 */
public final class ServiceConnectCoroutine extends w5.g_2 implements c6.p {
    public final IKSWToolKitService service;
    public final ScreenTuner tuner;


    public ServiceConnectCoroutine(IKSWToolKitService service, ScreenTuner tuner, u5.d_2 continuation) {
        super(2, continuation);
        this.service = service;
        this.tuner = tuner;
    }

    @Override 
    public final u5.d_2 a(Object obj, u5.d_2 continuation) {
        ServiceConnectCoroutine coroutine = new ServiceConnectCoroutine(this.service, tuner, continuation);
        return coroutine;
    }

    @Override
    public final Object h(Object any, Object invoke) {
        ServiceConnectCoroutine coroutine = (ServiceConnectCoroutine) a((l6.v_2) any, (u5.d_2) invoke);
        s5.h_2 unit = s5.h_2.a;
        coroutine.q(unit);
        return unit;
    }

    @Override 
    public final Object q(Object result) {
        v5.a_2 suspended = v5.a_2.COROUTINE_SUSPENDED;
        l2.g_2.v(result);
        ScreenTuner activity = this.tuner;
        IKSWToolKitService connectedService = this.service;
        if (connectedService == null) {
            SettingsLayoutHolder binding = activity.binding;
            if (binding != null) {
                // Hides the loading bar (8 is View.GONE) before showing the failure dialog.
                binding.loadingBar.setVisibility(8);
                androidx.appcompat.app.i_2 dialogBuilder = new androidx.appcompat.app.i_2(activity, R.style.alertDialogNight);
                dialogBuilder.i(activity.getString(R.string.failed_to_connect_to_service));
                dialogBuilder.c(R.string.try_another_time);
                // Handlers are set for both the button and dismissal, so leaving the dialog either
                // way is covered.
                dialogBuilder.f(activity.getString(R.string.ok), new ActivityFinishClickListener(activity, 3));
                dialogBuilder.g(new ActivityFinishDismissListener(activity, 3));
                dialogBuilder.j();
            } else {
                // The binding must already exist; without it this throws instead of showing the
                // dialog.
                t5.i_2.P("binding");
                throw null;
            }
        } else {
            ScreenTunerViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                // The service is stored before onServiceReady, so code run from there, and later
                // listeners reading viewModel.service, find it set.
                viewModel.service = connectedService;
                activity.onServiceReady();
            } else {
                t5.i_2.P("viewModel");
                throw null;
            }
        }
        return s5.h_2.a;
    }
}
