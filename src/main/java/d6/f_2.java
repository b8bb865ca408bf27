package d6;

public interface f_2 extends kotlin.Function {
    /**
     * Returns the arity. h_2 returns the value given at construction.
     */
    int d();
}
