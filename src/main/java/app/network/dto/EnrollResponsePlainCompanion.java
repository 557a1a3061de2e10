package app.network.dto;

/**
 * Exposes the generated serializer for EnrollResponsePlain.
 */
public final class EnrollResponsePlainCompanion {
    public final X2.a_2 serializer() {
        return EnrollResponsePlainSerializer.INSTANCE;
    }
}
