package text.edit;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import text.TextRangeOps;

/**
 * Text buffer state: the text, a selection range and an optional IME
 * composition range. Both ranges are clamped to the text length.
 */
public final class TextFieldValue {

    /**
     * Textual buffer.
     */
    public final AnnotatedString text;

    /**
     * Selection range as a packed long, clamped to the text length.
     */
    public final long packedSelection;

    /**
     * IME composition range; null means "no composition".
     */
    public final TextRange composition;

    static {
        // Triggers initialization of the real TextFieldValue's Saver.
        Saver policy = androidx.compose.ui.text.input.TextFieldValue.Companion.getSaver();
    }

    /**
     * Storing the clamped values means every instance holds ranges that fit its own text, whatever
     * the caller passed.
     */
    public TextFieldValue(AnnotatedString text, long selection, TextRange composition) {
        this.text = text;
        // Selection is clamped to the buffer bounds.
        this.packedSelection = TextRangeOps.clampRange(selection, text.getText().length());
        // Same clamp for the composition range, if there is one.
        this.composition = composition != null
                ? TextRangeOps.box(TextRangeOps.clampRange(TextRangeOps.packed(composition), text.getText().length()))
                : null;
    }

    // Bit 1 of mask selects empty text, bit 2 the default selection.
    public TextFieldValue(String text, long selection, int mask) {
        // For example, mask 3 gives empty text and selection ZERO, whatever arguments are passed.
        this(new AnnotatedString((mask & 1) != 0 ? "" : text, CollectionsKt.emptyList(), CollectionsKt.emptyList()),
                (mask & 2) != 0 ? TextRangeOps.getZERO() : selection,
                null);
    }

    // Bits of mask keep the value's text, selection and composition; without bit 4 the composition is dropped.
    public static TextFieldValue copy(TextFieldValue value,
                                      AnnotatedString textText, long selection, int mask) {
        // Each mask bit chooses the stored field over the argument: bit 1 for text and bit 2 for
        // selection.
        AnnotatedString phase =
                (mask & 1) != 0 ? value.text : textText;
        long n =
                (mask & 2) != 0 ? value.packedSelection : selection;
        // The result goes back through the primary constructor, so a new text re-clamps the kept
        // selection and composition.
        return new TextFieldValue(phase, n, (mask & 4) != 0
                ? value.composition : null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextFieldValue)) return false;
        TextFieldValue o = (TextFieldValue) other;
        // Selection is compared first because it is the cheapest check. All three parts must
        // match.
        return (TextRangeOps.isSame(this.packedSelection, o.packedSelection) &&
                Intrinsics.areEqual(this.composition, o.composition) &&
                Intrinsics.areEqual(this.text, o.text));
    }

    @Override
    public int hashCode() {
        // Composition adds 0 when absent, so a null composition and an empty one can hash alike
        // but still differ in equals.
        return (this.text.hashCode() * 31 + Long.hashCode(this.packedSelection)) * 31
                        + (this.composition != null
                        ? Long.hashCode(TextRangeOps.packed(composition)) : 0);
    }

    public String toString() {
        return "TextFieldValue(text='" + this.text +
                "', selection=" + TextRangeOps.describe(this.packedSelection) +
                ", composition=" + this.composition + ")";
    }
}
