// Stand-in for AndroidX Activity's ActivityResultCallback.
package androidx.activity.result;

/** Receives the parsed result of a launched contract. */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
