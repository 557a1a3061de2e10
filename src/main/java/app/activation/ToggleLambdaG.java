package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for firmwareSelectionSheet; it holds all seven sheet arguments so the sheet can
 * be composed again with the same inputs.
 */
public final class ToggleLambdaG implements Function2 {
    public final boolean enabled;
    public final String label;
    public final FirmwareCatalog state;
    public final Function0 content;
    public final Function1 onSelect;
    public final boolean bound;
    public final Function0 onDismiss;
    public final int $$changed;

    public ToggleLambdaG(boolean enabled, String label, FirmwareCatalog state, Function0 content, Function1 onSelect, boolean bound, Function0 onDismiss, int i) {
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
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Argument order must stay the same as firmwareSelectionSheet's parameter list.
        JourneyScreensKt.firmwareSelectionSheet(enabled, label, state, content, onSelect, bound, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
