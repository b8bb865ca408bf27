// Stands in for Kotlin's reflection internals: a container that is backed by a Java class
// (kotlin.jvm.internal.ClassBasedDeclarationContainer); a() returns that class.
package d6;

public interface ClassBasedDeclarationContainer {
    Class a();
}
