package app.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands scan results to the scan flow: results whose advertised name (or device name) does not
 * match [nameRegex], or starts with none of [namePrefixes], are dropped when those are set; a
 * failed scan closes the flow.
 */
class BleScanCallback(
    private val nameRegex: Regex?,
    private val producer: ProducerScope<ScanResult>,
    private val namePrefixes: List<String>,
) : ScanCallback() {
    @Suppress("MissingPermission")
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // With no regex and no prefixes set, every result is passed on, named or not.
        if (nameRegex != null || namePrefixes.isNotEmpty()) {
            // Once a filter is set, a result with no name at all is dropped.
            val name = result.scanRecord?.deviceName ?: result.device?.name ?: return
            if (nameRegex != null && !nameRegex.containsMatchIn(name)) return
            // When both filters are set, a name must pass both.
            if (namePrefixes.isNotEmpty() && namePrefixes.none { name.startsWith(it) }) return
        }
        // trySend does not suspend the scan callback; a result is dropped if the flow cannot take
        // it.
        producer.trySend(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        // Batched results go through the same filters, each passed with callbackType 0.
        results.forEach { onScanResult(0, it) }
    }

    override fun onScanFailed(errorCode: Int) {
        // Closing with the exception ends the scan flow with that failure for its collector.
        producer.close(BleException("BLE 扫描失败（errorCode=$errorCode）"))
    }
}
