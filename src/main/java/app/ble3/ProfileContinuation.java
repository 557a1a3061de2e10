/*
 * Saves the state of HandshakeOrchestrator.performHandshake between suspensions, including the
 * attempt count, connection, serial and pending values, and calls back into that method when
 * resumed.
 */
package app.ble3;

import app.ble.BleConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public int attempt;
    public BleConnection conn;
    public String sn;
    public final HandshakeOrchestrator stepper;
    public int state;
    public Object pending;
    public Object pendingConn;
    public Object result;
    public HandshakeOrchestrator owner;

    public ProfileContinuation(HandshakeOrchestrator handshakeOrchestrator, ContinuationImpl continuation) {
        super(continuation);
        this.stepper = handshakeOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation carries the saved state.
        return this.stepper.performHandshake(null, this);
    }
}
