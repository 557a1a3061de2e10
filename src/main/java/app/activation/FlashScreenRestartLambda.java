/*
 * Replays a flashScreen call with its captured UI state and its start and finish callbacks
 * whenever Compose restarts that scope. The composer arrives as the first invoke argument; the
 * second is unboxed and discarded.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for flashScreen; both variants make the identical call, so variant does not
 * change behaviour.
 */
public final class FlashScreenRestartLambda implements Function2 {
    /**
     * Only selects a switch branch.
     */
    public final int variant;
    public final JourneyUiState state;
    public final Function0 onStartFlash;
    public final Function0 onFinish;
    public final int $$changed;

    /**
     * The fourth argument is the changed mask and the fifth is the variant, the reverse of the
     * field declaration order.
     */
    public FlashScreenRestartLambda(JourneyUiState state, Function0 onStartFlash, Function0 onFinish, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.onStartFlash = onStartFlash;
        this.onFinish = onFinish;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Sets the force bit before re-encoding, so the restarted call recomposes instead
                // of skipping.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.flashScreen(state, onStartFlash, onFinish, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.flashScreen(state, onStartFlash, onFinish, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
