/*
 * Stand-in for the phone's secure hardware: an "AndroidKeyStore" JCA provider for Robolectric runs.
 * It generates EC P-256 keys from a KeyGenParameterSpec in software and keeps them, with a
 * self-signed certificate, in memory. It offers no StrongBox and no key attestation, so the app's
 * own fallback order runs. Registered by the tests and the start class with install().
 */
package stubs.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.StrongBoxUnavailableException
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactorySpi
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.ProviderException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.security.spec.KeySpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "software stand-in for the phone's keystore") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.EC", Generator::class.java.name)
        put("KeyFactory.EC", Factory::class.java.name)
    }

    private class Entry(val key: PrivateKey, val chain: Array<Certificate>)

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain?.clone()
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.first()
        /**
         * This gives the time of the call, unlike Android's keystore, which gives the time the
         * entry was created.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (entries.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>) {
            entries[alias] = Entry(key as PrivateKey, chain)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>) = throw UnsupportedOperationException()
        /**
         * This throws, unlike Android's keystore, which can hold trusted certificate entries.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        /** The phone's keystore hands out its entries without a password. */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.PrivateKeyEntry(it.key, it.chain) }
        override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.chain.first() == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "not initialized" }
            if (spec.isStrongBoxBacked) throw StrongBoxUnavailableException("no StrongBox on this device")
            if (spec.attestationChallenge != null) throw ProviderException("key attestation is not available")
            val curve = (spec.algorithmParameterSpec as? ECGenParameterSpec)?.name ?: "secp256r1"
            val pair = KeyPairGenerator.getInstance("EC", BouncyCastleProvider()).apply { initialize(ECGenParameterSpec(curve)) }.generateKeyPair()
            // Subject, serial and validity here ignore the spec's certificate settings, which
            // Android's keystore uses for its self-signed certificate.
            val name = X500Name("CN=" + spec.keystoreAlias)
            val holder = JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(), Date(System.currentTimeMillis() + 3_650L * 86_400_000), name, pair.public)
                .build(JcaContentSignerBuilder("SHA256withECDSA").setProvider(BouncyCastleProvider()).build(pair.private))
            entries[spec.keystoreAlias] = Entry(pair.private, arrayOf(JcaX509CertificateConverter().getCertificate(holder)))
            return pair
        }
    }

    /** Answers KeyInfo for stored keys: software-backed (security level 0), never inside secure hardware. */
    class Factory : KeyFactorySpi() {
        override fun engineGeneratePublic(keySpec: KeySpec): PublicKey = throw UnsupportedOperationException()
        override fun engineGeneratePrivate(keySpec: KeySpec): PrivateKey = throw UnsupportedOperationException()
        override fun engineTranslateKey(key: Key): Key = key
        @Suppress("UNCHECKED_CAST")
        override fun <T : KeySpec> engineGetKeySpec(key: Key, keySpec: Class<T>): T {
            val alias = entries.entries.firstOrNull { it.value.key == key }?.key ?: throw java.security.spec.InvalidKeySpecException("not a keystore key")
            require(keySpec == KeyInfo::class.java) { "only KeyInfo" }
            return KeyInfo(alias, false, 0, 256, null, null, null, 12, emptyArray(), emptyArray(), arrayOf("NONE", "SHA-256"), emptyArray(),
                false, 0, 0, false, false, false, false, false, false, 0, -1) as T
        }
    }

    companion object {
        private val entries = ConcurrentHashMap<String, Entry>()

        /** Registers the provider once and empties the store, so each run starts with no keys. */
        @JvmStatic
        fun install() {
            entries.clear()
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
