package app.text;

import android.graphics.RectF;
import android.text.SegmentFinder;

import app.function.Function2;
import app.policy.DelayPolicy;
import app.text.segment.SegmentFinderFactory;

public final class RectRangeFinder {
    public static final RectRangeFinder INSTANCE = new RectRangeFinder();

    public final int[] getRangesForRect(TextLayout textLayout, RectF rectF, int i, Function2 function2) {
        SegmentFinder segmentFinderCreate;
        // Granularity 1 uses the DelayPolicy-based finder, and every other value uses a
        // locale-aware iterator finder.
        if (i == 1) {
            segmentFinderCreate = SegmentFinderFactory.INSTANCE.create(new DelayPolicy(textLayout.layout.getText(), 4, textLayout.getLimit()));
        } else {
            FlashOptions.prepare();
            segmentFinderCreate = FlashOptions.createFinder(FlashOptions.createIterator(textLayout.layout.getText(), textLayout.locale));
        }
        // Returns whatever range the platform reports for the rectangle; this may be null when
        // nothing matches.
        return textLayout.layout.getRangeForRect(rectF, segmentFinderCreate, new TextInclusionAdapter(function2));
    }
}
