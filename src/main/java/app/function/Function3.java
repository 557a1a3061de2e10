/*
 * Declares a three-argument function type that returns an Object result.
 */
package app.function;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}
