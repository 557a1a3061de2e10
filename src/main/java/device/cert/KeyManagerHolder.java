/*
 * Wraps an identity key manager so it can serve as an auth module.
 */
package device.cert;

import app.ble.auth.AuthModule;

public final class KeyManagerHolder implements AuthModule {
   public final IdentityKeyManager keyManager;

   public KeyManagerHolder(IdentityKeyManager keyManager, int variant) {
      this.keyManager = keyManager;
   }
}
