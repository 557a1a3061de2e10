package app.network.dto;

/**
 * Holds the state of a suspended ApiClient.request across resumptions; the fields keep locals
 * alive between suspension points.
 */
public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resumeLabel;

    public int step;

    public int retries;

    public kotlin.jvm.functions.Function2 call;

    public RetryPolicy policy;

    public String method;

    public String path;

    public Object pendingValue;

    public final ApiClient service;

    public SuspendCallContinuation(ApiClient service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit tells the suspended call that it is being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null arguments are ignored on resume because the state comes from this continuation.
        return service.request(null, null, null, null, this);
    }
}
