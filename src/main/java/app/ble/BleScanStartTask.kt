/*
 * Starts a BLE low-latency scan and feeds its results to a producer channel, stopping the scan
 * when that channel closes. A missing adapter, a disabled adapter or a missing scanner closes the
 * producer with a BleStateException and returns without scanning. Filters come from the config's
 * service UUIDs and manufacturer data. The name pattern and prefixes go to the callback. The
 * ScanQuota limiter may delay the start, and the start time is then recorded in its window.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import android.bluetooth.le.ScanResult
import app.compat.DelayPolicy
import app.diagnostics.Base64Utils
import app.diagnostics.LogHub
import app.session.ScanConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

@SuppressLint("MissingPermission")
internal suspend fun BleScanStartTask(

    limiterAndManager: DelayPolicy,
    config: ScanConfig,
    producer: ProducerScope<ScanResult>,
){
    // DelayPolicy kind 10: first = the scan-start limiter, second = the BluetoothManager.
    val bluetoothManager = limiterAndManager.second as BluetoothManager?
    val adapter = bluetoothManager?.adapter
    if (adapter == null) {
        producer.close(
            BleStateException("本设备不支持蓝牙")
        )
        return
    }
    if (!adapter.isEnabled) {
        producer.close(
            BleStateException("蓝牙未开启，请打开蓝牙后重试")
        )
        return
    }
    val scanner = (limiterAndManager.second as BluetoothManager?)?.adapter?.bluetoothLeScanner
    if (scanner == null) {
        producer.close(
            BleStateException("蓝牙刚被关闭，请重新打开后重试")
        )
        return
    }

    val filters = mutableListOf<ScanFilter>()
    // Strings that fail to parse as UUIDs are skipped silently, so a bad entry adds no filter.
    config.serviceUuids.forEach { uuidStr ->
        val pu = runCatching { ParcelUuid.fromString(uuidStr) }.getOrNull()
        if (pu != null) {
            filters += ScanFilter.Builder().setServiceUuid(pu).build()
        }
    }
    // The platform's name filter matches whole names only, so name prefixes are checked on each
    // result by the callback, like the name pattern.
    config.manufacturerId?.let { mid ->
        val prefixBytes = config.manufacturerDataPrefixB64
            ?.let { b64 -> Base64Utils.decode(b64) } ?: ByteArray(0)
        // A mask of 0xFF bytes, as long as the prefix, requires every prefix byte to match
        // exactly; with no prefix, both arrays are empty.
        val mask = ByteArray(prefixBytes.size) { 0xFF.toByte() }
        filters += ScanFilter.Builder()
            .setManufacturerData(mid, prefixBytes, mask)
            .build()
    }
    val settings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
    // An invalid pattern becomes null instead of failing the scan.
    val nameRegex = config.nameRegex?.let { raw ->
        runCatching { raw.toRegex() }.getOrNull()
    }
    val scanCallback = BleScanCallback(nameRegex, producer, config.namePrefixes)

    // Monotonic milliseconds, the same clock used for the quota's timestamps below.
    val now = System.nanoTime() / 1_000_000
    val waitMs = (limiterAndManager.first as ScanQuota).waitMillis(now)
    if (waitMs > 0) {
        LogHub.warn(
            "BleScanner",
            "起扫配额用尽，等待 ${waitMs}ms 后再 startScan（避让系统 30s/5 次限流）",
        )
        delay(waitMs)
    }
    val quota = limiterAndManager.first as ScanQuota
    val startedAt = System.nanoTime() / 1_000_000
    // Record this scan start in the limiter's window
    synchronized(quota) {
        quota.prune(startedAt)
        quota.timestamps.addLast(startedAt)
    }

    LogHub.d("BleScanner", "startScan filters=${filters.size} regex=${config.nameRegex}")
    scanner.startScan(filters, settings, scanCallback)

    // Suspends until the channel is closed or cancelled, then stops the scan using the same
    // callback instance.
    producer.awaitClose { scanner.stopScan(scanCallback) }
}
