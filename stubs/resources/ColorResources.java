// Stand-in for AndroidX Core's ContextCompat.getColor: a colour resource resolved in the context's theme.
package resources;

import android.content.Context;

public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
