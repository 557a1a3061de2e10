/*
 * Returns the shared ApiErrorDtoSerializer singleton as the serializer for ApiErrorDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ApiErrorDtoCompanion {

    public final KSerializer<ApiErrorDto> serializer() {
        return ApiErrorDtoSerializer.INSTANCE;
    }
}
