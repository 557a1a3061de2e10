package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for activationCodeInput; the fields are passed back in constructor order.
 */
public final class TextLambdaL implements Function2 {
    public final String label;
    public final boolean enabled;
    public final String error;
    public final boolean onCodeChange;
    public final Function1 onAction;
    public final Function0 isError;
    public final int $$changed;

    public TextLambdaL(String label, boolean enabled, String error, boolean onCodeChange, Function1 onAction, Function0 isError, int i) {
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
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        JourneyScreensKt.activationCodeInput(label, enabled, error, onCodeChange, onAction, this.isError, composer, i);
        return Unit.INSTANCE;
    }
}
