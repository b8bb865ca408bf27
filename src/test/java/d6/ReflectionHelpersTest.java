/*
 * Checks two reference objects while Kotlin reflection is absent: one bound to a string receiver
 * and one property reference whose equality and hash code follow the class it is built with.
 */
package d6;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReflectionHelpersTest {
    @Test
    public void boundReferenceReadsReceiverClassName() {
        // The empty braces make an anonymous subclass, so this object's runtime class is not
        // q6.BoundClassSimpleNameReference itself.
        ClassSimpleNameReference ref = new q6.BoundClassSimpleNameReference("text") { };
        // "String" is the simple class name of the bound receiver "text".
        assertEquals("String", ref.invoke());
        // Flag 1: the owner is a package-level container.
        assertEquals(new PackageReference(kotlinx.coroutines.DebugStringsKt.class), ref.c());
        assertNotEquals(new PackageReference(Object.class), ref.c());
        assertEquals("property classSimpleName (Kotlin reflection is not available)", ref.toString());
    }

    @Test
    public void propertyReferenceEqualityAndMissingReflection() {
        DataStoreReference prop = new DataStoreReference(Object.class);
        // Flag 0: the owner is a class reference, equal by class.
        assertTrue(prop.c() instanceof ClassReference);
        // Two references built on the same class are equal and share a hash code. A different
        // class or a different reference type makes them unequal.
        assertEquals(prop, new DataStoreReference(Object.class));
        assertEquals(prop.hashCode(), new DataStoreReference(Object.class).hashCode());
        assertNotEquals(prop, new DataStoreReference(String.class));
        assertNotEquals(prop, new q6.BoundClassSimpleNameReference("text") { });
        try {
            // Reading the property must throw KotlinReflectionNotSupportedError. fail() runs only
            // if the call returns normally.
            prop.invoke(null, null);
            fail("reading the property needs Kotlin reflection");
        } catch (kotlin.jvm.KotlinReflectionNotSupportedError expected) {
            // the reflection-not-supported error
        }
    }
}
