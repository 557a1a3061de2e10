/*
 * Static accessor that returns FirmwareListRequestDtoSerializer.INSTANCE as the serializer for
 * FirmwareListRequestDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class FirmwareListRequestDtoCompanion {
    public final KSerializer<FirmwareListRequestDto> serializer() {
        return FirmwareListRequestDtoSerializer.INSTANCE;
    }
}
