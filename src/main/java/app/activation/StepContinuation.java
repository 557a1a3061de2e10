/*
 * Continuation for AuthBindingRepository.bindAuth. Resuming records the result and sets the sign
 * bit of the label. It then re-enters bindAuth with null arguments and this object, so the call
 * continues from the stored label; category is kept across the suspension.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.diagnostics.ErrorCategory;

public final class StepContinuation extends ContinuationImpl {
   public ErrorCategory category;
   public Object result;
   public int label;
   public final AuthBindingRepository owner;

   public StepContinuation(AuthBindingRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.bindAuth(null, null, null, null, this);
   }
}
