package app.ble3;

import B2.Function2;
import o2.ResultKt;
import o2.Unit;
import s2.Continuation;
import u2.SuspendLambda;

/**
 * Same pass-through as PendingReportLambda, kept as a separate type for the retry path; it returns
 * the report unchanged.
 */
public final class PendingReportRetryLambda extends SuspendLambda implements Function2 {
    public Object value;

    public PendingReportRetryLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return (PendingReport) this.value;
    }

    @Override
    public final Object invoke(Object pendingReport, Object continuation) {
        return ((PendingReportRetryLambda) create((PendingReport) pendingReport, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps the captured report private to that invocation.
        PendingReportRetryLambda pendingReportRetryLambda = new PendingReportRetryLambda(2, continuation);
        pendingReportRetryLambda.value = obj;
        return pendingReportRetryLambda;
    }
}
