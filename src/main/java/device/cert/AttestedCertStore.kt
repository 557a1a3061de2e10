/*
 * Manages a device identity key held in the Android keystore. It builds PEM-encoded PKCS#10
 * certificate requests signed by that key, exports the key's certificate chain, and creates a new
 * attested key by handing keystore backend candidates to selectBackend. It also saves the device
 * chain, server pins and client id in a preferences store. The constructor opens that store before
 * anything else and rebuilds it if opening throws, and every key operation goes through the one
 * keyManager.
 */
package device.cert

import android.content.Context
import app.core.Wrapper
import app.device.FinishActivityAction
import app.diagnostics.LogHub
import app.flash.LambdaDispatcher
import keys.KeystoreFeatureProbe
import selection.selectBackend
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.StringWriter
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import javax.security.auth.x500.X500Principal
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder

class AttestedCertStore(context: Context) {

    val keyManager: IdentityKeyManager =
        KeystoreKeyManager(KeystoreFeatureProbe(context, 1), KeystoreFeatureProbe(context, 2))
    val csrSigner = KeyManagerHolder(keyManager, 0)
    val store = Wrapper()
    val keySigner: KeyManagerHolder

    init {
        val appContext = context.applicationContext
        // A failure of any Throwable removes the old preferences file and master key, then retries
        // the open once. A second failure propagates out of the constructor.
        store.prefs = try {
            Wrapper.openStore(appContext)
        } catch (e: Throwable) {
            LogHub.warn(
                "CertStore",
                "\u52a0\u5bc6\u5b58\u50a8\u6253\u5f00\u5931\u8d25\uff0c\u91cd\u5efa\uff08\u6570\u636e\u53ef\u9760\u91cd\u65b0 enroll \u53d6\u56de\uff09\uff1a" +
                    e::class.simpleName,
                e
            )
            // Drop the unreadable store and its master key, then open a fresh one
            runCatching { appContext.deleteSharedPreferences("cert_store") }
            // Each deletion sits in runCatching, so a missing file or keystore entry does not stop
            // the reopen.
            runCatching {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // The AndroidKeyStore must be loaded before entries can be deleted; null means no
                // input stream or password.
                keyStore.load(null)
                keyStore.deleteEntry("_androidx_security_master_key_")
            }
            Wrapper.openStore(appContext)
        }
        // keySigner wraps the same keyManager as csrSigner, with 1 instead of 0, and is assigned
        // only after the store is ready.
        keySigner = KeyManagerHolder(keyManager, 1)
    }

    fun createCsr(vehicleId: String?): String {
        // vehicleId is inserted unchanged into the subject, so a null id gives the text null as
        // the CN.
        val name = X500Principal("CN=$vehicleId,O=IoT-BLE,OU=device")
        val manager = csrSigner.keyManager as KeystoreKeyManager
        // The request carries the public key from the alias's certificate, so a key must already
        // exist under that alias.
        val pubKey = manager.keyStore.getCertificate(manager.alias).publicKey
        val builder = JcaPKCS10CertificationRequestBuilder(name, pubKey)

        // Signs the request with the keystore's private key
        val signer = object : ContentSigner {
            // The builder streams the encoded request info into os. getSignature then feeds all of
            // it to sig in one update and signs.
            private val os = ByteArrayOutputStream()
            // The private key is fetched and initSign runs once, when the signer object is
            // created.
            private val sig = Signature.getInstance("SHA256withECDSA").apply {
                val entry = manager.keyStore.getEntry(manager.alias, null) as KeyStore.PrivateKeyEntry
                initSign(entry.privateKey)
            }

            override fun getAlgorithmIdentifier(): AlgorithmIdentifier =
                AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)

            override fun getOutputStream(): OutputStream = os

            override fun getSignature(): ByteArray {
                sig.update(os.toByteArray())
                return sig.sign()
            }
        }

        // build writes through getOutputStream before calling getSignature.
        val reqInfo = builder.build(signer)

        val stringWriter = StringWriter()
        // use closes the writer, flushing the PEM text into stringWriter before it is read.
        JcaPEMWriter(stringWriter).use { pemWriter ->
            pemWriter.writeObject(reqInfo)
        }
        return stringWriter.toString()
    }

    fun getAttestationChain(): List<ByteArray> {
        val manager = keyManager as KeystoreKeyManager
        // getCertificateChain returns null when the alias has no entry, which error turns into an
        // IllegalStateException.
        val certs = manager.keyStore.getCertificateChain(manager.alias)
            ?: error("no attestation chain for alias=${manager.alias}")
        // Each certificate is returned in its DER encoding, in the keystore's order with the key's
        // own certificate first.
        return certs.map { it.encoded }
    }

    fun generateAttestedKey(attestationChallenge: ByteArray): AttestationResult {
        val manager = keyManager as KeystoreKeyManager
        // The lock serializes attested key creation on this manager, and the whole selection,
        // including any deleteKey calls, runs inside it.
        return synchronized(manager) {
            // A challenge shorter than 16 bytes is replaced by a random one
            val challenge = if (attestationChallenge.size < 16) {
                ByteArray(16).also { SecureRandom().nextBytes(it) }
            } else {
                attestationChallenge
            }
            // StrongBox is listed only when supported, then the TEE variants with modes 1 and 2,
            // and last the candidate built with FinishActivityAction.
            val candidates = buildList {
                if (manager.supportsStrongBox) {
                    add(BackendCandidate("StrongBox", KeyCreationAction(manager, challenge, 0)))
                }
                add(BackendCandidate("TEE", KeyCreationAction(manager, challenge, 1)))
                add(BackendCandidate("TEE\u7cbe\u7b80", KeyCreationAction(manager, challenge, 2)))
                add(BackendCandidate("\u65e0attestation\u515c\u5e95", FinishActivityAction(4, manager)))
            }
            selectBackend(
                manager::probeBackend,
                candidates,
                KeystoreErrorHandler(),
                manager.probeTimeoutMillis,
                LambdaDispatcher(11),
                AttestationCheck(),
                manager::deleteKey
            )
        }
    }

    fun saveDeviceState(deviceChainHex: String?, pins: Set<String>?, clientId: String) {
        val prefs = store.prefs
        // Each value is saved in its own apply call. A null chain or null pins removes that key,
        // as SharedPreferences treats a null value as a removal.
        prefs.edit().putString(KEY_DEVICE_CHAIN, deviceChainHex).apply()
        prefs.edit().putStringSet(KEY_SERVER_PINS, pins).apply()
        prefs.edit().putString(KEY_CLIENT_ID, clientId).apply()
    }
    companion object {
        private const val KEY_DEVICE_CHAIN = "device_chain"
        private const val KEY_SERVER_PINS = "server_pins"
        private const val KEY_CLIENT_ID = "client_id"
    }
}
