/*
 * Declares a four-argument function; its second parameter must be a Comparable.
 */
package app.function;

import kotlin.Function;

public interface Function4 extends Function {
    Object invoke(Object obj, Comparable comparable, Object obj2, Object obj3);
}
