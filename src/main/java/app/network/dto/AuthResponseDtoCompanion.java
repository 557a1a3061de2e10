package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Holds no state; it hands out the single shared serializer.
 */
public final class AuthResponseDtoCompanion {

    public final KSerializer<AuthResponseDto> serializer() {
        return AuthResponseDtoSerializer.INSTANCE;
    }
}
