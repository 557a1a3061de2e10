/*
 * Supplies the serializer singleton used to read and write WireResponse values.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class WireCompanion {
    public final KSerializer<WireResponse> serializer() {
        return ApiErrorWireSerializer.INSTANCE;
    }
}
