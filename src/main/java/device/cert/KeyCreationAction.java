/*
 * Builds the identity key for one attempt: deletes any old key, generates a new one with the given
 * challenge, then probes it and returns its backend. The variant selects the mode and whether
 * StrongBox is requested.
 */
package device.cert;

import kotlin.jvm.functions.Function0;

public final class KeyCreationAction implements Function0 {
   // 0: StrongBox with full digests, 1: TEE with full digests, otherwise TEE with minimal digests
   public final int variant;
   public final KeystoreKeyManager keyManager;
   public final byte[] challenge;

   public KeyCreationAction(KeystoreKeyManager keyManager, byte[] challenge, int variant) {
      this.variant = variant;
      this.keyManager = keyManager;
      this.challenge = challenge;
   }

   public Object invoke() {
      KeystoreKeyManager manager;
      AttestationMode mode;
      switch (variant) {
         // Requests StrongBox; StrongBoxUnavailableException from generateKey escapes here, and a
         // key the probe reads as TEE is still reported as STRONGBOX.
         case 0:
            manager = this.keyManager;
            manager.deleteKey();
            mode = AttestationMode.FULL;
            manager.generateKey(this.challenge, true, mode);
            return manager.resolveBackend(SecurityBackend.STRONGBOX);
         case 1:
            manager = this.keyManager;
            manager.deleteKey();
            mode = AttestationMode.FULL;
            manager.generateKey(this.challenge, false, mode);
            return manager.resolveBackend(SecurityBackend.TEE);
         // Any variant other than 0 or 1 lands here.
         default:
            manager = this.keyManager;
            manager.deleteKey();
            mode = AttestationMode.MINIMAL;
            manager.generateKey(this.challenge, false, mode);
            return manager.resolveBackend(SecurityBackend.TEE);
      }
   }
}
