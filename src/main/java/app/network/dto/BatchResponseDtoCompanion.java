package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BatchResponseDtoCompanion {

    /**
     * One serializer built at class load and shared. It maps the body object to [raw] and back.
     */
    private static final KSerializer<BatchResponseDto> SERIALIZER =
            new JsonObjectBodySerializer<BatchResponseDto>(raw -> new BatchResponseDto(raw), dto -> dto.raw);

    public final KSerializer<BatchResponseDto> serializer() {
        return SERIALIZER;
    }
}
