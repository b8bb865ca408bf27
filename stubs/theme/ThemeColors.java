// Stand-in for AndroidX Core's ResourcesCompat colour-state-list cache lock (the files only read it).
package theme;

public final class ThemeColors {
    public static final Object lock = new Object();

    private ThemeColors() {
    }
}
