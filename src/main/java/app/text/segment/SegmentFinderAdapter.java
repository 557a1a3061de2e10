/*
 * Exposes a BoundaryFinder as Android's SegmentFinder by forwarding each of the four boundary
 * queries to the matching method, passing the offset and the result through unchanged. The wrapped
 * finder must therefore follow SegmentFinder's contract, including returning SegmentFinder.DONE
 * when no boundary exists.
 */
package app.text.segment;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final BoundaryFinder boundaries;

    public SegmentFinderAdapter(BoundaryFinder boundaries) {
        this.boundaries = boundaries;
    }

    @Override
    public int nextStartBoundary(int offset) {
        return boundaries.findNextStart(offset);
    }

    @Override
    public int previousStartBoundary(int offset) {
        return boundaries.findPreviousStart(offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return boundaries.findNextEnd(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return boundaries.findPreviousEnd(offset);
    }
}
