package device.cert;

/**
 * Outcome of {@link AttestedCertStore#generateAttestedKey}: {@link Ok} with the backend the key
 * ended up in, or {@link Failed} with every attempt. Sealed, so a Kotlin {@code when} over the two
 * is exhaustive.
 */
public sealed interface AttestationResult permits Ok, Failed {
}
