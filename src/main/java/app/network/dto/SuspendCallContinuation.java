package app.network.dto;

/**
 * Holds the state of a suspended EnrollService.call across resumptions; the fields keep locals
 * alive between suspension points.
 */
public final class SuspendCallContinuation extends u2.c_2 {
    public Object result;

    public int resumeLabel;

    public int step;

    public int retries;

    public B2.e_2 keyExchange;

    public ServerSettings state;

    public String requestToken;

    public String requestSerial;

    public Object pendingValue;

    public final EnrollService service;

    public SuspendCallContinuation(EnrollService service, u2.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // high bit tells the suspended call that it is being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null arguments are ignored on resume because the state comes from this continuation.
        return service.call(null, null, null, null, this);
    }
}
