package app.network.dto;

import X2.KSerializer;

/**
 * Companion that hands out the generated serializer for EnrollRequestPlain.
 */
public final class EnrollRequestPlainCompanion {
    public final KSerializer serializer() {
        return EnrollRequestPlainSerializer.INSTANCE;
    }
}
