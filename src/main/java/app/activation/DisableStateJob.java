/*
 * Coroutine body that calls the captured callback once with false and finishes without suspending.
 * create copies the callback into a fresh instance for each launch, so every run gets its own
 * continuation.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DisableStateJob extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Function1 callback;

	public DisableStateJob(Function1 callback, Continuation completion) {
		super(2, completion);
		this.callback = callback;
	}

	@Override
   public final Object invoke(Object scope, Object cont) {
      // Builds a new instance bound to the caller's continuation and runs it at once; the body
      // never suspends, so Unit is returned directly.
      DisableStateJob job = (DisableStateJob)this.create((CoroutineScope)scope, (Continuation)cont);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DisableStateJob(callback, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if resumed with a failure result, before the callback runs.
      ResultKt.throwOnFailure(result);
      callback.invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
