/*
 * Carries the suspended state of a FlashCoordinator.runFlash call, including a Ref.ObjectRef and
 * several untyped slots. On resume it stores the result, sets the sign bit of flags so the call is
 * taken as a resume, and re-enters runFlash with null arguments and itself as continuation.
 */
package app.flash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ReadContinuation extends ContinuationImpl {
    public Object value;
    public Object mode;
    public Object item;
    public Object other;
    public Object extra;
    public Ref.ObjectRef ref;
    public FlashCoordinator coordinator;
    public Object result;
    public int flags;
    public final FlashCoordinator machine;

    public ReadContinuation(FlashCoordinator flashCoordinator, ContinuationImpl completion) {
        super(completion);
        this.machine = flashCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return machine.runFlash(null, null, null, this);
    }
}
