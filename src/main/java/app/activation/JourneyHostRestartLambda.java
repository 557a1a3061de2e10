/*
 * Re-invokes journeyScreenHost with the flash and maintenance view models it captured whenever
 * Compose restarts that scope. The composer comes in as the first invoke argument. The second is
 * cast to Integer and otherwise ignored, and the stored mask is used instead.
 */
package app.activation;

import app.bfg.ui.MaintenanceViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for journeyScreenHost, holding the flash and maintenance view models; both variants
 * make the identical call.
 */
public final class JourneyHostRestartLambda implements Function2 {
    public final int variant;
    public final FlashViewModel flashViewModel;
    public final MaintenanceViewModel maintenanceViewModel;
    /**
     * The mask from the original call, reused unchanged by every restart.
     */
    public final int $$changed;

    /**
     * The third argument is the changed mask and the fourth is the variant.
     */
    public JourneyHostRestartLambda(FlashViewModel flashViewModel, MaintenanceViewModel maintenanceViewModel, int i, int i2) {
        this.variant = i2;
        this.flashViewModel = flashViewModel;
        this.maintenanceViewModel = maintenanceViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0: {
                // The stored mask gains its force bit, so the host recomposes instead of being
                // skipped.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.journeyScreenHost(flashViewModel, maintenanceViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.journeyScreenHost(flashViewModel, maintenanceViewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
