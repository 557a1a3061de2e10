package text.edit;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * IME composition commit:
 *
 *   - If a composition range already exists, replace that range in place.
 *   - Otherwise, replace the current selection and then create a new
 *     composition over the inserted text.
 *   - newCursorPosition > 0 means "after the composing region
 *     (cursor = end - 1 + ncp)", <= 0 means "before (cursor = start + ncp)".
 *
 * The cursor offset is clamped to the buffer bounds.
 */
public final class SetComposingTextCommand implements EditCommand {

    public final AnnotatedString text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String anChar, int cursorPosition) {
        this.text = new AnnotatedString(anChar, CollectionsKt.emptyList(), CollectionsKt.emptyList());
        this.newCursorPosition = cursorPosition;
    }

    @Override
    public void applyTo(EditingBuffer f) {
        int n;
        // Either replace the existing composition range, or replace the selection
        // and start a new composition over the inserted text.
        int i;
        // compositionStart of -1 means there is no composition, so the selection is replaced
        // instead.
        if (f.getCompositionStart$ui_text_release() != -1) {
            i = f.getCompositionStart$ui_text_release();
            int phase = f.getCompositionEnd$ui_text_release();
            f.replace$ui_text_release(i, phase, this.text.getText());
            // Empty text sets no composition range, because a zero-length span would mark nothing.
            if (this.text.getText().length() > 0) {
                f.setComposition$ui_text_release(i, this.text.getText().length() + i);
            }
        } else {
            int selectionStart = f.getSelectionStart$ui_text_release();
            f.replace$ui_text_release(selectionStart, f.getSelectionEnd$ui_text_release(), this.text.getText());
            if (this.text.getText().length() > 0) {
                f.setComposition$ui_text_release(selectionStart, this.text.getText().length() + selectionStart);
            }
        }
        // IME semantics — newCursorPosition > 0 lands the cursor past the composition,
        // <= 0 places it before. The result is clamped to the buffer bounds.
        int i2 = f.getSelectionStart$ui_text_release() == f.getSelectionEnd$ui_text_release() ? f.getSelectionEnd$ui_text_release() : -1;
        // With a caret at 5 after inserting "abc": ncp 1 gives 5, ncp 3 gives 7, and ncp 0 gives 5
        // - 3 = 2, the start of the inserted text.
        int newCursorPosition = this.newCursorPosition;
        if (newCursorPosition > 0) {
            n = (i2 + newCursorPosition) - 1;
        } else {
            n = (i2 + newCursorPosition) - this.text.getText().length();
        }
        // Clamping keeps large or negative offsets inside [0, content length], so setSelection
        // always gets a valid caret.
        i = RangesKt.coerceIn(n, 0, f.getLength$ui_text_release());
        f.setSelection$ui_text_release(i, i);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingTextCommand)) {
            return false;
        }
        var text2 = this.text.getText();
        var text3 = ((SetComposingTextCommand) other).text.getText();
        if (!Intrinsics.areEqual(text2, text3)) {
            return false;
        }
        return newCursorPosition == ((SetComposingTextCommand) other).newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (this.text.getText().hashCode() * 31) + this.newCursorPosition;
    }

    /**
     * Only the plain string is shown, matching equals and hashCode, which also look only at the
     * string.
     */
    public String toString() {
        return "SetComposingTextCommand(text='" + this.text.getText() + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
