package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DeviceProfileDtoCompanion {

    /**
     * The wrapper is built from raw and unwrapped back to raw, so a round trip gives the same
     * object.
     */
    private static final KSerializer<DeviceProfileDto> SERIALIZER =
            new JsonObjectBodySerializer<DeviceProfileDto>(raw -> new DeviceProfileDto(raw), dto -> dto.raw);

    public final KSerializer<DeviceProfileDto> serializer() {
        return SERIALIZER;
    }
}
