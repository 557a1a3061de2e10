/*
 * Finds the text range that falls inside a rectangle of a Compose TextLayout, splitting the text
 * either into words or into grapheme clusters. The caller's two-argument predicate decides,
 * through TextInclusionAdapter, whether each segment counts as inside.
 */
package app.text;

import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;

import androidx.compose.ui.text.android.TextLayout;

import kotlin.jvm.functions.Function2;
import app.compat.DelayPolicy;
import app.text.segment.SegmentFinderAdapter;

public final class RectRangeFinder {
    public static final RectRangeFinder INSTANCE = new RectRangeFinder();

    public final int[] getRangesForRect(TextLayout textLayout, RectF rectF, int i, Function2 function2) {
        SegmentFinder segmentFinderCreate;
        // Granularity 1 splits by word using the layout's word iterator; any other value splits by
        // grapheme cluster using the layout's paint.
        if (i == 1) {
            segmentFinderCreate = new SegmentFinderAdapter(new DelayPolicy(textLayout.getLayout().getText(), 4, textLayout.getWordIterator()));
        } else {
            segmentFinderCreate = new GraphemeClusterSegmentFinder(textLayout.getLayout().getText(), textLayout.getTextPaint());
        }
        // The platform returns the start and end offsets of the matched range, or null when no
        // segment is judged inside.
        return textLayout.getLayout().getRangeForRect(rectF, segmentFinderCreate, new TextInclusionAdapter(function2));
    }
}
