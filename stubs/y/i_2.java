// Stand-in for AndroidX Core's FileProvider.SimplePathStrategy (obfuscated name y.i_2): the provider's
// authority and its named roots, as read from the paths xml.
package y;

import java.util.HashMap;

public final class i_2 {
    /** Provider authority. */
    public final String a;
    /** Root name (String, first path segment of a content Uri) to canonical root directory (File). */
    public final HashMap b = new HashMap();

    public i_2(String authority) {
        this.a = authority;
    }
}
