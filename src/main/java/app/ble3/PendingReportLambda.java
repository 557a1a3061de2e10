/*
 * Suspend function of one PendingReport that returns its argument unchanged. invoke builds a fresh
 * instance through create, which stores the argument in value, and runs it at once with Unit as
 * the resume value.
 */
package app.ble3;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PendingReportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public PendingReportLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Nothing here suspends, so the report is returned on the first invokeSuspend.
        return (PendingReport) this.value;
    }

    @Override
    public final Object invoke(Object pendingReport, Object continuation) {
        return ((PendingReportLambda) create((PendingReport) pendingReport, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 counts the report argument plus the continuation.
        PendingReportLambda pendingReportLambda = new PendingReportLambda(2, continuation);
        pendingReportLambda.value = obj;
        return pendingReportLambda;
    }
}
