/*
 * Gives Companion-style access to the shared EncryptedEnvelopeSerializer instance.
 */
package app.diagnostics;

import kotlinx.serialization.KSerializer;

public final class EncryptedEnvelopeCompanion {

    public final KSerializer<EncryptedEnvelope> serializer() {
        return EncryptedEnvelopeSerializer.INSTANCE;
    }
}
