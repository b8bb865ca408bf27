package app.ui;

import android.widget.EditText;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

public final class SendCommandsCoroutine extends w5.g_2 implements c6.p {
  public final AdbShellActivity activity;

  public SendCommandsCoroutine(AdbShellActivity activity,
      u5.d_2 continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override public u5.d_2 a(Object obj, u5.d_2 continuation) {
    // Each continuation gets a fresh instance, with the same activity.
    return new SendCommandsCoroutine(activity,continuation);
  }

  @Override public Object h(Object obj, Object obj2) {
    // Builds a new instance and runs it straight away with the unit value.
    return ((SendCommandsCoroutine) this.a(obj, (u5.d_2) obj2))
        .q(s5.h_2.a);
  }

  @Override public Object q(Object obj) {
    AdbManager it;
    String[] strings;
    l2.g_2.v(obj);
    it = activity.adbManager;
    s5.h_2 result = null;
    if (it != null) {
      strings=new String[1];
      // The field text is read when q runs, not at click time.
      strings[0] = ((EditText) activity.binding.d).getText().toString();
      it.sendCommands(strings);
      result = s5.h_2.a;
    }
    // Returns null when there is no ADB manager, and the unit value once the command is sent.
    return result;
  }
}
