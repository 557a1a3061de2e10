package app.session;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.BasicText;

/**
 * Text slot of a dialog (kind 2 the title, 1 and 3 the body text); every kind draws the text with
 * the slot's default style, which the dialog provides.
 */
public final class MessageContent implements Function2 {
    /**
     * The text is the only thing drawn. Every kind takes the same path.
     */
    public final String text;
    public final int kind;

    public MessageContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Compose convention: when the low two bits of changed are 2 and the composer is skipping,
        // nothing changed since the last composition, so the group is skipped.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BasicText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
