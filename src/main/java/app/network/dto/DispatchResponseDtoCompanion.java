/*
 * Returns the shared DispatchResponseDtoSerializer as this DTO's typed serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DispatchResponseDtoCompanion {
    public KSerializer<DispatchResponseDto> serializer() {
        return DispatchResponseDtoSerializer.INSTANCE;
    }
}
