/*
 * Font weight limited to the range 1 to 1000, with shared constants for 100 through 900 and named
 * aliases Normal, Medium, SemiBold and Bold. Ordering, equality and hash all go by the int weight,
 * so two separate objects with the same weight are the same TypefaceRequest key.
 */
package font.cache;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FontWeightDef implements Comparable {
   public static final FontWeightDef W600;
   public static final FontWeightDef Normal;
   public static final FontWeightDef Medium;
   public static final FontWeightDef SemiBold;
   public static final FontWeightDef Bold;
   public final int weight;

   static {
      FontWeightDef[] weights = new FontWeightDef[9];
      weights[0] = new FontWeightDef(100);
      weights[1] = new FontWeightDef(200);
      weights[2] = new FontWeightDef(300);
      FontWeightDef w400 = new FontWeightDef(400);
      FontWeightDef w500 = new FontWeightDef(500);
      W600 = new FontWeightDef(600);
      FontWeightDef w700 = new FontWeightDef(700);
      FontWeightDef w800 = new FontWeightDef(800);
      FontWeightDef w900 = new FontWeightDef(900);
      Normal = w400;
      Medium = w500;
      // SemiBold and W600 are one and the same object.
      SemiBold = W600;
      Bold = w700;
      weights[3] = Normal;
      weights[4] = Medium;
      weights[5] = SemiBold;
      weights[6] = Bold;
      weights[7] = w800;
      weights[8] = w900;
      CollectionsKt.listOf(weights);
   }

   public FontWeightDef(int weight) {
      this.weight = weight;
      // For example, 0 and 1001 throw IllegalArgumentException, while 1 and 1000 are accepted.
      if(1 > weight || weight >= 1001) {
         String message = "Font weight can be in range [1, 1000]. Current value: " + weight;
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final int compareTo(Object other) {
      // Intrinsics.compare returns -1, 0 or 1 by the int weights, so 400 sorts before 700.
      return Intrinsics.compare(this.weight, ((FontWeightDef)other).weight);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof FontWeightDef)) {
         return false;
      }

      int otherWeight = ((FontWeightDef)other).weight;
      return this.weight == otherWeight;
   }

   @Override
   public int hashCode() {
      // The hash is the weight itself; TypefaceRequest.hashCode reads the weight directly in the
      // same way.
      return this.weight;
   }

   @Override
   public String toString() {
      return new StringBuilder("FontWeight(weight=").append(this.weight).append(')').toString();
   }
}
