package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Response of the BLE auth report (kind 1). No caller reads its fields, so the body is kept whole.
 */
public final class BleAuthReportResponseDto {

    public static final BleAuthReportResponseDtoCompanion Companion = new BleAuthReportResponseDtoCompanion();
    /**
     * The whole response body. JsonObject compares by content, so DTOs built from equal bodies are
     * equal.
     */
    public final JsonObject raw;

    public BleAuthReportResponseDto(JsonObject raw) {
        this.raw = raw;
    }

    public static KSerializer<BleAuthReportResponseDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow [raw] only.
        return this == other || (other instanceof BleAuthReportResponseDto && this.raw.equals(((BleAuthReportResponseDto) other).raw));
    }

    @Override
    public int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public String toString() {
        return "BleAuthReportResponseDto(raw=" + this.raw + ")";
    }
}
