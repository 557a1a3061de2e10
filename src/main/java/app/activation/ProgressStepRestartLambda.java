/*
 * Replays the progressStep composable with the captured step number, its label, and its completed,
 * active and awaiting-confirm flags whenever Compose restarts that scope.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for progressStep, carrying the step number, its label and three flags.
 */
public final class ProgressStepRestartLambda implements Function2 {
    public final int step;
    public final String label;
    public final boolean completed;
    public final boolean active;
    public final boolean awaitingConfirm;
    /**
     * The changed mask from the first call; invoke ORs in the force bit and re-encodes the mask
     * before each replay.
     */
    public final int $$changed;

    public ProgressStepRestartLambda(int i, String label, boolean completed, boolean active, boolean awaitingConfirm, int i2) {
        this.step = i;
        this.label = label;
        this.completed = completed;
        this.active = active;
        this.awaitingConfirm = awaitingConfirm;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The arguments keep the constructor's order, followed by the composer and the mask.
        JourneyScreensKt.progressStep(step, label, completed, active, awaitingConfirm, composer, i);
        return Unit.INSTANCE;
    }
}
