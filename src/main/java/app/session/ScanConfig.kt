package app.session

/**
 * What a BLE scan looks for (from the server's scan settings, ScanDto): service UUIDs, exact
 * advertised names, a name pattern and a manufacturer-data prefix. Filters are OR-ed.
 */
class ScanConfig(
    @JvmField val serviceUuids: List<String> = emptyList(),
    @JvmField val namePrefixes: List<String> = emptyList(),
    @JvmField val nameRegex: String? = null,
    @JvmField val manufacturerId: Int? = null,
    @JvmField val manufacturerDataPrefixB64: String? = null,
)
