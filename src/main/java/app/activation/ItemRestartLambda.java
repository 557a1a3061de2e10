/*
 * Restarts one of four item composables from the same three captured slots, and variant picks
 * which. Variants 0, 2 and the default treat onAction as a Function0 click handler and pass owner
 * as a FirmwareChoice, a FlashViewModel or a String label respectively. Variant 1 calls
 * firmwareTag with a String and a FirmwareField. Owner and onAction are untyped so that one class
 * can serve all four targets.
 */
package app.activation;

import app.battery.BatteryMaintenanceKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemRestartLambda implements Function2 {
    public final int variant;
    /**
     * Cast in invoke to whatever type the variant expects; a mismatch fails with
     * ClassCastException.
     */
    public final Object owner;
    public final boolean enabled;
    public final Object onAction;
    public final int $$changed;

    /**
     * The caller supplies the variant, and onAction must hold a Function0 here.
     */
    public ItemRestartLambda(Object obj, boolean z, Function0 supplier, int i, int i2) {
        // Only variants 0, 2 and values other than 1 fit this layout; variant 1 needs a
        // FirmwareField in onAction, which only the other constructor stores.
        this.variant = i2;
        this.owner = obj;
        this.enabled = z;
        this.onAction = supplier;
        this.$$changed = i;
    }

    /**
     * This constructor always gives variant 1, the labeledField case, storing the FirmwareField in
     * onAction.
     */
    public ItemRestartLambda(String str, FirmwareField fieldValue, boolean z, int i) {
        this.variant = 1;
        this.owner = str;
        this.onAction = fieldValue;
        this.enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch adds the force bit to the stored mask; only the callee and the casts
        // differ.
        switch (variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.firmwareItem((FirmwareChoice) owner, enabled, (Function0) onAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.firmwareTag((String) owner, (FirmwareField) onAction, enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.firmwareStep((FlashViewModel) owner, enabled, (Function0) onAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BatteryMaintenanceKt.ActionButton((String) owner, enabled, (Function0) onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
