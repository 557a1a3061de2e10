/*
 * Serves as the restart lambda for keepScreenOn. Through its one-argument invoke it also acts as a
 * callback that ignores its input and returns Unit.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KeepScreenOnRestartLambda implements Function1, Function2 {
    /**
     * The mask replayed on restart after the force bit is added.
     */
    public final int $$changed;

    public KeepScreenOnRestartLambda(int i) {
        this.$$changed = i;
    }

    /** Also used as a no-op Function1 (drawStopIndicator of the linear progress bar). */
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // keepScreenOn takes the adjusted mask before the composer, the reverse of the other
        // restart calls.
        JourneyScreensKt.keepScreenOn(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
