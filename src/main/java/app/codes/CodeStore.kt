package app.codes

/**
 * Activation codes by vehicle SN, kept in memory while the app runs. Writers put into [entries]
 * under [lock].
 */
class CodeStore {
    @JvmField
    val lock = Any()

    @JvmField
    val entries: MutableMap<String, String> = HashMap()

    /** The activation code saved for [sn], or null when none was saved. */
    fun authCodeFor(sn: String): String? = synchronized(lock) { entries[sn] }
}
