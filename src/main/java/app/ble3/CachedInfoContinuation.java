/*
 * Carries the locals of DeviceProfileProvider.getDeviceProfile across its suspension points:
 * model, hardware revision, etag, mutex and cached record. On resume it re-enters that method with
 * itself as the continuation.
 */
package app.ble3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CachedInfoContinuation extends ContinuationImpl {
    public String etag;
    public final DeviceProfileProvider stepper;
    public int state;
    public String hwRev;
    public CachedInfo cached;
    public Object result;
    public Mutex mutex;
    public DeviceProfileProvider owner;
    public String model;

    public CachedInfoContinuation(DeviceProfileProvider deviceProfileProvider, ContinuationImpl continuation) {
        super(continuation);
        this.stepper = deviceProfileProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        // Both inputs are passed as null, and the saved fields above carry the state into the
        // call.
        return this.stepper.getDeviceProfile(null, null, this);
    }
}
