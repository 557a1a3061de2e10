/*
 * Turns a pair of Integers, done and total, into a fraction and passes it to a ForwardingMapper,
 * whose mode-0 branch wraps it as Progress.
 */
package app.flash;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressCalculator implements Function2 {
    public final ForwardingMapper consumer;

    public ProgressCalculator(ForwardingMapper forwardingMapper) {
        this.consumer = forwardingMapper;
    }

    @Override
    public final Object invoke(Object doneValue, Object totalValue) {
        int done = ((Integer) doneValue).intValue();
        int total = ((Integer) totalValue).intValue();
        float progress = 0.0f;
        // A total of zero or less yields 0.0 instead of an infinite or NaN value. For example, 3
        // of 12 gives 0.25.
        if (total > 0) {
            progress = (float) done / total;
        }
        this.consumer.invoke(progress);
        return Unit.INSTANCE;
    }
}
