package app.activation;

import continuations.Continuation;
import core.ResultKt;
import core.Unit;
import coroutines.CoroutineScope;
import focus.ValidateCallback;
import app.function.Function2;
import suspend.SuspendLambda;

/**
 * Effect coroutine that runs the dismiss callback once when dismissAfter is true; it never
 * suspends, so it finishes within a single invokeSuspend.
 */
public final class DismissEffect extends SuspendLambda implements Function2 {
    public final boolean dismissAfter;
    public final ValidateCallback onDismiss;

    public DismissEffect(boolean z, ValidateCallback validateCallback, Continuation continuation) {
        super(2, continuation);
        this.dismissAfter = z;
        this.onDismiss = validateCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is made for each launch so that each run starts with its own continuation.
        DismissEffect effect = (DismissEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissEffect(this.dismissAfter, this.onDismiss, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws a failure passed in from the previous step rather than going on to dismiss.
        ResultKt.throwOnFailure(obj);
        if (this.dismissAfter) {
            ValidateCallback.run(this.onDismiss);
        }
        return Unit.INSTANCE;
    }
}
