/*
 * Pairs a key alias with a no-argument function that creates a key.
 */
package device.cert;

import kotlin.jvm.functions.Function0;

public final class KeyLookup {
   public final String alias;
   public final Function0 creator;

   public KeyLookup(String alias, Function0 creator) {
      this.alias = alias;
      this.creator = creator;
   }
}
