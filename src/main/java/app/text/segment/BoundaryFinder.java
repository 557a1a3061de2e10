/*
 * Four boundary lookups from an offset, forward and backward, for segment starts and ends.
 */
package app.text.segment;

public interface BoundaryFinder {
    int findNextStart(int offset);
    int findPreviousStart(int offset);
    int findNextEnd(int offset);
    int findPreviousEnd(int offset);
}
