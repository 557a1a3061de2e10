/*
 * Continuation for DeviceEnrollmentUseCase.enroll. On resume it stores the result, sets the sign
 * bit of the label to mark a resume, and calls enroll again with itself, so enroll continues from
 * the saved label.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   public DeviceEnrollmentUseCase savedOwner;
   public int label;
   public Object value;
   public final DeviceEnrollmentUseCase owner;

   public RetryContinuation(DeviceEnrollmentUseCase owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
public final Object invokeSuspend(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.enroll(null, this);
   }
}
