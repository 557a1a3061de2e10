/*
 * Exposes the single EnrollRequestPlainSerializer instance for encoding and decoding
 * EnrollRequestPlain.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;


public final class EnrollRequestPlainCompanion {
    public final KSerializer<EnrollRequestPlain> serializer() {
        return EnrollRequestPlainSerializer.INSTANCE;
    }
}
