/*
 * Gives access to the single shared FirmwarePayloadDtoSerializer instance.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class FirmwarePayloadDtoCompanion {

    public final KSerializer<FirmwarePayloadDto> serializer() {
        return FirmwarePayloadDtoSerializer.INSTANCE;
    }
}
