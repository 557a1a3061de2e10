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
public final class CodeInputRestartLambda implements Function2 {
    public final String activationCode;
    public final boolean precheckBusy;
    public final String precheckError;
    public final boolean codeValid;
    public final Function1 onCodeInput;
    public final Function0 onSubmit;
    public final int $$changed;

    /**
     * Arguments follow activationCodeInput's parameter order. The last one is the changed mask of
     * the call being restarted.
     */
    public CodeInputRestartLambda(String activationCode, boolean precheckBusy, String precheckError, boolean codeValid, Function1 onCodeInput, Function0 onSubmit, int i) {
        this.activationCode = activationCode;
        this.precheckBusy = precheckBusy;
        this.precheckError = precheckError;
        this.codeValid = codeValid;
        this.onCodeInput = onCodeInput;
        this.onSubmit = onSubmit;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the changed mask before the update, as in the other restart lambdas.
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Draws again from the captured values, not from the current state.
        JourneyScreensKt.activationCodeInput(activationCode, precheckBusy, precheckError, codeValid, onCodeInput, this.onSubmit, composer, i);
        return Unit.INSTANCE;
    }
}
