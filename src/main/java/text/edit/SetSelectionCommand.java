package text.edit;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.ranges.RangesKt;

/**
 * EditCommand that sets the selection range.
 *
 * The start / end values are clamped to the buffer bounds, then ordered so
 * start <= end.
 */
public final class SetSelectionCommand implements EditCommand {

    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(EditingBuffer f) {
        // Both ends are clamped before they are compared, so an out-of-range pair like (-4, 99)
        // becomes (0, length).
        int n = RangesKt.coerceIn(this.start, 0, f.getLength$ui_text_release());
        int phase = RangesKt.coerceIn(this.end, 0, f.getLength$ui_text_release());
        // Normalise so the selection is always set with start <= end.
        if (n < phase) {
            f.setSelection$ui_text_release(n, phase);
        } else {
            f.setSelection$ui_text_release(phase, n);
        }
    }

    /**
     * Structural equality on the two indices.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        if (this.start != ((SetSelectionCommand) other).start) {
            return false;
        }
        return this.end == ((SetSelectionCommand) other).end;
    }

    @Override
    public int hashCode() {
        // This agrees with equals, so (2, 5) and (5, 2) are different commands even though they
        // select the same range.
        return (this.start * 31) + this.end;
    }

    public String toString() {
        return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
