/*
 * Single-field value holding an activation code. It has a direct constructor and a seen1
 * constructor that insists the field was present. Equality, hashing and toString depend on that
 * code alone.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FirmwareListRequestDto {

    public static final FirmwareListRequestDtoCompanion Companion = new FirmwareListRequestDtoCompanion();
    public final String activationCode;

    // 反序列化构造函数：activation_code 为必填字段。
    public FirmwareListRequestDto(String activationCode, int seen1) {
        // 0x1 is the only bit. seen1 = 0 means activation_code never appeared, and the call
        // reports it as missing against the serializer's descriptor.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, FirmwareListRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.activationCode = activationCode;
    }

    public FirmwareListRequestDto(String activationCode) {
        this.activationCode = activationCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirmwareListRequestDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.activationCode, ((FirmwareListRequestDto) other).activationCode);
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly, so activationCode must be non-null.
        return this.activationCode.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("FirmwareListRequestDto(activationCode=").append(this.activationCode).append(")").toString();
    }
}
