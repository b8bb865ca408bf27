// Stand-in for AndroidX Activity's ActivityResultCallback (obfuscated name a_2, method o = onActivityResult).
package androidx.activity.result;

/** Receives the parsed result of a launched contract. */
public interface a_2 {
    void o(Object result);
}
