package d6;

import java.io.Serializable;

/**
 * Holds a fixed arity that never changes. toString is handed to Reflection.renderLambdaToString.
 */
public abstract class Lambda implements FunctionBase, Serializable {
    public final int k;

    public Lambda(int k) {
        this.k = k;
    }

    @Override
    public final int d() {
        return k;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
