/*
 * Holds one activation summary: a required status string, an optional boundSn, and four integer
 * counters for flash and restore limits and usage. ActivationSummarySerializer passes decoded
 * values to the seen-mask constructor, which rejects a missing status and fills absent optional
 * fields with null or 0. The no-argument constructor gives a ready fallback value, and equals,
 * hashCode and toString cover all six fields in declaration order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * `activation` 摘要对象；无参构造时 status 为 `unknown`，其余字段为空或 0。
 */
public final class ActivationSummaryPlain {

    public final String status;

    /**
     * Null when bound_sn was absent or explicitly null in the input; the two cases are not told
     * apart here.
     */
    public final String boundSn;

    /**
     * Each counter falls back to 0 when its element is absent, so a stored 0 may mean either a
     * real zero or a missing value.
     */
    public final int flashLimit;

    public final int flashUsed;

    public final int restoreLimit;

    public final int restoreUsed;

    /**
     * seen1 carries one bit per element in descriptor order: bit 0 status, bit 1 boundSn, bits 2
     * to 5 the four counters. For example seen1 = 5 (binary 000101) keeps status and flashLimit
     * and leaves boundSn null and the other three counters 0.
     */
    public ActivationSummaryPlain(int seen1, String status, String boundSn, int flashLimit, int flashUsed, int restoreLimit, int restoreUsed) {
        if (1 != (seen1 & 1)) {
            // The library call throws a missing-field exception for status; the throw null after
            // it only marks the branch as ending for Java's flow analysis.
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, ActivationSummarySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        if ((seen1 & 2) == 0) {
            this.boundSn = null;
        } else {
            this.boundSn = boundSn;
        }
        if ((seen1 & 4) == 0) {
            this.flashLimit = 0;
        } else {
            this.flashLimit = flashLimit;
        }
        if ((seen1 & 8) == 0) {
            this.flashUsed = 0;
        } else {
            this.flashUsed = flashUsed;
        }
        if ((seen1 & 16) == 0) {
            this.restoreLimit = 0;
        } else {
            this.restoreLimit = restoreLimit;
        }
        if ((seen1 & 32) == 0) {
            this.restoreUsed = 0;
        } else {
            this.restoreUsed = restoreUsed;
        }
    }

    /**
     * The serializer never uses this constructor; it always goes through the seen-mask one.
     */
    public ActivationSummaryPlain() {
        this.status = "unknown";
        this.boundSn = null;
        this.flashLimit = 0;
        this.flashUsed = 0;
        this.restoreLimit = 0;
        this.restoreUsed = 0;
    }

    public static final ActivationSummaryPlainCompanion Companion = new ActivationSummaryPlainCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivationSummaryPlain)) return false;
        ActivationSummaryPlain otherDto = (ActivationSummaryPlain) other;
        if (!Intrinsics.areEqual(status, otherDto.status)) return false;
        if (!Intrinsics.areEqual(boundSn, otherDto.boundSn)) return false;
        if (this.flashLimit != otherDto.flashLimit) return false;
        if (this.flashUsed != otherDto.flashUsed) return false;
        if (this.restoreLimit != otherDto.restoreLimit) return false;
        if (this.restoreUsed != otherDto.restoreUsed) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds with 31 in field order, ((((status*31 + boundSn)*31 + flashLimit)*31 +
        // flashUsed)*31 + restoreLimit)*31 + restoreUsed, with a null boundSn adding 0.
        int result = status.hashCode() * 31;
        String boundSnValue = boundSn;
        return Integer.hashCode(restoreUsed) + ((((result + (boundSnValue == null ? 0 : boundSnValue.hashCode())) * 31 + Integer.hashCode(flashLimit)) * 31 + Integer.hashCode(flashUsed)) * 31 + Integer.hashCode(restoreLimit)) * 31;
    }

    @Override
    public String toString() {
        return "ActivationSummaryPlain(status=" + status + ", boundSn=" + boundSn + ", flashLimit=" + flashLimit + ", flashUsed=" + flashUsed + ", restoreLimit=" + restoreLimit + ", restoreUsed=" + restoreUsed + ")";
    }
}
