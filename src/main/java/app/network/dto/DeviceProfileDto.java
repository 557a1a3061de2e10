package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Body of the device-profile conditional GET (OkResult.profile). The app.ble side reads what it needs from the JSON object, so the whole object is kept.
 */
public final class DeviceProfileDto {

    public static final DeviceProfileDtoCompanion Companion = new DeviceProfileDtoCompanion();
    /**
     * The whole body is kept as a JsonObject, so keys the client does not model are not lost.
     */
    public final JsonObject raw;

    public DeviceProfileDto(JsonObject raw) {
        this.raw = raw;
    }

    public static KSerializer<DeviceProfileDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        // Two profiles are equal when their JSON objects have equal contents. Object identity is
        // not compared.
        return this == other || (other instanceof DeviceProfileDto && this.raw.equals(((DeviceProfileDto) other).raw));
    }

    @Override
    public int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceProfileDto(raw=" + this.raw + ")";
    }
}
