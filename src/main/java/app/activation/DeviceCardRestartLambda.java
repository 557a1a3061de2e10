package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for deviceCard, carrying the connection state, texts and callbacks it was
 * first drawn with.
 */
public final class DeviceCardRestartLambda implements Function2 {
    public final AuthorizationUi connectionState;
    public final String errorMessage;
    public final String deviceName;
    public final Function0 onRetryConnect;
    public final String errorDetails;
    public final Function0 onShowDetails;
    public final int $$changed;

    /**
     * Three String arguments sit among these. Swapping errorMessage, deviceName or errorDetails
     * still compiles but shows the wrong text.
     */
    public DeviceCardRestartLambda(AuthorizationUi connectionState, String errorMessage, String deviceName, Function0 onRetryConnect, String errorDetails, Function0 onShowDetails, int i) {
        this.connectionState = connectionState;
        this.errorMessage = errorMessage;
        this.deviceName = deviceName;
        this.onRetryConnect = onRetryConnect;
        this.errorDetails = errorDetails;
        this.onShowDetails = onShowDetails;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the changed mask is set first, the same step every restart lambda here takes.
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Uses the captured arguments, not the current state.
        JourneyScreensKt.deviceCard(connectionState, errorMessage, deviceName, onRetryConnect, errorDetails, onShowDetails, composer, i);
        return Unit.INSTANCE;
    }
}
