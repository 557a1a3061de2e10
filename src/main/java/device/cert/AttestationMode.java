/*
 * Selects how many digests a generated key allows: FULL four, MINIMAL two.
 */
package device.cert;

public enum AttestationMode {
   FULL,
   MINIMAL;
}
