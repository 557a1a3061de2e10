/*
 * Restarts one of four composables that each take three arguments, and variant picks which: 0 is
 * interruptDialog, 1 is firmwareKindSection, 2 is MessageWithAction, and any other value is
 * BatteryScreen. The arguments live in untyped owner, action and state slots, and the two
 * constructors fill them differently, so the constructor used must match the layout the chosen
 * variant reads.
 */
package app.activation;

import app.battery.BatteryMaintenanceKt;
import app.bfg.ui.MaintenanceViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.scan.BleScanScreenKt;

public final class ThreeArgumentRestartLambda implements Function2 {
    public final int variant;
    public final Object owner;
    public final Object action;
    public final Object state;
    public final int $$changed;

    /**
     * Fills owner, action and state in argument order. Variants 0 and 1 read this layout, and
     * variant 1 expects an OtaKind in action and a Function1 in state.
     */
    public ThreeArgumentRestartLambda(Object obj, Object obj2, Function function, int i, int i2) {
        this.variant = i2;
        this.owner = obj;
        this.action = obj2;
        this.state = function;
        this.$$changed = i;
    }

    /**
     * This constructor swaps the slots, putting the Object in state and the Function0 in action;
     * the variant cases read them back accordingly.
     */
    public ThreeArgumentRestartLambda(String str, Object obj, Function0 supplier, int i, int i2) {
        this.variant = i2;
        this.owner = str;
        this.state = obj;
        this.action = supplier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch sets the force bit on the stored mask. Variant 2 passes state before
        // action, so MessageWithAction gets the String from the second constructor ahead of its
        // Function0.
        switch (variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.interruptDialog((AuthorizationAction) owner, (Function0) action, (Function0) state, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.firmwareKindSection((FirmwareCatalog) owner, (OtaKind) action, (Function1) state, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BleScanScreenKt.MessageWithAction((String) owner, (String) state, (Function0) action, composer, changed);
                return Unit.INSTANCE;
            }
            // BatteryScreen also reads the second constructor's layout and expects a
            // MaintenanceViewModel in state.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BatteryMaintenanceKt.BatteryScreen((String) owner, (MaintenanceViewModel) state, (Function0) action, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
