package viewmodel;

import android.app.Dialog;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

public final class MainMenuViewModel {
    /** The bound core service; null until bound and after it disconnects. */
    public IKSWToolKitService service;
    /** The activation (purchase) was confirmed by billing. */
    public boolean confirmed;
    /** The activation dialog was closed with "Not now"; it is then not offered again by itself. */
    public boolean dismissed;
    /** The activation dialog while it shows. */
    public Dialog pendingDialog;
    /**
     * 'C' checking whether the core service runs, 'I' starting it, 'R' bound and ready,
     * 'F' not connected.
     */
    public char state = 'C';
}
