/*
 * Records a failed attestation: the attempts made and whether secure hardware is present. Equality
 * and the hash use both fields, so two failures match only when their attempt lists are equal and
 * the flag agrees.
 */
package device.cert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements AttestationResult {
   public final List attempts;
   public final boolean secureHardwarePresent;

   public Failed(List attempts, boolean secureHardwarePresent) {
      this.attempts = attempts;
      this.secureHardwarePresent = secureHardwarePresent;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Failed)) {
         return false;
      } else {
         Failed failed = (Failed)other;
         // Intrinsics.areEqual compares the lists with equals and also accepts two nulls as equal.
         if (!Intrinsics.areEqual(this.attempts, failed.attempts)) {
            return false;
         } else {
            return this.secureHardwarePresent == failed.secureHardwarePresent;
         }
      }
   }

   public final int hashCode() {
      // The flag's hash is added to 31 times the list hash; an empty list (hash 1) with false
      // (1237) gives 1237 + 31 = 1268.
      return Boolean.hashCode(this.secureHardwarePresent) + this.attempts.hashCode() * 31;
   }

   public final String toString() {
      return "Failed(attempts=" + this.attempts + ", secureHardwarePresent=" + this.secureHardwarePresent + ")";
   }
}
