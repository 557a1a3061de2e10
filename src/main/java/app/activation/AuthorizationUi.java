/*
 * Holds the remaining flash and restore counts and a nullable bound serial number. equals,
 * hashCode and toString all use the same three fields, so instances with equal counts and serial
 * compare equal and hash alike.
 */
package app.activation;

import util.ComposeHelper;
import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationUi {
	public final int flashRemaining;
	public final int restoreRemaining;
	public final String boundSn;
	public AuthorizationUi(int flash, int restore, String sn) {
		this.flashRemaining = flash;
		this.restoreRemaining = restore;
		this.boundSn = sn;
	}

   @Override
public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthorizationUi)) {
         return false;
      } else {
         AuthorizationUi that = (AuthorizationUi)other;
         if (this.flashRemaining != that.flashRemaining) {
            return false;
         } else if (this.restoreRemaining != that.restoreRemaining) {
            return false;
         } else {
            return Intrinsics.areEqual(this.boundSn, that.boundSn);
         }
      }
   }

   @Override
public final int hashCode() {
      int hash = Integer.hashCode(this.flashRemaining);
      // Starts from the hash of flashRemaining times 31, then HashUtil.combine folds in
      // restoreRemaining.
      hash = HashUtil.combine(this.restoreRemaining, hash * 31, 31);
      String sn = this.boundSn;
      int snHash;
      // A null serial adds 0, which matches equals treating two null serials as equal.
      if (sn == null) {
         snHash = 0;
      } else {
         snHash = sn.hashCode();
      }

      return hash + snHash;
   }

   @Override
public final String toString() {
      StringBuilder builder = new StringBuilder("AuthorizationUi(flashRemaining=");
      builder.append(this.flashRemaining);
      builder.append(", restoreRemaining=");
      builder.append(this.restoreRemaining);
      builder.append(", boundSn=");
      // appendAndBuild adds the serial and the closing parenthesis, then returns the finished
      // string.
      return ComposeHelper.appendAndBuild(builder, this.boundSn, ")");
   }
}
