package app.lazy

/**
 * Vehicle images bundled with the app, by the catalog's asset key. This build ships none, so every
 * key resolves to null and the scan list shows its fallback icon.
 */
object LazyFactory {
    private val bundled: Map<String, Any> = emptyMap()

    @JvmStatic
    fun resolveOrNull(assetKey: String): Any? = bundled[assetKey]
}
