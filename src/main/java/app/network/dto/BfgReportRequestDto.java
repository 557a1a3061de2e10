/*
 * Immutable report payload holding an outcome, a before snapshot, an optional after snapshot and
 * their two hash strings. It has two constructors: one takes every value as given, and the other
 * takes a presence bitmask from deserialization, rejects input lacking required fields and fills
 * defaults for the rest. equals, hashCode and toString cover all nine fields in declaration order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BfgReportRequestDto {
    /**
     * Static holder created once at class load and reached as BfgReportRequestDto.Companion.
     */
    public static final BfgReportRequestDtoCompanion Companion = new BfgReportRequestDtoCompanion();

    public final String result;

    public final String failureStage;

    public final Integer statusCode;

    public final boolean verified;

    public final String messageCode;

    public final BfgSnapshotDto before;

    public final BfgSnapshotDto after;

    public final String beforeSha256;

    public final String afterSha256;

    // Used by the generated serializer; each bit of 'seen' marks a field present in the input.
    public BfgReportRequestDto(final int seen, final String result, final String failureStage,
            final Integer statusCode, final boolean verified, final String messageCode,
            final BfgSnapshotDto before, final BfgSnapshotDto after, final String beforeSha256,
            final String afterSha256) {
        // result, verified, before and beforeSha256 are required
        if ((seen & 0xa9) != 0xa9) {
            // Bits follow field order from 1 upward, so 0xa9 = 1 (result) + 8 (verified) + 0x20
            // (before) + 0x80 (beforeSha256) = 169. throwMissingFieldException receives the mask
            // and the descriptor so it can name the absent fields. The throw after it only ends
            // the branch, so the final fields need no assignment there.
            PluginExceptionsKt.throwMissingFieldException(seen, 169, BfgReportRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.result = result;
        // When a bit is clear the field takes its default: failureStage, messageCode and
        // afterSha256 become "", and statusCode and after become null. Example: seen = 0xa9 | 0x04
        // keeps the decoded statusCode but sets failureStage to "".
        if ((seen & 2) == 0) {
            this.failureStage = "";
        } else {
            this.failureStage = failureStage;
        }
        if ((seen & 4) == 0) {
            this.statusCode = null;
        } else {
            this.statusCode = statusCode;
        }
        this.verified = verified;
        if ((seen & 0x10) == 0) {
            this.messageCode = "";
        } else {
            this.messageCode = messageCode;
        }
        this.before = before;
        if ((seen & 0x40) == 0) {
            this.after = null;
        } else {
            this.after = after;
        }
        this.beforeSha256 = beforeSha256;
        if ((seen & 0x100) == 0) {
            this.afterSha256 = "";
        } else {
            this.afterSha256 = afterSha256;
        }
    }

    /**
     * This constructor takes every value as given, with no defaults or checks. hashCode later
     * dereferences result, failureStage, messageCode, before, beforeSha256 and afterSha256, so
     * callers must pass non-null values for those.
     */
    public BfgReportRequestDto(String result, String failureStage,
            Integer statusCode, boolean verified, String messageCode,
            BfgSnapshotDto before, BfgSnapshotDto after,
            String beforeSha256, String afterSha256) {
        super();
        this.result = result;
        this.failureStage = failureStage;
        this.statusCode = statusCode;
        this.verified = verified;
        this.messageCode = messageCode;
        this.before = before;
        this.after = after;
        this.beforeSha256 = beforeSha256;
        this.afterSha256 = afterSha256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BfgReportRequestDto)) {
            return false;
        }
        BfgReportRequestDto that = (BfgReportRequestDto) other;
        if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.failureStage, that.failureStage)) {
            return false;
        }
        // statusCode is a boxed Integer, so it is compared by value rather than by reference.
        if (!Intrinsics.areEqual(this.statusCode, that.statusCode)) {
            return false;
        }
        if (this.verified != that.verified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageCode, that.messageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.before, that.before)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.after, that.after)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beforeSha256, that.beforeSha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afterSha256, that.afterSha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. A null statusCode or after
        // adds 0, and verified adds Boolean.hashCode: 1231 for true, 1237 for false.
        int hash = this.result.hashCode();
        hash = hash * 31 + this.failureStage.hashCode();
        final Integer statusCode = this.statusCode;
        hash = hash * 31 + (statusCode == null ? 0 : statusCode.hashCode());
        hash = hash * 31 + Boolean.hashCode(this.verified);
        hash = hash * 31 + this.messageCode.hashCode();
        hash = hash * 31 + this.before.hashCode();
        final BfgSnapshotDto after = this.after;
        hash = hash * 31 + (after != null ? after.hashCode() : 0);
        hash = hash * 31 + this.beforeSha256.hashCode();
        return hash * 31 + this.afterSha256.hashCode();
    }

    @Override
    public final String toString() {
        // Nested snapshots are printed through String.valueOf, so a null after prints as null.
        StringBuilder out = new StringBuilder();
        out.append("BfgReportRequestDto(result=");
        out.append(this.result);
        out.append(", failureStage=");
        out.append(this.failureStage);
        out.append(", statusCode=");
        out.append(this.statusCode);
        out.append(", verified=");
        out.append(this.verified);
        out.append(", messageCode=");
        out.append(this.messageCode);
        out.append(", before=");
        out.append(this.before);
        out.append(", after=");
        out.append(this.after);
        out.append(", beforeSha256=");
        out.append(this.beforeSha256);
        out.append(", afterSha256=");
        out.append(this.afterSha256);
        out.append(")");
        return out.toString();
    }
}
