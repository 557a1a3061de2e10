package app.activation;

import app.core.Unit;
import app.function.Function1;
import app.function.Function2;
import app.function.Supplier;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Restart lambda for firmwareSelectionSheet; it holds all seven sheet arguments so the sheet can
 * be composed again with the same inputs.
 */
public final class ToggleLambdaG implements Function2 {
    public final boolean enabled;
    public final String label;
    public final FirmwareCatalog state;
    public final Supplier content;
    public final Function1 onSelect;
    public final boolean bound;
    public final Supplier onDismiss;
    public final int $$changed;

    public ToggleLambdaG(boolean enabled, String label, FirmwareCatalog state, Supplier content, Function1 onSelect, boolean bound, Supplier onDismiss, int i) {
        this.enabled = enabled;
        this.label = label;
        this.state = state;
        this.content = content;
        this.onSelect = onSelect;
        this.bound = bound;
        this.onDismiss = onDismiss;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask gets bit 0 set before updateChangedFlags, as in the sibling lambdas.
        int i = Updater.updateChangedFlags($$changed | 1);
        // Argument order must stay the same as firmwareSelectionSheet's parameter list.
        JourneyScreensKt.firmwareSelectionSheet(enabled, label, state, content, onSelect, bound, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
