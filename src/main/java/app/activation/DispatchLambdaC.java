package app.activation;

import app.core.Unit;
import app.function.Function2;
import app.function.Supplier;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Restart lambda for flashStateContent; both variants make the identical call, so variant does not
 * change behaviour.
 */
public final class DispatchLambdaC implements Function2 {
    public final int variant;
    public final JourneyUiState uiState;
    public final Supplier onPrimaryAction;
    public final Supplier onSecondaryAction;
    public final int $$changed;

    public DispatchLambdaC(JourneyUiState uiState, Supplier onPrimaryAction, Supplier onSecondaryAction, int i, int i2) {
        this.variant = i2;
        this.uiState = uiState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Case 0 and default do the same work; keep them in step if either changes.
        switch (variant) {
            case 0: {
                int changed = Updater.updateChangedFlags($$changed | 1);
                JourneyScreensKt.flashStateContent(uiState, onPrimaryAction, onSecondaryAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = Updater.updateChangedFlags($$changed | 1);
                JourneyScreensKt.flashStateContent(uiState, onPrimaryAction, onSecondaryAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
