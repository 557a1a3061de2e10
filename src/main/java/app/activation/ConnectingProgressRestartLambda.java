/*
 * Re-runs the connectingProgress screen when Compose restarts its scope, passing back the four
 * captured arguments unchanged.
 */
package app.activation;

import app.ble.AuthState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for connectingProgress, holding the device name, phase, auth state and cancel
 * callback.
 */
public final class ConnectingProgressRestartLambda implements Function2 {
    public final String deviceName;
    public final AuthorizationStep phase;
    public final AuthState auth;
    public final Function0 onCancel;
    /**
     * The changed mask from the original call, replayed on every restart.
     */
    public final int $$changed;

    public ConnectingProgressRestartLambda(String deviceName, AuthorizationStep phase, AuthState auth, Function0 onCancel, int i) {
        this.deviceName = deviceName;
        this.phase = phase;
        this.auth = auth;
        this.onCancel = onCancel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer3;
        final int n;
        composer3 = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the lowest bit, which makes the restarted call recompose rather than
        // skip; updateChangedFlags then adapts the remaining parameter bits for the restart.
        n = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        JourneyScreensKt.connectingProgress(deviceName, phase, auth, onCancel, composer3, n);
        return Unit.INSTANCE;
    }
}
