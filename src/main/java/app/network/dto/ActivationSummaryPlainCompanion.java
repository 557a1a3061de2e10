/*
 * Hands out the singleton ActivationSummarySerializer for decode and encode calls.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ActivationSummaryPlainCompanion {

    public final KSerializer<ActivationSummaryPlain> serializer() {
        return ActivationSummarySerializer.INSTANCE;
    }
}
