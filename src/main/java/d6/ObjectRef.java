/*
 * Mutable box for one object reference in k, so every holder of the same box sees changes;
 * toString prints the value, or "null".
 */
package d6;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object k;

    @Override
    public final String toString() {
        return String.valueOf(k);
    }
}
