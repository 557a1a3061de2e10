/*
 * Identity suspend lambda over a PendingReport, shaped like PendingReportLambda: create copies the
 * argument into a new instance, and invoke resumes that instance immediately with Unit.
 */
package app.ble3;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PendingReportRetryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public PendingReportRetryLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure rethrows when the resume value carries a failure; otherwise the stored
        // report comes back as-is.
        return (PendingReport) this.value;
    }

    @Override
    public final Object invoke(Object pendingReport, Object continuation) {
        return ((PendingReportRetryLambda) create((PendingReport) pendingReport, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps one call's value from reaching another.
        PendingReportRetryLambda pendingReportRetryLambda = new PendingReportRetryLambda(2, continuation);
        pendingReportRetryLambda.value = obj;
        return pendingReportRetryLambda;
    }
}
