package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.activation.JourneyScreensKt;
import app.activation.JourneyUiState;
import app.activation.StepState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of three journey composables; branch picks which: 1 flashSuccessContent,
 * 2 deviceInfoDialog, 3 stepIndicator.
 */
public final class SessionRecompose implements Function2 {
    public final int changed;
    public final int branch;
    public final Object first;
    public final Object second;

    public SessionRecompose(int changed, int branch, Object first, Object second) {
        this.changed = changed;
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 marks the call as a forced recomposition. updateChangedFlags then rewrites the
        // saved change bits so they are valid for the restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (branch) {
            case 1:
                JourneyScreensKt.flashSuccessContent((JourneyUiState) first, (Function0) second, (Composer) composer, flags);
                return Unit.INSTANCE;
            case 2:
                JourneyScreensKt.deviceInfoDialog((String) first, (Function0) second, (Composer) composer, flags);
                return Unit.INSTANCE;
            // Branch 3 and any other value land here. first and second must hold the types that
            // branch's composable expects, or the casts throw.
            default:
                JourneyScreensKt.stepIndicator((StepState) first, (StepState) second, (Composer) composer, flags);
                return Unit.INSTANCE;
        }
    }
}
