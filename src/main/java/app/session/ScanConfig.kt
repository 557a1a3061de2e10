package app.session

/**
 * What a BLE scan looks for (from the server's scan settings, ScanDto): service UUIDs and a
 * manufacturer-data prefix (platform filters, OR-ed), then name prefixes and a name pattern, checked
 * on each result.
 */
class ScanConfig(
    @JvmField val serviceUuids: List<String> = emptyList(),
    @JvmField val namePrefixes: List<String> = emptyList(),
    @JvmField val nameRegex: String? = null,
    @JvmField val manufacturerId: Int? = null,
    @JvmField val manufacturerDataPrefixB64: String? = null,
)
