package app.network.dto;

/**
 * Returns the shared serializer instance for ActivationSummaryPlain.
 */
public final class ActivationSummaryPlainCompanion {

    public final X2.a_2 serializer() {
        return ActivationSummarySerializer.INSTANCE;
    }
}
