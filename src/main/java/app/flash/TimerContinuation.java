package app.flash;

import app.delay.DelayPolicy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended DelayPolicy.await call.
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
        // The sign bit tells await this is a resume, so it continues from its saved state.
        this.flags |= Integer.MIN_VALUE;
        return this.source.await(this);
    }
}
