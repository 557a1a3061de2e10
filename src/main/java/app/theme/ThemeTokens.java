package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Theme colour tokens as packed Compose colour values (the long a Java caller sees for a
 * {@code Color}).
 */
public final class ThemeTokens {
    /**
     * Accent colour (the dashed row divider draws it at 72% alpha).
     */
    public static final long ACCENT = ColorKt.Color(0xFF1E88E5L);

    /**
     * Constants only; the private constructor blocks instances.
     */
    private ThemeTokens() {
    }
}
