package d6;

import java.io.Serializable;

/**
 * Holds a fixed arity that never changes. toString is handed to p.a.
 */
public abstract class h_2 implements f_2, Serializable {
    public final int k;

    public h_2(int k) {
        this.k = k;
    }

    @Override
    public final int d() {
        return k;
    }

    @Override
    public final String toString() {
        return p.a(this);
    }
}
