// Stands in for Kotlin's reflection internals: a bound property reference of the d6.j_2 kind; j_2.invoke()
// casts itself to this type and reads the simple class name of the receiver field l.
package q6;

public abstract class i_2 extends d6.j_2 {
    public i_2(Object receiver) {
        super(receiver);
    }
}
