package app.ui2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour tokens of the journey screens as packed Compose colour values (the long a Java caller
 * sees for a {@code Color}). The first commit holds only one literal (0xFF555555, secondary text);
 * the others are the app's choice. primary is the accent of {@link app.theme.ThemeTokens}.
 */
public final class ThemeTokens {
    /** Accent: active step, highlighted counts, links, loaders. */
    public static final long primary = app.theme.ThemeTokens.ACCENT;
    /** Muted secondary text. */
    public static final long secondary = ColorKt.Color(0xFF555555L);
    /** Body text. */
    public static final long text = ColorKt.Color(0xFF1F1F1FL);
    /** Dividers and inactive step marks. */
    public static final long divider = ColorKt.Color(0xFFDDDDDDL);

    private ThemeTokens() {
    }
}
