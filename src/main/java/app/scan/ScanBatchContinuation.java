package app.scan;

import app.context.Continuation;
import app.continuation.ContinuationImpl;
import app.core.SuspendFunction;

public final class ScanBatchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendFunction owner;

   public ScanBatchContinuation(SuspendFunction owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumed call before the owner is invoked again with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
