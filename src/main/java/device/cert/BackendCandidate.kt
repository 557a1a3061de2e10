package device.cert

/**
 * One way of creating the identity key, tried by [selection.selectBackend] in list order.
 * [create] deletes any old key, generates a new one and returns the [SecurityBackend] it ended up
 * in (typed `Any?` so the merged Java lambdas such as [KeyCreationAction] fit); it throws when
 * generation fails.
 */
class BackendCandidate(
    val name: String,
    val create: () -> Any?,
) {
    /**
     * Shows only the name; the create lambda is left out.
     */
    override fun toString(): String = "BackendCandidate($name)"
}
