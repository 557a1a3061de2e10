package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Response of the flash result report (kind 8). No caller reads its fields, so the body is kept whole.
 */
public final class ReportResponseDto {

    /**
     * Shared companion instance; the static serializer() below hands out its serializer so Java
     * and Kotlin callers use the same one.
     */
    public static final ReportResponseDtoCompanion Companion = new ReportResponseDtoCompanion();
    public final JsonObject raw;

    public ReportResponseDto(JsonObject raw) {
        this.raw = raw;
    }

    public static KSerializer<ReportResponseDto> serializer() {
        // Returns the single SERIALIZER instance held by the companion.
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow the JsonObject's content, so two responses with the same JSON
        // body are equal.
        return this == other || (other instanceof ReportResponseDto && this.raw.equals(((ReportResponseDto) other).raw));
    }

    @Override
    public int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public String toString() {
        return "ReportResponseDto(raw=" + this.raw + ")";
    }
}
