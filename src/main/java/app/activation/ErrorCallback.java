/*
 * Kotlin two-argument function object that re-runs one of three composables in JourneyScreensKt,
 * chosen by the branch fixed at construction. invoke casts its first argument to the Composer,
 * sets bit 0 in the stored change flags and passes them through updateChangedFlags, then returns
 * Unit.
 */
package app.activation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorCallback implements Function2 {
    public final int branch;
    public final Object argument;
    public final int changed;

    /**
     * The parameter order (changed, branch, argument) differs from StepCallback's, so callers must
     * match this order.
     */
    public ErrorCallback(int changed, int branch, Object argument) {
        this.branch = branch;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // argument must be a String for branches 0 and 1 and a Function0 for any other branch; a
        // mismatch fails with ClassCastException at the cast.
        switch (this.branch) {
            case 0:
                JourneyScreensKt.connectedBanner((String) this.argument, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                JourneyScreensKt.loadingMessage((String) this.argument, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                JourneyScreensKt.secureChannelErrorDialog((Function0) this.argument, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
