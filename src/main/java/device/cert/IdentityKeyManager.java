package device.cert;

/**
 * The identity key manager used for enrollment (CSR and request signing). It declares no members:
 * callers cast to {@link KeystoreKeyManager}, the only implementation, to reach the keystore.
 */
public interface IdentityKeyManager {
}
