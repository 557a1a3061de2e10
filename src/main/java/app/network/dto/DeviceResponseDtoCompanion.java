package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DeviceResponseDtoCompanion {

    /**
     * One serializer is shared by all callers; it maps body to raw and back.
     */
    private static final KSerializer<DeviceResponseDto> SERIALIZER =
            new JsonObjectBodySerializer<DeviceResponseDto>(raw -> new DeviceResponseDto(raw), dto -> dto.raw);

    public final KSerializer<DeviceResponseDto> serializer() {
        return SERIALIZER;
    }
}
