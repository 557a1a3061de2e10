/*
 * Returns the shared EnrollResponsePlainSerializer singleton for EnrollResponsePlain.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class EnrollResponsePlainCompanion {
    public final KSerializer<EnrollResponsePlain> serializer() {
        return EnrollResponsePlainSerializer.INSTANCE;
    }
}
