/*
 * Holds the suspended state of a FlashCoordinator.reportStatus call. On resume it keeps the result
 * in value, sets the sign bit of label so the call is taken as a resume, and re-enters
 * reportStatus with null arguments.
 */
package app.flash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlasherContinuation extends ContinuationImpl {
    public String firstString;
    public String secondString;
    public int label;
    public final FlashCoordinator machine;
    public Object value;

    public FlasherContinuation(FlashCoordinator flashCoordinator, ContinuationImpl completion) {
        super(completion);
        this.machine = flashCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return machine.reportStatus(null, null, null, null, this);
    }
}
