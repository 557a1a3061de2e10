package util;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Helpers the compiler outlined from several composables (string building and the composite key
 * hash update of a freshly emitted layout node).
 */
public final class ComposeHelper {
    private ComposeHelper() {
    }

    /**
     * Stores the composite key hash in the slot table and writes it to the current node. Callers
     * only call this on insert or when the stored hash differs.
     */
    public static void updateGroupKey(int remembered, Composer composer, int value, Function2<Object, Object, Unit> setter) {
        // The hash is boxed and kept in the slot table, where the caller's next comparison reads
        // it.
        composer.updateRememberedValue(Integer.valueOf(remembered));
        // apply records setter to run on the current node with this value when changes are
        // applied, not immediately.
        composer.apply(Integer.valueOf(value), setter);
    }

    /** prefix + number + suffix, e.g. "剩余 " + 3 + " 次". */
    public static String numberText(int number, String prefix, String suffix) {
        // A null prefix or suffix shows up as the text "null".
        return prefix + number + suffix;
    }

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String joinText(String a, String b, String c) {
        return a + b + c;
    }

    /** A builder holding prefix + number + suffix, for callers that append more. */
    public static StringBuilder startText(int number, String prefix, String suffix) {
        // The builder is returned unfinished: append more, then call toString.
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /** prefix + n, e.g. "SN 长度非 14：len=" + 12. */
    public static String concat(String prefix, int n) {
        return prefix + n;
    }

    /** sb + s + tail, as a String (toString of data classes). */
    public static String appendAndBuild(StringBuilder sb, String s, String tail) {
        // The caller's builder is changed in place before its text is returned.
        return sb.append(s).append(tail).toString();
    }
}
