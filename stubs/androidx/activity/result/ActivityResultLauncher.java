// Stand-in for AndroidX Activity's ActivityResultLauncher.
package androidx.activity.result;

/** Starts the contract it was registered with. */
public interface ActivityResultLauncher {
    void launch(Object input);
}
