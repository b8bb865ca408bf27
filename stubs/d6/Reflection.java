// Stands in for Kotlin's reflection internals: the renderer of a lambda's text (kotlin.jvm.internal
// Reflection) that Lambda.toString() calls. Without Kotlin reflection it names the function interface
// the lambda's class implements, or else the class.
package d6;

import java.lang.reflect.Type;

public final class Reflection {
    private Reflection() {
    }

    public static String renderLambdaToString(Object lambda) {
        Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String text = interfaces.length > 0 ? interfaces[0].getTypeName() : lambda.getClass().getName();
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
