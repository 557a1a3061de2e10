package app.network.dto;

public final class DispatchResponseDtoCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public X2.a_2 serializer() {
        return DispatchResponseDtoSerializer.INSTANCE;
    }
}
