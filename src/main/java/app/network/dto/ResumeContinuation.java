/*
 * Keeps EnrollClient.loadOrCreateChallenge's state across suspension: result, label, and the
 * locals first and mutex. invokeSuspend stores the result, sets label's sign bit as a resume
 * marker, and re-enters that method.
 */
package app.network.dto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EnrollClient first;
    public kotlinx.coroutines.sync.Mutex mutex;
    public final EnrollClient owner;
    
    public ResumeContinuation(EnrollClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadOrCreateChallenge(this);
    }
}
