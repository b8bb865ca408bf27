/*
 * Suspend lambda that sends one typed shell command through the activity's AdbManager. It takes
 * the command text when it is built. When invoked, it makes a fresh instance through create and
 * runs invokeSuspend, which sends the command as a one-element array. Which thread it runs on is
 * decided by the code that launches it.
 */
package app.ui;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

public final class SendCommandsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AdbShellActivity activity;
  // The typed text, taken when the coroutine is built on the click (launch builds it there too),
  // before the click clears the field.
  public final String command;

  public SendCommandsCoroutine(AdbShellActivity activity,
      Continuation continuation) {
    // Arity 2 matches the Function2 it implements: a receiver plus the continuation.
    super(2, continuation);
    this.activity = activity;
    this.command = activity.binding.shellCommand.getText().toString();
  }

  @Override public Continuation create(Object obj, Continuation continuation) {
    // The receiver obj is not kept. The new instance reads the text field again when it is
    // constructed.
    return new SendCommandsCoroutine(activity,continuation);
  }

  @Override public Object invoke(Object obj, Object obj2) {
    // Unit is the starting resume value; invokeSuspend only checks that it is not a failure.
    return ((SendCommandsCoroutine) this.create(obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override public Object invokeSuspend(Object obj) {
    AdbManager it;
    String[] strings;
    // Rethrows if the value it resumed with carries a failure.
    ResultKt.throwOnFailure(obj);
    it = activity.adbManager;
    Unit result = null;
    // With no AdbManager yet, nothing is sent and the result is null rather than Unit.
    if (it != null) {
      strings=new String[1];
      strings[0] = command;
      it.sendCommands(strings);
      result = Unit.INSTANCE;
    }
    return result;
  }
}
