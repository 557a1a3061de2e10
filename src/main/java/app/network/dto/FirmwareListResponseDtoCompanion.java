/*
 * Gives out the single shared serializer instance for firmware-list responses.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class FirmwareListResponseDtoCompanion {
    public final KSerializer<FirmwareListResponseDto> serializer() {
        return FirmwareListResponseDtoSerializer.INSTANCE;
    }
}
