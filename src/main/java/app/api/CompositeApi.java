/*
 * Combines ComponentApi with a Kotlin two-argument function from Object to Object, declaring
 * nothing else.
 */
package app.api;

import kotlin.jvm.functions.Function2;

public interface CompositeApi extends ComponentApi, Function2<Object, Object, Object>
{
}
