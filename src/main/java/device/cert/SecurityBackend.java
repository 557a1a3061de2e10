/*
 * Where a key lives: StrongBox, the trusted environment, or unknown.
 */
package device.cert;

public enum SecurityBackend {
   STRONGBOX,
   TEE,
   SOFTWARE_UNKNOWN;
}
