/*
 * Declares a one-argument function type that returns an Object result.
 */
package app.function;

import kotlin.Function;

public interface Function1 extends Function {
    Object invoke(Object obj);
}
