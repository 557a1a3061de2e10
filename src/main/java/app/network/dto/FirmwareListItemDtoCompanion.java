package app.network.dto;

/**
 * Exposes the generated serializer for FirmwareListItemDto.
 */
public final class FirmwareListItemDtoCompanion {
    public final X2.a_2 serializer() {
        return FirmwareListItemDtoSerializer.INSTANCE;
    }
}
