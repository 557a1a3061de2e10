package app.ui2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour tokens of the journey screens as packed Compose colour values (the long a Java caller
 * sees for a {@code Color}). primary is the accent of {@link app.theme.ThemeTokens}.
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

    /** Signal bars: strong (4-5 bars). */
    public static final long good = ColorKt.Color(0xFF2E7D32L);
    /** Signal bars: medium (3 bars). */
    public static final long warning = ColorKt.Color(0xFFF9A825L);
    /** Signal bars: weak (1-2 bars). */
    public static final long error = ColorKt.Color(0xFFC62828L);
    /** Signal bars: unlit bars. */
    public static final long inactive = ColorKt.Color(0xFFDDDDDDL);

    /**
     * Constants only. The colours are ARGB with a 0xFF, fully opaque, alpha. divider and inactive
     * share one value. primary follows app.theme.ThemeTokens.ACCENT, so changing that accent
     * changes both screens.
     */
    private ThemeTokens() {
    }
}
