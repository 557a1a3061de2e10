/*
 * Coroutine body for a composition effect. Invoke builds a fresh copy through create and runs it,
 * and that copy clears focus, without forcing, when codeValid is true.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Effect coroutine that clears the focus once when codeValid is true; it never
 * suspends, so it finishes within a single invokeSuspend.
 */
public final class DismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean codeValid;
    public final FocusManager focusManager;

    public DismissEffect(boolean codeValid, FocusManager focusManager, Continuation continuation) {
        super(2, continuation);
        this.codeValid = codeValid;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets a new instance that carries the captured flag and focus manager, bound
        // to the given continuation.
        DismissEffect effect = (DismissEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, matching the body, which
        // always returns Unit.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissEffect(this.codeValid, this.focusManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any focus change happens.
        ResultKt.throwOnFailure(obj);
        if (this.codeValid) {
            this.focusManager.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
