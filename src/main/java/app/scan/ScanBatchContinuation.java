/*
 * Continuation frame for a suspend function given as owner. On resume it stores the result, sets
 * the sign bit of label and calls the owner again with null and this frame, so the owner continues
 * from the stored label and result.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ScanBatchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final Function2 owner;

   public ScanBatchContinuation(Function2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that this frame is being resumed, apart from the step number held in
      // the lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
