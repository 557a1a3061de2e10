/*
 * Static entry points for BoringLayout work: two forward straight to TextLayoutFactory with the
 * same arguments, and one reads whether a built layout uses fallback line spacing.
 * TextLayoutMeasurer calls getBoringMetrics only on SDK 33 and above.
 */
package app.text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutUtils {
    public static final BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        return TextLayoutFactory.createBoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, z2, truncateAt, i2);
    }

    public static final BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return TextLayoutFactory.getBoringMetrics(charSequence, textPaint, textDirectionHeuristic);
    }

    /**
     * Reads the fallback line-spacing flag the layout was built with, such as the last boolean
     * passed through createBoringLayout.
     */
    public static final boolean isFallbackLineSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }
}
