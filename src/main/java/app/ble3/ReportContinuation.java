package app.ble3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for sendReportWithRetries, carrying attempt and retry counters and the current
 * report across suspensions.
 */
public final class ReportContinuation extends ContinuationImpl {
    public int attemptCount;
    public int retryCount;
    public final BlePasswordClient owner;
    public Object result;
    public PendingReport report;
    public Object result2;
    public int state;
    public String sn;
    public int stepIndex;

    public ReportContinuation(BlePasswordClient blePasswordClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blePasswordClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        // Re-enters the retry routine with only this continuation, which holds the saved loop
        // position.
        return this.owner.sendReportWithRetries(null, this);
    }
}
