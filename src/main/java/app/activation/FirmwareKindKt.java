/*
 * Maps a text key to an OtaKind by lower-case match against each constant's key, returning null
 * when none matches.
 */
package app.activation;

import java.util.Locale;
import java.util.Iterator;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public final class FirmwareKindKt {
    public static OtaKind findKind(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        EnumEntries entries = OtaKind.ENTRIES;
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            OtaKind kind = (OtaKind) element;
            String key = kind.key;
            // Input is lowercased with Locale.ROOT but not trimmed, so surrounding spaces prevent
            // a match; keys are compared as stored.
            String lower = s.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            if (key.equals(lower)) {
                return (OtaKind) element;
            }
        }
        return null;
    }
}
