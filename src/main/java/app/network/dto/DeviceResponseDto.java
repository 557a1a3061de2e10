package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Response read by kind 9. No caller reads its fields, so the body is kept whole.
 */
public final class DeviceResponseDto {

    public static final DeviceResponseDtoCompanion Companion = new DeviceResponseDtoCompanion();
    /**
     * This is the whole response body. Nothing here picks fields out of it.
     */
    public final JsonObject raw;

    public DeviceResponseDto(JsonObject raw) {
        this.raw = raw;
    }

    public static KSerializer<DeviceResponseDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and the hash both come from raw alone, so equal JSON means equal DTOs.
        return this == other || (other instanceof DeviceResponseDto && this.raw.equals(((DeviceResponseDto) other).raw));
    }

    @Override
    public int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceResponseDto(raw=" + this.raw + ")";
    }
}
