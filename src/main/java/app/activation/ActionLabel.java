package app.activation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button content of the interrupt dialog's confirm button: the label, drawn by
 * {@code JourneyButtonLabel} (UpdateStatusContent.kt) in the colour of its action. variant is
 * kept as the callers pass it (1); there is only this one body.
 */
public final class ActionLabel implements Function3 {
    public final String label;
    public final int variant;
    public final AuthorizationAction action;

    public ActionLabel(String label, int variant, AuthorizationAction action) {
        this.label = label;
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Skips only when nothing changed (the scope's own bits are static here).
        if ((flags & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Only the RowScope bits (mask 14) of the caller's flags are passed on. The label and
            // action come from the fields.
            UpdateStatusContentKt.JourneyButtonLabel((RowScope) scope, label, action, c, flags & 14);
        }
        return Unit.INSTANCE;
    }
}
