/*
 * Coroutine body that completes the Settings screen's connection to the toolkit service. When no
 * service arrived it hides the progress view and shows a failure dialog whose OK button and
 * dismissal both use variant 4 listeners bound to the Settings activity. When a service arrived it
 * is stored as the view model's toolKitService and then Settings.onServiceConnected is called. No
 * step suspends, so invoke runs the whole body immediately and returns Unit.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.layouts.SettingsBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import viewmodel.SettingsViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.Settings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SettingsConnectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final IKSWToolKitService service;
  public final Settings settings;

  public SettingsConnectContinuation(IKSWToolKitService iKSWToolKitService, Settings settings, Continuation continuation) {
    super(2, continuation);
    this.service = iKSWToolKitService;
    this.settings = settings;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Only the continuation changes between instances; the service and Settings are carried over
    // unchanged and the first argument is ignored.
    return new SettingsConnectContinuation(this.service, settings, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The two arguments are cast to CoroutineScope and Continuation, and any other types throw
    // ClassCastException.
    SettingsConnectContinuation continuation = (SettingsConnectContinuation) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // Whatever invokeSuspend returns is dropped, and invoke always returns Unit.
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed Result passed in is rethrown here, before the binding or view model are read.
    ResultKt.throwOnFailure(obj);
    if (this.service == null) {
      SettingsBinding settingsBinding = this.settings.binding;
      if (settingsBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        settingsBinding = null;
      }
      // Hiding the progress view before showing the dialog leaves only the error visible.
      settingsBinding.progressView.setVisibility(View.GONE);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.settings, R.style.alertDialogNight);
      builder.setTitle(this.settings.getString(R.string.failed_to_connect_to_service));
      builder.setMessage(R.string.try_another_time);
      // Variant 4 is used for both the button and the dismiss listener, so pressing OK and
      // dismissing the dialog any other way reach the same kind of listener.
      builder.setPositiveButton(this.settings.getString(R.string.ok), new ActivityFinishClickListener(this.settings, 4));
      builder.setOnDismissListener(new ActivityFinishDismissListener(this.settings, 4));
      builder.show();
    } else {
      SettingsViewModel settingsViewModel = this.settings.viewModel;
      if (settingsViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        settingsViewModel = null;
      }
      // The service is set on the view model before onServiceConnected, so that method finds
      // toolKitService already filled in.
      settingsViewModel.toolKitService = this.service;
      this.settings.onServiceConnected();
    }
    return Unit.INSTANCE;
  }
}
