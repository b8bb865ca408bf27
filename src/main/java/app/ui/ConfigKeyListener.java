/*
 * Handles key events for two screens chosen by caseIndex. Indices 0 to 2 cast the owner to
 * SystemTweaks and steer D-pad focus onto or around its configureAutoVolume row. Any other index
 * casts the owner to AutoVolumeConfig and forwards the key. Returning true consumes the event,
 * while false leaves the default focus search to run. An owner of the wrong class throws
 * ClassCastException on the first key.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.layouts.MainLayoutHolder;

import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import tech.snaggle.ksw_toolkit.SystemTweaks;

/* Key handling for SystemTweaks focus navigation and AutoVolumeConfig; caseIndex selects the handler. */
public final class ConfigKeyListener implements View.OnKeyListener {

    public final AppCompatActivity owner;

    /**
     * Here the int parameter i is the caseIndex; it is unrelated to the key code parameter of
     * onKey.
     */
    public ConfigKeyListener(AppCompatActivity activity, int i) {
        this.caseIndex = i;
        this.owner = activity;
    }
    public final int caseIndex;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The key code is read from the event itself; the i parameter of onKey is used only by the
        // default case.
        int keyCode = keyEvent.getKeyCode();
        switch (this.caseIndex) {
            case 0:
                // Only the press is acted on, not the release, so one D-pad tap moves focus once.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    MainLayoutHolder mainLayoutHolder = ((SystemTweaks) owner).binding;
                    View configureAutoVolume = mainLayoutHolder.configureAutoVolume;
                    // A gone or invisible row is skipped so that
                    // focus never lands on it.
                    if (configureAutoVolume.getVisibility() == View.VISIBLE) {
                        MainLayoutHolder mainLayoutHolder2 = ((SystemTweaks) owner).binding;
                        mainLayoutHolder2.configureAutoVolume.requestFocus();
                        return true;
                    }
                }
                return false;
            case 1:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    MainLayoutHolder mainLayoutHolder3 = ((SystemTweaks) owner).binding;
                    View configureAutoVolume2 = mainLayoutHolder3.configureAutoVolume;
                    // 0 is View.VISIBLE, the same test as in case 0.
                    if (configureAutoVolume2.getVisibility() == 0) {
                        MainLayoutHolder mainLayoutHolder4 = ((SystemTweaks) owner).binding;
                        mainLayoutHolder4.configureAutoVolume.requestFocus();
                        return true;
                    }
                }
                return false;
            case 2:
                // Covers keys on the configureAutoVolume row itself: when it is visible, up and
                // down move to its explicit neighbours, and any other key returns false.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    MainLayoutHolder mainLayoutHolder5 = ((SystemTweaks) owner).binding;
                    View configureAutoVolume3 = mainLayoutHolder5.configureAutoVolume;
                    if (configureAutoVolume3.getVisibility() == 0) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            MainLayoutHolder mainLayoutHolder6 = ((SystemTweaks) owner).binding;
                            mainLayoutHolder6.switchAboveAutoVolume.requestFocus();
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            MainLayoutHolder mainLayoutHolder7 = ((SystemTweaks) owner).binding;
                            mainLayoutHolder7.switchBelowAutoVolume.requestFocus();
                            return true;
                        }
                    }
                }
                return false;
            default:
                ((AutoVolumeConfig) owner).onKeyDown(i, keyEvent);
                return true;
        }
    }
}
