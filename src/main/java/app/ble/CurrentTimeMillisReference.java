/*
 * Wraps System.currentTimeMillis as a no-argument Kotlin function object, so EventTrace can hold
 * its clock as a Function0 field and read the time through invoke.
 */
package app.ble;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to System.currentTimeMillis, used as the trace clock.
public final class CurrentTimeMillisReference extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisReference CLOCK = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Returns a boxed Long, which callers unbox through Number.longValue.
        return Long.valueOf(System.currentTimeMillis());
    }
}
