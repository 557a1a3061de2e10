/*
 * Resolves the left and right Layout.Alignment constants by name, keeping ALIGN_NORMAL for either
 * one the enum does not expose.
 */
package app.text;

import android.text.Layout;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        int length = values.length;
        Layout.Alignment alignment2 = alignment;
        Layout.Alignment alignment3 = alignment2;
        // Matching by name looks up the constants at run time without naming them directly in
        // code; a missing name leaves that field at ALIGN_NORMAL.
        for (int i = 0; i < length; i++) {
            Layout.Alignment alignment4 = values[i];
            if (Intrinsics.areEqual(alignment4.name(), "ALIGN_LEFT")) {
                alignment2 = alignment4;
            } else if (Intrinsics.areEqual(alignment4.name(), "ALIGN_RIGHT")) {
                alignment3 = alignment4;
            }
        }
        LEFT_ALIGNMENT = alignment2;
        RIGHT_ALIGNMENT = alignment3;
    }
}
