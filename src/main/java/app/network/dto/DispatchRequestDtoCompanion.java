package app.network.dto;

public final class DispatchRequestDtoCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public X2.a_2 serializer() {
        return DispatchRequestDtoSerializer.INSTANCE;
    }
}
