package app.network.dto;

/**
 * Returns the shared serializer instance for BfgProfileRequestDto.
 */
public final class BfgProfileRequestDtoCompanion {

    public final X2.a_2 serializer() {
        return BfgProfileRequestDtoSerializer.INSTANCE;
    }
}
