/*
 * Declares a no-argument function type that produces a value on request.
 */
package app.function;

import kotlin.Function;

public interface Supplier extends Function {
    Object get();
}
