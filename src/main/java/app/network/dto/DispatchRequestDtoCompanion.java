/*
 * Returns the shared DispatchRequestDtoSerializer as this DTO's typed serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DispatchRequestDtoCompanion {
    public KSerializer<DispatchRequestDto> serializer() {
        return DispatchRequestDtoSerializer.INSTANCE;
    }
}
