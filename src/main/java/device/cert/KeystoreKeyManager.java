/*
 * Manages one EC signing key under a fixed alias in the Android keystore: deletes it, generates it
 * with an optional attestation challenge, and inspects it to learn which backend holds it.
 * probeBackend returns null when the stored entry is unusable and must be rebuilt, and
 * resolveBackend turns that null into a ProviderException. So generateKey followed by
 * resolveBackend either yields a working key's backend or fails. Checked keystore exceptions are
 * rethrown unchecked through sneakyThrow.
 */
package device.cert;

import app.diagnostics.LogHub;
import app.network.dto.ThrowableFormatKt;

import keys.KeystoreFeatureProbe;
import keys.KeyErrors;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.StrongBoxUnavailableException;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class KeystoreKeyManager implements IdentityKeyManager {
   public final String alias;
   public final Function0 strongBoxProbe;
   public final Function0 hardwareKeystoreProbe;
   public final long probeTimeoutMillis;
   public final KeyStore keyStore;
   /**
    * Fixed message that probeBackend signs to prove the private key still works; the signature is
    * discarded.
    */
   public static final byte[] livenessProbeChallenge = StringsKt.encodeToByteArray("keygen-liveness-probe");

   public KeystoreKeyManager(KeystoreFeatureProbe strongBoxProbe, KeystoreFeatureProbe hardwareKeystoreProbe) {
      this.strongBoxProbe = strongBoxProbe;
      this.hardwareKeystoreProbe = hardwareKeystoreProbe;
      this.alias = "device_identity_ec";
      this.probeTimeoutMillis = 800L;
      try {
         KeyStore store = KeyStore.getInstance("AndroidKeyStore");
         // load(null) is needed before the Android keystore can be queried; any failure escapes
         // the constructor unchecked.
         store.load(null);
         this.keyStore = store;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Whether the phone declares a StrongBox keystore, as answered by the StrongBox probe.
    */
   public final boolean getSupportsStrongBox() {
      // Any answer other than Boolean.TRUE, including null, counts as no StrongBox.
      return Boolean.TRUE.equals(this.strongBoxProbe.invoke());
   }

   public final void deleteKey() {
      try {
         KeyStore store = this.keyStore;
         // Checking the alias first makes deleting a missing key a no-op.
         if (store.containsAlias(this.alias)) {
            store.deleteEntry(this.alias);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns null when the alias is absent or its entry cannot serve as a key, so the caller
    * should rebuild it. Returns SOFTWARE_UNKNOWN when the key is kept but its backend cannot be
    * told.
    */
   public final SecurityBackend probeBackend() {
      try {
         if (!this.keyStore.containsAlias(this.alias)) {
            return null;
         }

         KeyStore.Entry entry;
         try {
            entry = this.keyStore.getEntry(this.alias, null);
         } catch (Throwable e) {
            // Only errors KeyErrors judges as a broken key force a rebuild; other read errors keep
            // the key with an unknown backend.
            if (KeyErrors.isKeyBroken(e, 0)) {
               LogHub.INSTANCE.logError("KeystoreKeyManager", "别名存在但私钥不可恢复，判为需重建：" + ThrowableFormatKt.formatThrowable(e), e);
               return null;
            }

            LogHub.INSTANCE.logError("KeystoreKeyManager", "无法读取已有密钥条目（按仍可用处理）：" + ThrowableFormatKt.formatThrowable(e), e);
            return SecurityBackend.SOFTWARE_UNKNOWN;
         }

         KeyStore.PrivateKeyEntry privateKeyEntry;
         if (entry instanceof KeyStore.PrivateKeyEntry) {
            privateKeyEntry = (KeyStore.PrivateKeyEntry)entry;
         } else {
            privateKeyEntry = null;
         }

         PrivateKey privateKey;
         if (privateKeyEntry != null) {
            privateKey = privateKeyEntry.getPrivateKey();
         } else {
            privateKey = null;
         }

         // Covers both a null entry and an entry that is not a private key entry.
         if (privateKey == null) {
            String entryType = entry != null ? Reflection.getOrCreateKotlinClass(entry.getClass()).getSimpleName() : null;
            LogHub.warn("KeystoreKeyManager", "别名存在但不是私钥条目（entry=" + entryType + "），判为需重建");
            return null;
         }

         Certificate[] chain = this.keyStore.getCertificateChain(this.alias);
         // An entry without a certificate chain is treated as half-built and rebuilt.
         if (chain == null || chain.length == 0) {
            LogHub.warn("KeystoreKeyManager", "别名存在但证书链缺失（半成品条目），判为需重建");
            return null;
         }

         // Signing the fixed message exercises the key; a failure not judged broken is logged and
         // checking goes on to the backend lookup.
         try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(privateKey);
            signature.update(livenessProbeChallenge);
            signature.sign();
         } catch (Throwable e) {
            if (KeyErrors.isKeyBroken(e, 0)) {
               LogHub.INSTANCE.logError("KeystoreKeyManager", "已有密钥探活失败，判为需重建：" + ThrowableFormatKt.formatThrowable(e), e);
               return null;
            }

            LogHub.INSTANCE.logError("KeystoreKeyManager", "已有密钥探活异常（按仍可用处理）：" + ThrowableFormatKt.formatThrowable(e), e);
         }

         try {
            // KeyInfo comes from the keystore provider's own KeyFactory for the key's algorithm.
            KeyInfo info = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore").getKeySpec(privateKey, KeyInfo.class);
            // getSecurityLevel exists only from API 31. Older releases only say whether the key is
            // inside secure hardware, which cannot separate StrongBox from TEE, so they never
            // report STRONGBOX.
            if (Build.VERSION.SDK_INT >= 31) {
               // 1 = trusted environment, 2 = StrongBox
               int securityLevel = info.getSecurityLevel();
               if (securityLevel != 1) {
                  return securityLevel != 2 ? SecurityBackend.SOFTWARE_UNKNOWN : SecurityBackend.STRONGBOX;
               } else {
                  return SecurityBackend.TEE;
               }
            } else {
               return info.isInsideSecureHardware() ? SecurityBackend.TEE : SecurityBackend.SOFTWARE_UNKNOWN;
            }
         } catch (Exception e) {
            LogHub.INSTANCE.logError("KeystoreKeyManager", "无法判定已有密钥的后端：" + Reflection.getOrCreateKotlinClass(e.getClass()).getSimpleName(), e);
            return SecurityBackend.SOFTWARE_UNKNOWN;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Creates the key pair under the alias, replacing nothing itself; callers delete any old key
    * first. Throws StrongBoxUnavailableException unchanged when StrongBox is requested but
    * unavailable.
    */
   public final void generateKey(byte[] challenge, boolean preferStrongBox, AttestationMode mode) {
      try {
         // purposes 12 = sign | verify
         KeyGenParameterSpec.Builder builder = (new KeyGenParameterSpec.Builder(this.alias, 12)).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"));
         // NONE lets the key sign data that was hashed beforehand; MINIMAL keeps only it and
         // SHA-256.
         switch (mode.ordinal()) {
            case 0:
               builder = builder.setDigests(new String[]{"NONE", "SHA-256", "SHA-384", "SHA-512"});
               break;
            case 1:
               builder = builder.setDigests(new String[]{"NONE", "SHA-256"});
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // A null challenge builds the key without an attestation challenge.
         if (challenge != null) {
            builder.setAttestationChallenge(challenge);
         }

         if (preferStrongBox) {
            builder.setIsStrongBoxBacked(true);
         }

         KeyGenParameterSpec spec = builder.build();

         try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
            kpg.initialize(spec);
            kpg.generateKeyPair();
         } catch (StrongBoxUnavailableException e) {
            throw e;
         } catch (ProviderException e) {
            // Any other provider failure removes the partial entry and retries once with the same
            // spec; a second failure propagates.
            this.deleteKey();
            LogHub.INSTANCE.logError("KeystoreKeyManager", "首次生成失败，重试一次", e);
            KeyPairGenerator retryKpg = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
            retryKpg.initialize(spec);
            retryKpg.generateKeyPair();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Probes the freshly generated key and throws if it is unusable. When STRONGBOX is passed and
    * the probe reads TEE, STRONGBOX is returned, because below API 31 the probe cannot report
    * STRONGBOX. Any other result, including SOFTWARE_UNKNOWN, is returned as is.
    */
   public final SecurityBackend resolveBackend(SecurityBackend preferredIfUnknown) {
      SecurityBackend backend = this.probeBackend();
      if (backend == null) {
         throw new ProviderException("密钥已生成但不可用（探活未通过）");
      } else {
         return preferredIfUnknown == SecurityBackend.STRONGBOX && backend == SecurityBackend.TEE ? preferredIfUnknown : backend;
      }
   }

   // Rethrows checked keystore exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to an erased type parameter is unchecked at run time, so the original throwable
      // propagates unwrapped; the RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
