package app.activation;

import app.compose.runtime.MutableState2;
import app.coroutines.CoroutineScope;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.function.Function2;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Sets the captured flag to true when run.
 */
public final class EnableStateJob extends SuspendLambda implements Function2 {

	public final MutableState2 flag;
	public EnableStateJob(MutableState2 flag, Continuation completion) {
		super(2, completion);
		this.flag = flag;
	}

   @Override
   public final Object invoke(Object scope, Object cont) {
      // Each start builds a new job bound to the given continuation before running it.
      EnableStateJob job = (EnableStateJob)this.create((CoroutineScope)scope, (Continuation)cont);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EnableStateJob(flag, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the flag is changed.
      ResultKt.throwOnFailure(result);
      List tips = JourneyScreensKt.tips;
      Boolean enabled = Boolean.TRUE;
      // Always stores true; the job does no other work.
      flag.setValue(enabled);
      return Unit.INSTANCE;
   }
}
