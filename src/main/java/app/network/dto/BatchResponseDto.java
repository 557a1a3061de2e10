package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Response of the batched report (kind 0). No caller reads its fields, so the body is kept whole.
 */
public final class BatchResponseDto {

    public static final BatchResponseDtoCompanion Companion = new BatchResponseDtoCompanion();
    /**
     * The whole response body. JsonObject compares by content, so DTOs built from equal bodies are
     * equal.
     */
    public final JsonObject raw;

    public BatchResponseDto(JsonObject raw) {
        this.raw = raw;
    }

    public static KSerializer<BatchResponseDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow [raw] only.
        return this == other || (other instanceof BatchResponseDto && this.raw.equals(((BatchResponseDto) other).raw));
    }

    @Override
    public int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public String toString() {
        return "BatchResponseDto(raw=" + this.raw + ")";
    }
}
