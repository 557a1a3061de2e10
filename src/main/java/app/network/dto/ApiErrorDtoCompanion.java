package app.network.dto;

public final class ApiErrorDtoCompanion {

    /**
     * Returns the single shared serializer instance.
     */
    public final X2.a_2 serializer() {
        return ApiErrorDtoSerializer.INSTANCE;
    }
}
