/*
 * Declares a two-argument function type that returns an Object result.
 */
package app.function;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object obj, Object obj2);
}
