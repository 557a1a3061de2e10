package app.activation;

import app.battery.BatteryMaintenanceKt;
import app.core.Unit;
import app.function.Function2;
import app.function.Supplier;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Restart lambda for four screens chosen by variant: firmwareItem, labeledField, flashToggleRow,
 * or BatteryMaintenanceKt.ActionButton by default.
 */
public final class DispatchLambdaN implements Function2 {
    public final int variant;
    public final Object owner;
    public final boolean onToggle;
    public final Object onAction;
    public final int $$changed;

    /**
     * The caller supplies the variant, and onAction must hold a Supplier here.
     */
    public DispatchLambdaN(Object obj, boolean z, Supplier supplier, int i, int i2) {
        this.variant = i2;
        this.owner = obj;
        this.onToggle = z;
        this.onAction = supplier;
        this.$$changed = i;
    }

    /**
     * This constructor always gives variant 1, the labeledField case, storing the FieldValue in
     * onAction.
     */
    public DispatchLambdaN(String str, FieldValue fieldValue, boolean z, int i) {
        this.variant = 1;
        this.owner = str;
        this.onAction = fieldValue;
        this.onToggle = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // owner and onAction are cast to different types in each case, so the variant must match
        // the constructor used.
        switch (variant) {
            case 0: {
                int changed = Updater.updateChangedFlags($$changed | 1);
                JourneyScreensKt.firmwareItem((FirmwareChoice) owner, onToggle, (Supplier) onAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = Updater.updateChangedFlags($$changed | 1);
                JourneyScreensKt.labeledField((String) owner, (FieldValue) onAction, onToggle, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = Updater.updateChangedFlags($$changed | 1);
                JourneyScreensKt.flashToggleRow((FlashViewModel) owner, onToggle, (Supplier) onAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = Updater.updateChangedFlags($$changed | 1);
                BatteryMaintenanceKt.ActionButton((String) owner, onToggle, (Supplier) onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
