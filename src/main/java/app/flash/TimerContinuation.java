package app.flash;

import app.compat.DelayPolicy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended DelayPolicy.loadFirmware call (the firmware load the flash awaits).
 */
public final class TimerContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final DelayPolicy source;

    public TimerContinuation(DelayPolicy delayPolicy, ContinuationImpl completion) {
        super(completion);
        this.source = delayPolicy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit tells loadFirmware this is a resume, so it continues from its saved state.
        this.flags |= Integer.MIN_VALUE;
        return this.source.loadFirmware(this);
    }
}
