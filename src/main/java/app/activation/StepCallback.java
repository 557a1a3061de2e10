/*
 * Kotlin two-argument function object that re-runs one step composable in JourneyScreensKt for a
 * stored FlashViewModel, chosen by the branch fixed at construction. invoke casts its first
 * argument to the Composer, ORs bit 0 into the stored change flags and passes the result through
 * RecomposeScopeImplKt.updateChangedFlags. It then calls the chosen composable with the view
 * model, the Composer and those flags, and returns Unit.
 */
package app.activation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepCallback implements Function2 {
    public final int branch;
    /**
     * Every branch receives the same view model instance; this class only forwards it.
     */
    public final FlashViewModel viewModel;
    /**
     * Change flags captured when the callback was built; invoke never alters them in place but
     * derives a new value each call.
     */
    public final int changed;

    /**
     * The parameter order (viewModel, changed, branch) differs from the field order, so callers
     * must pass the branch last.
     */
    public StepCallback(FlashViewModel viewModel, int changed, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Branch numbers as the callers in JourneyScreensKt pass them.
        switch (this.branch) {
            case 0:
                // Every branch builds its flags the same way, from changed | 1; for example, a
                // stored changed of 6 becomes 7 before updateChangedFlags.
                JourneyScreensKt.codeStep(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                JourneyScreensKt.riskStep(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                JourneyScreensKt.flashStep(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                JourneyScreensKt.deviceListContent(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Branches 4 and 5 both render pendingBindDialog.
            case 4:
                JourneyScreensKt.pendingBindDialog(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                JourneyScreensKt.pendingBindDialog(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                JourneyScreensKt.connectingContent(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                JourneyScreensKt.activationCodeStep(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any branch not listed above (8) falls back to stateContent.
            default:
                // stateContent also runs for any negative or larger branch number, since default
                // catches every value not matched above.
                JourneyScreensKt.stateContent(this.viewModel, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
