package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Body of GET /v1/dispatch/{ticket}/firmware. version, sha256, sig and payload_b64 are required;
 * the image is payload_b64 (Base64), sha256 is its hex digest and sig its Ed25519 signature.
 */
public final class FirmwarePayloadDto {

    /**
     * Fields and descriptor indexes: 0 version, 1 versionDisplay, 2 size, 3 sha256, 4 sig, 5
     * targetModel, 6 hwRev, 7 payloadB64, 8 fwType, 9 boardTarget, 10 iapLength, 11 transMode, 12
     * verifyCode.
     */
    public static final FirmwarePayloadDtoCompanion Companion = new FirmwarePayloadDtoCompanion();
    public final String version;
    public final String versionDisplay;
    /**
     * size is 0 when the body omits it, so 0 cannot be told apart from absent.
     */
    public final long size;
    public final String sha256;
    public final String sig;
    /**
     * targetModel and hwRev fall back to "" rather than null when absent.
     */
    public final String targetModel;
    public final String hwRev;
    public final String payloadB64;
    public final String fwType;
    /**
     * These four stay null when absent, so callers must handle null.
     */
    public final Integer boardTarget;
    public final Integer iapLength;
    public final Integer transMode;
    public final Long verifyCode;

    // Deserializing constructor: bit n of seen1 marks element n of the descriptor as present.
    public FirmwarePayloadDto(
            int seen1,
            long size,
            Integer boardTarget,
            Integer iapLength,
            Integer transMode,
            Long verifyCode,
            String version,
            String versionDisplay,
            String sha256,
            String sig,
            String targetModel,
            String hwRev,
            String payloadB64,
            String fwType
    ) {
        // 153 = bits 0, 3, 4 and 7: version, sha256, sig and payload_b64.
        if (153 != (seen1 & 153)) {
            // throwMissingFieldException always throws. The throw null after it only tells the
            // compiler that the final fields cannot be left unset past this point.
            PluginExceptionsKt.throwMissingFieldException(seen1, 153, FirmwarePayloadDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        // The constructor parameters are not in descriptor order, so match each bit to its field
        // by the table above, not by parameter position.
        if ((seen1 & 0x2) == 0) {
            this.versionDisplay = null;
        } else {
            this.versionDisplay = versionDisplay;
        }
        if ((seen1 & 0x4) == 0) {
            this.size = 0L;
        } else {
            this.size = size;
        }
        this.sha256 = sha256;
        this.sig = sig;
        if ((seen1 & 0x20) == 0) {
            this.targetModel = "";
        } else {
            this.targetModel = targetModel;
        }
        if ((seen1 & 0x40) == 0) {
            this.hwRev = "";
        } else {
            this.hwRev = hwRev;
        }
        this.payloadB64 = payloadB64;
        if ((seen1 & 0x100) == 0) {
            this.fwType = null;
        } else {
            this.fwType = fwType;
        }
        if ((seen1 & 0x200) == 0) {
            this.boardTarget = null;
        } else {
            this.boardTarget = boardTarget;
        }
        if ((seen1 & 0x400) == 0) {
            this.iapLength = null;
        } else {
            this.iapLength = iapLength;
        }
        if ((seen1 & 0x800) == 0) {
            this.transMode = null;
        } else {
            this.transMode = transMode;
        }
        if ((seen1 & 0x1000) == 0) {
            this.verifyCode = null;
        } else {
            this.verifyCode = verifyCode;
        }
    }

    /** Kotlin callers may write FirmwarePayloadDto.serializer(). */
    public static KSerializer<FirmwarePayloadDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirmwarePayloadDto)) {
            return false;
        }
        FirmwarePayloadDto that = (FirmwarePayloadDto) other;
        // All 13 fields are compared, including the full payloadB64 string.
        return Intrinsics.areEqual(this.version, that.version)
                && Intrinsics.areEqual(this.versionDisplay, that.versionDisplay)
                && this.size == that.size
                && Intrinsics.areEqual(this.sha256, that.sha256)
                && Intrinsics.areEqual(this.sig, that.sig)
                && Intrinsics.areEqual(this.targetModel, that.targetModel)
                && Intrinsics.areEqual(this.hwRev, that.hwRev)
                && Intrinsics.areEqual(this.payloadB64, that.payloadB64)
                && Intrinsics.areEqual(this.fwType, that.fwType)
                && Intrinsics.areEqual(this.boardTarget, that.boardTarget)
                && Intrinsics.areEqual(this.iapLength, that.iapLength)
                && Intrinsics.areEqual(this.transMode, that.transMode)
                && Intrinsics.areEqual(this.verifyCode, that.verifyCode);
    }

    @Override
    public int hashCode() {
        // version, sha256, sig, targetModel, hwRev and payloadB64 are hashed without null checks.
        // The nullable fields add 0 when null.
        int h = this.version.hashCode();
        h = h * 31 + (this.versionDisplay == null ? 0 : this.versionDisplay.hashCode());
        h = h * 31 + Long.hashCode(this.size);
        h = h * 31 + this.sha256.hashCode();
        h = h * 31 + this.sig.hashCode();
        h = h * 31 + this.targetModel.hashCode();
        h = h * 31 + this.hwRev.hashCode();
        h = h * 31 + this.payloadB64.hashCode();
        h = h * 31 + (this.fwType == null ? 0 : this.fwType.hashCode());
        h = h * 31 + (this.boardTarget == null ? 0 : this.boardTarget.hashCode());
        h = h * 31 + (this.iapLength == null ? 0 : this.iapLength.hashCode());
        h = h * 31 + (this.transMode == null ? 0 : this.transMode.hashCode());
        return h * 31 + (this.verifyCode == null ? 0 : this.verifyCode.hashCode());
    }

    @Override
    public String toString() {
        // The payload is summarised by its length so a log line does not carry the whole image.
        return "FirmwarePayloadDto(version=" + this.version + ", versionDisplay=" + this.versionDisplay
                + ", size=" + this.size + ", sha256=" + this.sha256 + ", sig=" + this.sig
                + ", targetModel=" + this.targetModel + ", hwRev=" + this.hwRev
                + ", payloadB64=<" + this.payloadB64.length() + " chars>, fwType=" + this.fwType
                + ", boardTarget=" + this.boardTarget + ", iapLength=" + this.iapLength
                + ", transMode=" + this.transMode + ", verifyCode=" + this.verifyCode + ")";
    }
}
