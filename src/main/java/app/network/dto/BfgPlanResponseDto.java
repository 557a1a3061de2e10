/*
 * Holds an immutable plan description read through kotlinx.serialization: plan id, operation,
 * title, a list of impact strings and an expiry string. BfgPlanResponseDtoSerializer decodes the
 * elements and passes a bitmask of the ones it read. The constructor rejects the object unless
 * every bit is set. Companion hands out that serializer, and equals, hashCode and toString cover
 * all five fields in one order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class BfgPlanResponseDto {
    public static final BfgPlanResponseDtoCompanion Companion = new BfgPlanResponseDtoCompanion();
    /**
     * Indexed like the descriptor elements. Only index 3, the impact list, needs a serializer
     * object here, and the serializer class reads it from this array when encoding and decoding.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null};
    public final List<String> impact;
    public final String expiresAt;
    public final String operation;
    public final String planId;
    public final String title;

    public BfgPlanResponseDto(int seen, String planId, String operation, String title, List impact, String expiresAt) {
        // all five fields are required
        if (31 != (seen & 0x1f)) {
            // Example: input without expires_at gives seen = 15, and 15 & 31 is 15, not 31, so
            // this call reports the missing element by its descriptor name.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, BfgPlanResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.planId = planId;
        this.operation = operation;
        this.title = title;
        this.impact = impact;
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BfgPlanResponseDto)) {
            return false;
        } else {
            BfgPlanResponseDto other = (BfgPlanResponseDto) o;
            if (!Intrinsics.areEqual(this.planId, other.planId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.operation, other.operation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.impact, other.impact)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.expiresAt, other.expiresAt);
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are hashed without null checks; each one is required and is decoded as a non-null
        // element.
        int result = this.planId.hashCode();
        result = result * 31 + this.operation.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.impact.hashCode();
        return result * 31 + this.expiresAt.hashCode();
    }

    @Override
    public String toString() {
        return "BfgPlanResponseDto(planId=" + this.planId + ", operation=" + this.operation +
                ", title=" + this.title + ", impact=" + this.impact + ", expiresAt=" + this.expiresAt + ")";
    }
}
