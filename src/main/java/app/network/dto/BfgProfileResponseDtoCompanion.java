package app.network.dto;

/**
 * Returns the shared serializer instance for BfgProfileResponseDto.
 */
public final class BfgProfileResponseDtoCompanion {

    public final X2.a_2 serializer() {
        return BfgProfileResponseSerializer.INSTANCE;
    }
}
