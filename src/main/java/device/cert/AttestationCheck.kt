package device.cert

import android.security.keystore.StrongBoxUnavailableException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

/**
 * Reads the failures of the key-creation attempts for [selection.selectBackend]: a failure
 * either shows that the phone's keystore is there and failed this time (worth a retry later), or
 * that there is no usable keystore at all.
 */
class AttestationCheck {
    /**
     * False when [error] (or a cause of it) says the keystore or the requested secure element does
     * not exist: no StrongBox, no "AndroidKeyStore" provider, or no EC generator in it. True for
     * any other failure.
     */
    fun showsSecureHardware(error: Throwable): Boolean {
        var t: Throwable? = error
        var depth = 0
        // At most 8 causes are walked, which bounds the loop on long cause chains.
        while (t != null && depth < 8) {
            if (t is StrongBoxUnavailableException ||
                t is NoSuchProviderException ||
                t is NoSuchAlgorithmException ||
                (t is KeyStoreException && t.cause == null && t.message?.contains("not found") == true)
            ) {
                return false
            }
            // A cause that points to itself ends the walk.
            if (t.cause === t) break
            t = t.cause
            depth++
        }
        return true
    }
}
