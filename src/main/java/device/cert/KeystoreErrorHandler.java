/*
 * Logs a keystore error message and its cause under the KeystoreKeyManager tag. The first argument
 * must be a String and the second a Throwable, or the casts throw.
 */
package device.cert;

import app.diagnostics.LogHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeystoreErrorHandler implements Function2 {
   public final Object invoke(Object p0, Object p1) {
      String msg = (String)p0;
      Throwable cause = (Throwable)p1;
      LogHub.INSTANCE.logError("KeystoreKeyManager", msg, cause);
      return Unit.INSTANCE;
   }
}
