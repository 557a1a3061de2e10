package app.text;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import androidx.compose.ui.text.android.BoringLayoutFactory;
import androidx.compose.ui.text.android.SpannedExtensions_androidKt;
import androidx.compose.ui.text.android.TextLayout_androidKt;
import androidx.compose.ui.text.android.style.LetterSpacingSpanEm;
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx;

/**
 * Measures single-style text for layout, computing boring metrics and the intrinsic width once
 * each and caching them. getWidth relies on getMetrics, so the platform measure runs at most once
 * per instance.
 */
public final class TextLayoutMeasurer {
    public final int direction;
    public final TextPaint paint;
    public final CharSequence text;
    public float cachedWidth = Float.NaN;
    public float cachedValue = Float.NaN;
    public BoringLayout.Metrics metrics = null;
    /**
     * A separate flag is needed because null metrics is a valid cached result meaning the text is
     * not boring.
     */
    public boolean metricsComputed = false;

    public TextLayoutMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.direction = i;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic textDirectionHeuristicResolve = TextLayout_androidKt.getTextDirectionHeuristic(this.direction);
            // SDK 33 and above use the platform check with fallback line spacing; older versions
            // use the Compose measurer.
            this.metrics = Build.VERSION.SDK_INT >= 33 ? BoringLayoutUtils.getBoringMetrics(this.text, this.paint, textDirectionHeuristicResolve) : BoringLayoutFactory.INSTANCE.measure(this.text, this.paint, textDirectionHeuristicResolve);
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final float getWidth() {
        float width;
        // NaN marks the width as not yet computed, so a real width of zero is still cached.
        if (!Float.isNaN(this.cachedWidth)) {
            width = this.cachedWidth;
        } else {
            BoringLayout.Metrics metrics = getMetrics();
            // Non-boring text gives -1, which forces the full desired-width measurement below.
            width = metrics != null ? metrics.width : -1;
            TextPaint textPaint = this.paint;
            CharSequence charSequence = this.text;
            if (width < 0.0f) {
                // Rounds the desired width up to whole pixels, so 40.2 becomes 41.
                width = (float) Math.ceil(Layout.getDesiredWidth(charSequence, 0, charSequence.length(), textPaint));
            }
            // Spacing spans or letter spacing get half a pixel of extra room, added once
            adjust: {
                // An empty width of zero gets no extra room.
                if (width != 0.0f) {
                    if (charSequence instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence;
                        if (SpannedExtensions_androidKt.hasSpan(spanned, LetterSpacingSpanPx.class) || SpannedExtensions_androidKt.hasSpan(spanned, LetterSpacingSpanEm.class)) {
                            width += 0.5f;
                            break adjust;
                        }
                    }
                    if (textPaint.getLetterSpacing() != 0.0f) {
                        width += 0.5f;
                    }
                }
            }
            this.cachedWidth = width;
        }
        return width;
    }
}
