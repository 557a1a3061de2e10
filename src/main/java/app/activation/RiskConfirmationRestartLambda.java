/*
 * Restarts the riskConfirmation composable with the firmware choice, the confirmation flag and the
 * two callbacks it captured. invoke ignores its second argument and replays the stored values with
 * the composer it is given.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for riskConfirmation, carrying the choice, whether its risks are confirmed and the
 * two callbacks.
 */
public final class RiskConfirmationRestartLambda implements Function2 {
    public final FirmwareChoice firmware;
    public final boolean riskConfirmed;
    public final Function1 onRiskConfirmedChange;
    public final Function0 onConfirm;
    /**
     * The stored changed mask; the force bit is set on it before each replay so the restarted call
     * does not skip.
     */
    public final int $$changed;

    public RiskConfirmationRestartLambda(FirmwareChoice firmware, boolean riskConfirmed, Function1 onRiskConfirmedChange, Function0 onConfirm, int i) {
        this.firmware = firmware;
        this.riskConfirmed = riskConfirmed;
        this.onRiskConfirmedChange = onRiskConfirmedChange;
        this.onConfirm = onConfirm;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        JourneyScreensKt.riskConfirmation(firmware, riskConfirmed, onRiskConfirmedChange, onConfirm, composer, i);
        return Unit.INSTANCE;
    }
}
