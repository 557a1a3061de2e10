package text.edit;

import ranges.ActionButtons;

import runtime.Intrinsics;

import text.AnnotatedText;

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

    public final AnnotatedText text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String anChar, int cursorPosition) {
        this.text = new AnnotatedText(anChar, null, 6);
        this.newCursorPosition = cursorPosition;
    }

    @Override
    public void apply(FlashRequest f) {
        int n;
        // Either replace the existing composition range, or replace the selection
        // and start a new composition over the inserted text.
        int i;
        // compositionStart of -1 means there is no composition, so the selection is replaced
        // instead.
        if (f.compositionStart != -1) {
            i = f.compositionStart;
            int phase = f.compositionEnd;
            f.replace(i, phase, this.text.text);
            // Empty text sets no composition range, because a zero-length span would mark nothing.
            if (this.text.text.length() > 0) {
                f.setComposition(i, this.text.text.length() + i);
            }
        } else {
            int selectionStart = f.selectionStart;
            f.replace(selectionStart, f.selectionEnd, this.text.text);
            if (this.text.text.length() > 0) {
                f.setComposition(selectionStart, this.text.text.length() + selectionStart);
            }
        }
        // IME semantics — newCursorPosition > 0 lands the cursor past the composition,
        // <= 0 places it before. The result is clamped to the buffer bounds.
        int i2 = f.selectionStart == f.selectionEnd ? f.selectionEnd : -1;
        // With a caret at 5 after inserting "abc": ncp 1 gives 5, ncp 3 gives 7, and ncp 0 gives 5
        // - 3 = 2, the start of the inserted text.
        int newCursorPosition = this.newCursorPosition;
        if (newCursorPosition > 0) {
            n = (i2 + newCursorPosition) - 1;
        } else {
            n = (i2 + newCursorPosition) - this.text.text.length();
        }
        // Clamping keeps large or negative offsets inside [0, content length], so setSelection
        // always gets a valid caret.
        i = ActionButtons.coerceIn(n, 0, f.content.length());
        f.setSelection(i, i);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingTextCommand)) {
            return false;
        }
        var text2 = this.text.text;
        var text3 = ((SetComposingTextCommand) other).text.text;
        if (!Intrinsics.areEqual(text2, text3)) {
            return false;
        }
        return newCursorPosition == ((SetComposingTextCommand) other).newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    /**
     * Only the plain string is shown, matching equals and hashCode, which also look only at the
     * string.
     */
    public String toString() {
        return "SetComposingTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
