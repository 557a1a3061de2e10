package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for riskConfirmation, carrying the choice, its checked state and the two
 * callbacks.
 */
public final class ToggleLambdaF implements Function2 {
    public final FirmwareChoice state;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Function0 onDismissView;
    public final int $$changed;

    public ToggleLambdaF(FirmwareChoice state, boolean checked, Function1 onCheckedChange, Function0 onDismissView, int i) {
        this.state = state;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onDismissView = onDismissView;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags are updated, matching the other restart lambdas.
        i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The arguments follow the constructor's order, so reordering the fields needs the same
        // change here.
        JourneyScreensKt.riskConfirmation(state, checked, onCheckedChange, onDismissView, composer, i);
        return Unit.INSTANCE;
    }
}
