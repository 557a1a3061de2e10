/*
 * Request body that carries a single activation code.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BfgProfileRequestDto {

    public final String activationCode;

    public BfgProfileRequestDto(String activationCode) {
        this.activationCode = activationCode;
    }

    /**
     * Seen-mask form: bit 0 must be set, meaning activationCode was present in the decoded input;
     * otherwise the library call throws a missing-field exception and the throw null is never
     * reached.
     */
    public BfgProfileRequestDto(String activationCode, int seen1) {
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, BfgProfileRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.activationCode = activationCode;
    }

    public static final BfgProfileRequestDtoCompanion Companion = new BfgProfileRequestDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BfgProfileRequestDto)) return false;
        BfgProfileRequestDto otherDto = (BfgProfileRequestDto) other;
        if (!Intrinsics.areEqual(activationCode, otherDto.activationCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is that of activationCode alone, so equal codes give equal hashes as equals
        // requires.
        return activationCode.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("BfgProfileRequestDto(activationCode=").append(activationCode).append(")").toString();
    }
}
