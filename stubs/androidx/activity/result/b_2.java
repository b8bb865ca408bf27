// Stand-in for AndroidX Activity's ActivityResultLauncher (obfuscated name b_2, method p = launch).
package androidx.activity.result;

/** Starts the contract it was registered with. */
public interface b_2 {
    void p(Object input);
}
