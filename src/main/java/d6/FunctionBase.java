package d6;

public interface FunctionBase extends kotlin.Function {
    /**
     * Returns the arity. Lambda returns the value given at construction.
     */
    int d();
}
