package app.activation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Page content of the flash step: the update status column of UpdateStatusContent.kt, with the
 * start button calling onStartFlash. variant is kept as the caller passes it (0); there is only
 * this one body.
 */
public final class StartFlashLambda implements Function3 {
    public final JourneyUiState state;
    public final int variant;
    public final Function0 onStartFlash;

    public StartFlashLambda(JourneyUiState state, int variant, Function0 onStartFlash) {
        this.state = state;
        this.variant = variant;
        this.onStartFlash = onStartFlash;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$pageContainer");
        // The scope bits are folded in first when unset (4 changed, 2 same); the body is skipped
        // only when nothing changed and recomposition was not forced.
        if ((((flags & 6) == 0 ? flags | (c.changed(columnScope) ? 4 : 2) : flags) & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The folded scope bits are only used in the test above. flags itself is unchanged,
            // and only bits 1 to 3 are passed on.
            UpdateStatusContentKt.UpdateStatusContent(columnScope, state, onStartFlash, c, flags & 14);
        }
        return Unit.INSTANCE;
    }
}
