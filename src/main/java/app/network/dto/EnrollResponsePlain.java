/*
 * Immutable reply built only through its deserialization constructor. That constructor rejects
 * input lacking clientId, certChain or serverEcdhPub and fills defaults for the five optional
 * fields, so activation and vehicleCatalog are never null when absent from the input. equals,
 * hashCode and toString cover all eight fields in declaration order. The static block creates the
 * Companion and a per-element serializer array whose positions follow the field order.
 */
package app.network.dto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class EnrollResponsePlain {
    public static final EnrollResponsePlainCompanion Companion;

    /**
     * Indexed by element position; only the two list elements hold a serializer here.
     */
    public static final KSerializer[] childSerializers;

    public final String clientId;

    public final List<String> certChain;

    public final String notAfter;

    public final String serverEcdhPub;

    public final String kid;

    public final ActivationSummaryPlain activation;

    public final int vehicleCatalogVersion;

    public final List<VehicleCatalogEntryPlain> vehicleCatalog;

    // Used by the generated serializer; each bit of 'seen' marks a field present in the input.
    public EnrollResponsePlain(final int seen, final String clientId, final List certChain,
            final String notAfter, final String serverEcdhPub, final String kid,
            final ActivationSummaryPlain activation, final int vehicleCatalogVersion,
            final List vehicleCatalog) {
        // clientId, certChain and serverEcdhPub are required
        if ((seen & 0xb) != 0xb) {
            // Bits follow field order, so 0xb = 1 (clientId) + 2 (certChain) + 8 (serverEcdhPub) =
            // 11. If any of these is clear, throwMissingFieldException receives the mask and the
            // descriptor to report it.
            PluginExceptionsKt.throwMissingFieldException(seen, 11, EnrollResponsePlainSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.clientId = clientId;
        this.certChain = certChain;
        // When a bit is clear, notAfter and kid become null, activation a fresh
        // ActivationSummaryPlain and vehicleCatalogVersion 0. Example: seen = 0x4b passes the
        // required check and keeps the decoded vehicleCatalogVersion. With that mask, notAfter,
        // kid and activation take defaults and vehicleCatalog becomes empty.
        if ((seen & 4) == 0) {
            this.notAfter = null;
        } else {
            this.notAfter = notAfter;
        }
        this.serverEcdhPub = serverEcdhPub;
        if ((seen & 0x10) == 0) {
            this.kid = null;
        } else {
            this.kid = kid;
        }
        if ((seen & 0x20) == 0) {
            // Each missing activation gets its own new instance rather than a shared one.
            this.activation = new ActivationSummaryPlain();
        } else {
            this.activation = activation;
        }
        if ((seen & 0x40) == 0) {
            this.vehicleCatalogVersion = 0;
        } else {
            this.vehicleCatalogVersion = vehicleCatalogVersion;
        }
        if ((seen & 0x80) == 0) {
            // A missing vehicleCatalog gets the shared list held in CollectionsKt.emptyList() instead of null, so
            // hashCode and readers can dereference it.
            this.vehicleCatalog = CollectionsKt.emptyList();
        } else {
            this.vehicleCatalog = vehicleCatalog;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnrollResponsePlain)) {
            return false;
        }
        EnrollResponsePlain that = (EnrollResponsePlain) other;
        if (!Intrinsics.areEqual(this.clientId, that.clientId)) {
            return false;
        }
        // Lists are compared with List.equals, so element order and contents matter, not identity.
        if (!Intrinsics.areEqual(this.certChain, that.certChain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notAfter, that.notAfter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverEcdhPub, that.serverEcdhPub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kid, that.kid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activation, that.activation)) {
            return false;
        }
        if (this.vehicleCatalogVersion != that.vehicleCatalogVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleCatalog, that.vehicleCatalog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null notAfter or kid adds 0. The other fields are dereferenced, which the
        // constructor's defaults make possible for activation and vehicleCatalog when they are
        // absent.
        int hash = this.clientId.hashCode();
        hash = hash * 31 + this.certChain.hashCode();
        final String notAfter = this.notAfter;
        hash = hash * 31 + (notAfter == null ? 0 : notAfter.hashCode());
        hash = hash * 31 + this.serverEcdhPub.hashCode();
        final String kid = this.kid;
        hash = hash * 31 + (kid != null ? kid.hashCode() : 0);
        hash = hash * 31 + this.activation.hashCode();
        hash = hash * 31 + Integer.hashCode(this.vehicleCatalogVersion);
        return hash * 31 + this.vehicleCatalog.hashCode();
    }

    @Override
    public final String toString() {
        // Lists print element by element through their own toString.
        StringBuilder out = new StringBuilder();
        out.append("EnrollResponsePlain(clientId=");
        out.append(clientId);
        out.append(", certChain=");
        out.append(certChain);
        out.append(", notAfter=");
        out.append(notAfter);
        out.append(", serverEcdhPub=");
        out.append(serverEcdhPub);
        out.append(", kid=");
        out.append(kid);
        out.append(", activation=");
        out.append(activation);
        out.append(", vehicleCatalogVersion=");
        out.append(vehicleCatalogVersion);
        out.append(", vehicleCatalog=");
        out.append(vehicleCatalog);
        out.append(")");
        return out.toString();
    }

    static {
        // Companion is set before the array, so both exist once class initialization ends.
        Companion = new EnrollResponsePlainCompanion();
        // Length 8 matches the eight elements. Index 1 pairs with certChain and index 7 with
        // vehicleCatalog, each wrapping an element serializer in ArrayListSerializer.
        final KSerializer[] serializers = new KSerializer[8];
        serializers[0] = null;
        serializers[1] = new ArrayListSerializer(StringSerializer.INSTANCE);
        serializers[2] = null;
        serializers[3] = null;
        serializers[4] = null;
        serializers[5] = null;
        serializers[6] = null;
        serializers[7] = new ArrayListSerializer(VehicleCatalogEntrySerializer.INSTANCE);
        childSerializers = serializers;
    }
}
