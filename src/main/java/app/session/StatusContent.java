package app.session;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import app.activation.FirmwareField;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Modifiers;
import androidx.compose.ui.Modifier;
import material.BasicText;

/**
 * Content of a firmware version tag: the version text, padded inside its surface; the firmware
 * type tag is drawn semi-bold. kind is kept as the caller passes it (2).
 */
public final class StatusContent implements Function2 {
    /**
     * Only FirmwareType changes the drawing; kind is stored as given.
     */
    public final FirmwareField field;
    public final int kind;
    public final String text;

    public StatusContent(FirmwareField field, int kind, String text) {
        this.field = field;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When changed's low bits are 2 and the composer is skipping, nothing changed, so the
        // group is skipped.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // A null weight leaves the style's own weight.
            FontWeight weight = field == FirmwareField.FirmwareType ? FontWeight.Companion.getSemiBold() : null;
            // The style is the current theme's labelMedium, read from LocalTypography at
            // composition time, so it follows theme changes.
            BasicText.text(text, Modifiers.padding(Modifier.Companion, 8, 3), 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) c.consume(TypographyKt.getLocalTypography())).getLabelMedium(), c, 48, 0, 65532);
        }
        return Unit.INSTANCE;
    }
}
