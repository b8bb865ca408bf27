/*
 * Mutable box for one boolean in k, so every holder of the same object sees changes; toString
 * prints the value.
 */
package d6;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean k;

    @Override
    public final String toString() {
        return String.valueOf(k);
    }
}
