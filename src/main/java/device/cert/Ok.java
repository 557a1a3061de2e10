/*
 * Records a successful attestation and the backend holding the key; two results are equal when
 * they name the same backend.
 */
package device.cert;

public final class Ok implements AttestationResult {
   public final SecurityBackend backend;

   public Ok(SecurityBackend backend) {
      this.backend = backend;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Ok)) {
         return false;
      } else {
         Ok ok = (Ok)other;
         return this.backend == ok.backend;
      }
   }

   public final int hashCode() {
      // Uses the enum constant's own hash, matching equality by identity.
      return this.backend.hashCode();
   }

   public final String toString() {
      return "Ok(backend=" + this.backend + ")";
   }
}
