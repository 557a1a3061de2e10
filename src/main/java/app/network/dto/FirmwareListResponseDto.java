/*
 * Holds a decoded firmware list response: a list of firmware items and two remaining counts, all
 * fixed at construction. The constructor takes a presence mask and substitutes defaults for the
 * fields it marks as absent. equals, hashCode and toString compare, hash and print all three
 * fields.
 */
package app.network.dto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;

public final class FirmwareListResponseDto {
   public static final FirmwareListResponseDtoCompanion Companion = new FirmwareListResponseDtoCompanion();
   /**
    * Positions follow the fields firmwares, flashRemaining and restoreRemaining. Only the list has
    * a serializer here; the two Int positions hold null.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(FirmwareListItemDtoSerializer.INSTANCE), null, null};
   public final List<FirmwareListItemDto> firmwares;
   public final int flashRemaining;
   public final int restoreRemaining;

   /**
    * Bit 0 marks firmwares present, bit 1 flashRemaining, bit 2 restoreRemaining; a clear bit
    * replaces the passed value with the default, so a missing list becomes CollectionsKt.emptyList() and missing
    * counts become 0.
    */
   public FirmwareListResponseDto(int presentMask, int flashRemaining, int restoreRemaining, List firmwares) {
      // The list comes last in the parameter order even though it owns bit 0. For example, a mask
      // of 6 drops any list that was passed and keeps both counts.
      this.firmwares = (presentMask & 1) == 0 ? CollectionsKt.emptyList() : firmwares;

      if((presentMask & 2) == 0) {
         this.flashRemaining = 0;
      } else {
         this.flashRemaining = flashRemaining;
      }

      if((presentMask & 4) == 0) {
         this.restoreRemaining = 0;
      } else {
         this.restoreRemaining = restoreRemaining;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FirmwareListResponseDto)) {
         return false;
      } else {
         FirmwareListResponseDto that = (FirmwareListResponseDto)other;
         if(!Intrinsics.areEqual(this.firmwares, that.firmwares)) {
            return false;
         } else if(this.flashRemaining != that.flashRemaining) {
            return false;
         } else {
            return this.restoreRemaining == that.restoreRemaining;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiplier-31 chain over the three fields. For an empty list (hash 1),
      // flashRemaining 2 and restoreRemaining 3, the result is (1*31+2)*31+3 = 1026.
      return Integer.hashCode(this.restoreRemaining) + (this.firmwares.hashCode() * 31 + Integer.hashCode(this.flashRemaining)) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FirmwareListResponseDto(firmwares=");
      builder.append(this.firmwares);
      builder.append(", flashRemaining=");
      builder.append(this.flashRemaining);
      builder.append(", restoreRemaining=");
      builder.append(this.restoreRemaining);
      builder.append(')');
      return builder.toString();
   }
}
