/*
 * Coroutine body that sets the captured state flag to true once when launched. As with the disable
 * job, create makes a fresh copy for each launch, and invokeSuspend completes without suspending.
 */
package app.activation;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EnableStateJob extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MutableState flag;
	public EnableStateJob(MutableState flag, Continuation completion) {
		super(2, completion);
		this.flag = flag;
	}

   @Override
   public final Object invoke(Object scope, Object cont) {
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
      // A failure result is rethrown here, so the flag stays unchanged in that case.
      ResultKt.throwOnFailure(result);
      List tips = JourneyScreensKt.tips;
      Boolean enabled = Boolean.TRUE;
      // Writing the MutableState schedules recomposition of everything that reads the flag.
      flag.setValue(enabled);
      return Unit.INSTANCE;
   }
}
