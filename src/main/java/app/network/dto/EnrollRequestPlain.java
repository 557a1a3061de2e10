/*
 * Carries an enrollment request: activation code, CSR, attestation chain and challenge, the app's
 * ECDH public key, idem and install id, plus optional sn, backend and device info. The serializer
 * creates it through the mask constructor, which rejects input lacking a required element and sets
 * absent optional fields to null. Other code builds it with the direct constructor. equals,
 * hashCode and toString cover all ten fields.
 */
package app.network.dto;

import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.ArrayList;
import java.util.List;

public final class EnrollRequestPlain {
    public static final EnrollRequestPlainCompanion Companion = new EnrollRequestPlainCompanion();
    /**
     * Indexed by element position. Only index 3 is set, holding the string-list serializer for
     * attestation_chain, and EnrollRequestPlainSerializer uses it both when encoding and when
     * decoding.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, null, null};

    /** Optional. */
    public final String sn;

    /**
     * Required; the direct constructor rejects null here.
     */
    public final String activationCode;

    public final String csr;

    /**
     * Required element, serialized as a list of strings.
     */
    public final List<String> attestationChain;

    public final String attestationChallenge;

    public final String appEcdhPub;

    public final String idem;

    public final String installId;

    /** Optional. */
    public final String backend;

    /** Optional. */
    public final DeviceInfo deviceInfo;

    /**
     * For example, seen 510 (254 plus 256) passes the check, leaves sn and deviceInfo null and
     * keeps backend. Seen 250 lacks the bit for csr (4), so it throws.
     */
    public EnrollRequestPlain(int seen, String sn, String activationCode, String csr, List attestationChain, String attestationChallenge, String appEcdhPub, String idem, String installId, String backend, DeviceInfo deviceInfo) {
        // bits 1..7 mark the required elements
        if (254 != (seen & 254)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 254, EnrollRequestPlainSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 stands for sn; when it is unset, the sn argument is ignored.
        if ((seen & 1) == 0) {
            this.sn = null;
        } else {
            this.sn = sn;
        }
        this.activationCode = activationCode;
        this.csr = csr;
        this.attestationChain = attestationChain;
        this.attestationChallenge = attestationChallenge;
        this.appEcdhPub = appEcdhPub;
        this.idem = idem;
        this.installId = installId;
        if ((seen & 256) == 0) {
            this.backend = null;
        } else {
            this.backend = backend;
        }
        if ((seen & 512) == 0) {
            this.deviceInfo = null;
        } else {
            this.deviceInfo = deviceInfo;
        }
    }

    /**
     * Unlike the mask constructor, only activationCode is null-checked; the other values are
     * stored as given.
     */
    public EnrollRequestPlain(String sn, String activationCode, String csr, ArrayList attestationChain, String attestationChallenge, String appEcdhPub, String idem, String installId, String backend, DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        this.sn = sn;
        this.activationCode = activationCode;
        this.csr = csr;
        this.attestationChain = attestationChain;
        this.attestationChallenge = attestationChallenge;
        this.appEcdhPub = appEcdhPub;
        this.idem = idem;
        this.installId = installId;
        this.backend = backend;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollRequestPlain)) {
            return false;
        }
        EnrollRequestPlain enrollRequestPlain = (EnrollRequestPlain) obj;
        // Intrinsics.areEqual is null-safe, so two null optional fields compare equal.
        if (!Intrinsics.areEqual(this.sn, enrollRequestPlain.sn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationCode, enrollRequestPlain.activationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.csr, enrollRequestPlain.csr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attestationChain, enrollRequestPlain.attestationChain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attestationChallenge, enrollRequestPlain.attestationChallenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appEcdhPub, enrollRequestPlain.appEcdhPub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idem, enrollRequestPlain.idem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installId, enrollRequestPlain.installId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backend, enrollRequestPlain.backend)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceInfo, enrollRequestPlain.deviceInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null sn, backend or deviceInfo contributes 0 to the hash.
        String str = this.sn;
        int iCombineHash = HashUtil.hashString(HashUtil.hashString((str == null ? 0 : str.hashCode()) * 31, 31, this.activationCode), 31, this.csr);
        // hashList folds in the attestation chain's list hash before the remaining strings.
        int iCombineHash2 = HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashList(this.attestationChain, iCombineHash, 31), 31, this.attestationChallenge), 31, this.appEcdhPub), 31, this.idem), 31, this.installId);
        String str3 = this.backend;
        int iHashCode = (iCombineHash2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        DeviceInfo deviceInfo = this.deviceInfo;
        return iHashCode + (deviceInfo != null ? deviceInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EnrollRequestPlain(sn=" + this.sn + ", activationCode=" + this.activationCode + ", csr=" + this.csr + ", attestationChain=" + this.attestationChain + ", attestationChallenge=" + this.attestationChallenge + ", appEcdhPub=" + this.appEcdhPub + ", idem=" + this.idem + ", installId=" + this.installId + ", backend=" + this.backend + ", deviceInfo=" + this.deviceInfo + ")";
    }
}
