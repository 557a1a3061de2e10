package app.network.dto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EnrollClient first;
    public EnrollParams next;
    public String key;
    public final EnrollClient owner;
    
    public SuspendContinuation(EnrollClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so enroll continues from
        // label instead of starting over with the null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.enroll(null, null, this);
    }
}
