package app.ble3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for BlePasswordClient.fetchBlePassword; the fields hold locals across suspension points.
 */
public final class FetchBlePasswordContinuation extends ContinuationImpl {
    public BlePasswordClient connector;
    /**
     * The client on which fetchBlePassword is entered again when resumed.
     */
    public final BlePasswordClient owner;
    public Object result;
    /**
     * Holds the suspension label; invokeSuspend sets the sign bit on top of it.
     */
    public int state;

    public FetchBlePasswordContinuation(BlePasswordClient blePasswordClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blePasswordClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value or failure the suspended call resumed with, which fetchBlePassword reads when
        // entered again.
        this.result = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        // The null arguments are placeholders; fetchBlePassword reads its real inputs back from this
        // continuation.
        return this.owner.fetchBlePassword(null, null, null, false, 0, this);
    }
}
