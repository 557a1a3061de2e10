/*
 * Returns the shared FirmwareListItemDtoSerializer singleton for FirmwareListItemDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class FirmwareListItemDtoCompanion {
    public final KSerializer<FirmwareListItemDto> serializer() {
        return FirmwareListItemDtoSerializer.INSTANCE;
    }
}
