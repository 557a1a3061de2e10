package app.ble;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to System.currentTimeMillis, used as the trace clock.
public final class SystemClock2 extends FunctionReferenceImpl implements Function0 {
    public static final SystemClock2 CLOCK = new SystemClock2(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public SystemClock2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Returns a boxed Long, which callers unbox through Number.longValue().
     */
    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
