/*
 * Represents a 128-bit UUID as two longs, with equality on both halves and toString producing the
 * 36-character hyphenated hex form.
 */
package app.identity;

import kotlin.text.StringsKt;
import kotlin.uuid.UuidKt;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0, 0);
    public final long leastSigBits;
    public final long mostSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof Uuid) && this.mostSigBits == ((Uuid) other).mostSigBits && this.leastSigBits == ((Uuid) other).leastSigBits);
    }

    public int hashCode() {
        // XORs the two halves and then folds the high 32 bits onto the low 32.
        long bits = this.mostSigBits ^ this.leastSigBits;
        return (int) (bits ^ (bits >> 32));
    }

    public String toString() {
        // 36 characters: 8-4-4-4-12 hex digits joined by '-' (byte 45)
        byte[] bytes = new byte[36];
        // The string is filled from the end. The low 6 bytes of leastSigBits become the last 12
        // digits, and each later call first shifts the wanted bits to the low end. Each byte
        // yields two hex digits.
        UuidKt.formatBytesInto(this.leastSigBits, bytes, 24, 2, 8);
        bytes[23] = 45;
        UuidKt.formatBytesInto(this.leastSigBits >>> 48, bytes, 19, 6, 8);
        bytes[18] = 45;
        UuidKt.formatBytesInto(this.mostSigBits, bytes, 14, 6, 8);
        bytes[13] = 45;
        UuidKt.formatBytesInto(this.mostSigBits >>> 16, bytes, 9, 6, 8);
        bytes[8] = 45;
        UuidKt.formatBytesInto(this.mostSigBits >>> 32, bytes, 0, 4, 8);
        return StringsKt.decodeToString(bytes);
    }

}
