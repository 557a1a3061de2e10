package app.base

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Ed25519 check of firmware signatures (DelayPolicy kind 11 builds it as SignatureVerifier(8)).
 * The pinned public key is a setting: the app sets [firmwarePublicKey]
 * (32 raw bytes) at start from its settings. Without a key every signature is rejected.
 */
class SignatureVerifier(@JvmField val keySlot: Int) {

    /** True only when [signature] is a valid Ed25519 signature of [message] under the set key. */
    fun verify(message: ByteArray, signature: ByteArray): Boolean {
        val key = firmwarePublicKey ?: return false
        // Only a key of exactly 32 bytes is used. Shorter or longer arrays return false before any
        // key parameters are built.
        if (key.size != Ed25519PublicKeyParameters.KEY_SIZE) {
            return false
        }
        val signer = Ed25519Signer()
        signer.init(false, Ed25519PublicKeyParameters(key, 0))
        signer.update(message, 0, message.size)
        // Each call builds its own signer and reads the volatile key once at the top. A key set
        // concurrently therefore only affects later calls.
        return signer.verifySignature(signature)
    }

    companion object {
        /** Raw 32-byte Ed25519 public key the firmware is signed with; set by the app at start. */
        @JvmField
        @Volatile
        var firmwarePublicKey: ByteArray? = null
    }
}
