/*
 * Supplies wall-clock time as a no-argument Kotlin function: the shared INSTANCE is bound to
 * System.currentTimeMillis and returns milliseconds boxed as a Long.
 */
package app.flash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClockSource extends FunctionReferenceImpl implements Function0 {
    /**
     * EventDispatcher keeps this single instance as its clock, so every phase stamp comes from one
     * source.
     */
    public static final ClockSource INSTANCE = new ClockSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public ClockSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
