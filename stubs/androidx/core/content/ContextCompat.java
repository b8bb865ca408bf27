// Stand-in for AndroidX Core's ContextCompat, getColor only: a colour resource resolved in the context's theme.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
