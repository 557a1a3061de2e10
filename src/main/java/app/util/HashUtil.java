package app.util;

import java.util.List;

/**
 * Steps of a data-class hashCode shared between classes: each adds the hash of one field
 * to the running value and multiplies by the factor (31), so a fold
 * {@code ((a * 31 + b) * 31 + c)} reads {@code hashString(a * 31, 31, b) + c}.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** (acc + value) * factor, for an int field. */
    public static int combine(int value, int acc, int factor) {
        // Integer.hashCode(v) is v itself: combine(5, 0, 31) = 155. Overflow wraps silently, as in
        // any Java hashCode.
        return (acc + Integer.hashCode(value)) * factor;
    }

    /** (acc + s.hashCode()) * factor, for a String field (0 for null). */
    public static int hashString(int acc, int factor, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * factor;
    }

    /** (acc + Boolean.hashCode(b)) * factor. */
    public static int hashBoolean(int acc, int factor, boolean b) {
        // true adds 1231 and false adds 1237.
        return (acc + Boolean.hashCode(b)) * factor;
    }

    /** (acc + list.hashCode()) * factor, for a non-null List field. */
    public static int hashList(List list, int acc, int factor) {
        return (acc + list.hashCode()) * factor;
    }

    /** (acc + Float.hashCode(f)) * factor. */
    public static int hashFloat(float f, int acc, int factor) {
        // Uses the float's bit pattern, so 0.0f and -0.0f hash differently.
        return (acc + Float.hashCode(f)) * factor;
    }
}
