package app.network.dto;

public final class BfgPlanResponseDtoCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public X2.a_2 serializer() {
        return BfgPlanResponseDtoSerializer.INSTANCE;
    }
}
