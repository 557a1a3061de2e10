/*
 * Static helpers for standard Base64 and SHA-256: decode turns Base64 text into bytes, encode
 * turns bytes into padded Base64 text, and sha256 hashes a byte array.
 */
package app.diagnostics;

import java.security.MessageDigest;
import java.util.Base64;

public final class Base64Utils {
    public static final java.util.Base64.Encoder PADDED_ENCODER;
    public static final java.util.Base64.Decoder DECODER;

    static {
        // An unpadded encoder is created here but never used.
        java.util.Base64.getEncoder().withoutPadding();
        PADDED_ENCODER = java.util.Base64.getEncoder();
        DECODER = java.util.Base64.getDecoder();
    }

    public static byte[] decode(String base64) {
        return DECODER.decode(base64);
    }

    public static byte[] sha256(byte[] input) {
        try {
            // Each call gets its own MessageDigest instance, so calls share no state; a checked
            // exception from getInstance passes through sneakyThrow unwrapped.
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static String encode(byte[] bytes) {
        return PADDED_ENCODER.encodeToString(bytes);
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
