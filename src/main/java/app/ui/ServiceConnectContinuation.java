/*
 * Coroutine body that finishes connecting the auto-volume screen to the toolkit service once a
 * connection attempt returns. A null service hides the progress view and shows a failure dialog
 * whose OK button and dismissal both go to variant 0 listeners bound to the config activity. A
 * non-null service is stored on the view model and then onServiceConnected is called. The body has
 * no suspension point, so invoke runs it to the end at once and returns Unit.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.layouts.AutoVolumeBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import viewmodels.AutoVolumeViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ServiceConnectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final IKSWToolKitService service;
  public final AutoVolumeConfig config;

  public ServiceConnectContinuation(IKSWToolKitService iKSWToolKitService, AutoVolumeConfig autoVolumeConfig, Continuation continuation) {
    super(2, continuation);
    this.service = iKSWToolKitService;
    this.config = autoVolumeConfig;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // create makes a fresh instance with the same service and config bound to the given
    // continuation; the first argument is not used.
    return new ServiceConnectContinuation(this.service, config, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The arguments must be a CoroutineScope and a Continuation, or the casts throw
    // ClassCastException.
    ServiceConnectContinuation continuation = (ServiceConnectContinuation) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // The body's own return value is discarded and Unit is returned instead.
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resumed value is a failed Result, its exception is rethrown here before any UI is
    // touched.
    ResultKt.throwOnFailure(obj);
    if (this.service == null) {
      AutoVolumeBinding autoVolumeBinding = config.binding;
      if (autoVolumeBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        autoVolumeBinding = null;
      }
      // The progress view is hidden first, so the spinner does not stay behind the failure dialog.
      autoVolumeBinding.progressView.setVisibility(View.GONE);
      AlertDialog.Builder builder = new AlertDialog.Builder(config, R.style.alertDialogNight);
      builder.setTitle(config.getString(R.string.failed_to_connect_to_service));
      builder.setMessage(R.string.try_another_time);
      // The OK button and any dismissal, such as a back press or outside tap, both hand control to
      // variant 0 listeners bound to config.
      builder.setPositiveButton(config.getString(R.string.ok), new ActivityFinishClickListener(config, 0));
      builder.setOnDismissListener(new ActivityFinishDismissListener(config, 0));
      builder.show();
    } else {
      AutoVolumeViewModel autoVolumeViewModel = config.viewModel;
      if (autoVolumeViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        autoVolumeViewModel = null;
      }
      // The view model gets the service before onServiceConnected runs, so anything that method
      // reads from viewModel.service is already set.
      autoVolumeViewModel.service = this.service;
      config.onServiceConnected();
    }
    return Unit.INSTANCE;
  }
}
