package app.api;

import operation.BinaryOperation;

/**
 * Combines ComponentApi with BinaryOperation and declares no members of its own.
 */
public interface CompositeApi extends ComponentApi, BinaryOperation
{
}
