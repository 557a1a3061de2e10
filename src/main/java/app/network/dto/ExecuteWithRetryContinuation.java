package app.network.dto;

/** EnrollClient.executeWithRetry 的挂起续体，保存跨挂起点的局部状态。 */
public final class ExecuteWithRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * result is the value the suspended call was resumed with.
     */
    public Object result;
    public int label;
    public final EnrollClient enrollClient;
    public EnrollClient client;
    public okhttp3.Request request;
    public String requestLabel;
    public Exception failure;
    public int attempt;

    /**
     * Holds the locals of executeWithRetry across suspension points, so a resumed call can continue
     * from label.
     */
    public ExecuteWithRetryContinuation(EnrollClient enrollClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.enrollClient = enrollClient;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells executeWithRetry that this is a resumption, not a fresh call.
        // It then reuses this object instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        // Request and label are passed as null; the resumed call continues from the state held in
        // this object.
        return enrollClient.executeWithRetry(null, null, this);
    }
}
