package app.activation;

import app.core.Unit;
import app.function.Function1;
import app.function.Function2;
import app.function.Supplier;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Restart lambda for activationCodeInput; the fields are passed back in constructor order.
 */
public final class TextLambdaL implements Function2 {
    public final String label;
    public final boolean enabled;
    public final String error;
    public final boolean onCodeChange;
    public final Function1 onAction;
    public final Supplier isError;
    public final int $$changed;

    public TextLambdaL(String label, boolean enabled, String error, boolean onCodeChange, Function1 onAction, Supplier isError, int i) {
        this.label = label;
        this.enabled = enabled;
        this.error = error;
        this.onCodeChange = onCodeChange;
        this.onAction = onAction;
        this.isError = isError;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the changed mask before the update, as in the other restart lambdas.
        int i = Updater.updateChangedFlags($$changed | 1);
        JourneyScreensKt.activationCodeInput(label, enabled, error, onCodeChange, onAction, this.isError, composer, i);
        return Unit.INSTANCE;
    }
}
