/*
 * Adapts a two-argument Boolean function to Layout.TextInclusionStrategy so that RectRangeFinder
 * can take a plain lambda as the test.
 */
package app.text;

import android.graphics.RectF;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final Function2 inclusionFunction;

    public TextInclusionAdapter(Function2 function2) {
        this.inclusionFunction = function2;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        // Passes the segment bounds and the query area on in the order the platform supplies; the
        // function must return a Boolean, or the cast throws.
        return ((Boolean) this.inclusionFunction.invoke(rectF, rectF2)).booleanValue();
    }
}
