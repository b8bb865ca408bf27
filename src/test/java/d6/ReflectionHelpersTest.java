package d6;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReflectionHelpersTest {
    @Test
    public void boundReferenceReadsReceiverClassName() {
        j_2 ref = new q6.i_2("text") { };
        assertEquals("String", ref.invoke());
        // Flag 1: the owner is a package-level container.
        assertEquals(new i_2(kotlinx.coroutines.DebugStringsKt.class), ref.c());
        assertNotEquals(new i_2(Object.class), ref.c());
        assertEquals("property classSimpleName (Kotlin reflection is not available)", ref.toString());
    }

    @Test
    public void propertyReferenceEqualityAndMissingReflection() {
        k_2 prop = new k_2(Object.class);
        // Flag 0: the owner is a class reference, equal by class.
        assertTrue(prop.c() instanceof d_2);
        assertEquals(prop, new k_2(Object.class));
        assertEquals(prop.hashCode(), new k_2(Object.class).hashCode());
        assertNotEquals(prop, new k_2(String.class));
        assertNotEquals(prop, new q6.i_2("text") { });
        try {
            prop.invoke(null, null);
            fail("reading the property needs Kotlin reflection");
        } catch (kotlin.jvm.KotlinReflectionNotSupportedError expected) {
            // the reflection-not-supported error
        }
    }
}
