package tech.snaggle.ksw_toolkit;

import android.os.IInterface;

/**
 * Button mapping of the core service (descriptor "tech.snaggle.ksw_toolkit.IButtonMapping").
 * Code: 1 resetLayout.
 */
public interface IButtonMapping extends IInterface {
    void resetLayout();
}
