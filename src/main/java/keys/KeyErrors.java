package keys;

import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;

/**
 * Classifies keystore failures: "broken" means the key under the alias can never be used again
 * and has to be rebuilt, as opposed to a failure that may pass on a later try.
 */
public final class KeyErrors {
   /** How far down the cause chain the check looks. */
   private static final int MAX_DEPTH = 8;

   private KeyErrors() {
   }

   /**
    * True when the throwable, or one of its causes (depth counts the causes already walked),
    * says the key is permanently invalid, unrecoverable, missing or corrupted.
    */
   public static boolean isKeyBroken(Throwable t, int depth) {
      // A null throwable ends the walk, and a cause chain deeper than MAX_DEPTH counts as not
      // broken, so a looping chain cannot recurse without end.
      if (t == null || depth > MAX_DEPTH) {
         return false;
      }
      if (t instanceof KeyPermanentlyInvalidatedException
            || t instanceof UnrecoverableKeyException
            || t instanceof UnrecoverableEntryException) {
         return true;
      }
      // android.security.KeyStoreException carries the keystore's error code from API 33.
      if (Build.VERSION.SDK_INT >= 33 && t instanceof android.security.KeyStoreException) {
         // Keystore error codes other than the two below fall through to the cause check; on their
         // own they count as failures that may pass.
         int code = ((android.security.KeyStoreException) t).getNumericErrorCode();
         if (code == android.security.KeyStoreException.ERROR_KEY_DOES_NOT_EXIST
               || code == android.security.KeyStoreException.ERROR_KEY_CORRUPTED) {
            return true;
         }
      }
      Throwable cause = t.getCause();
      // cause != t stops a throwable that is its own cause at once; longer loops end at the depth
      // limit.
      return cause != null && cause != t && isKeyBroken(cause, depth + 1);
   }
}
