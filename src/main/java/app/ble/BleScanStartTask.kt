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

/**
 * Closes the producer with a BleStateException when Bluetooth is absent, off or has no LE scanner;
 * otherwise scans until the producer closes, then stops the scan.
 */
@SuppressLint("MissingPermission")
internal suspend fun BleScanStartTask(

    purpose: DelayPolicy,
    progress: ScanConfig,
    knownGood: ProducerScope<ScanResult>,
){
    // DelayPolicy kind 10: first = the scan-start limiter, second = the BluetoothManager.
    val cursor = purpose.second as BluetoothManager?
    val user = cursor?.adapter
    if (user == null) {
        knownGood.close(
            BleStateException("本设备不支持蓝牙")
        )
        return
    }
    if (!user.isEnabled) {
        knownGood.close(
            BleStateException("蓝牙未开启，请打开蓝牙后重试")
        )
        return
    }
    // The adapter is fetched again because it can be switched off between the enabled check and
    // this call, which leaves the LE scanner null.
    val host = (purpose.second as BluetoothManager?)?.adapter?.bluetoothLeScanner
    if (host == null) {
        knownGood.close(
            BleStateException("蓝牙刚被关闭，请重新打开后重试")
        )
        return
    }

    val emit = mutableListOf<ScanFilter>()
    progress.serviceUuids.forEach { uuidStr ->
        val pu = runCatching { ParcelUuid.fromString(uuidStr) }.getOrNull()
        if (pu != null) {
            emit += ScanFilter.Builder().setServiceUuid(pu).build()
        }
    }
    // The platform's name filter matches whole names only, so name prefixes are checked on each
    // result by the callback, like the name pattern.
    progress.manufacturerId?.let { mid ->
        val prefixBytes = progress.manufacturerDataPrefixB64
            ?.let { b64 -> Base64Utils.decode(b64) } ?: ByteArray(0)
        // An all-0xFF mask makes every prefix byte an exact match; an empty or missing prefix
        // matches on the manufacturer id alone.
        val mask = ByteArray(prefixBytes.size) { 0xFF.toByte() }
        emit += ScanFilter.Builder()
            .setManufacturerData(mid, prefixBytes, mask)
            .build()
    }
    val filters: List<ScanFilter> = emit
    val settings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
    val nameRegex = progress.nameRegex?.let { raw ->
        runCatching { raw.toRegex() }.getOrNull()
    }
    val symbolWrapper = BleScanCallback(nameRegex, knownGood, progress.namePrefixes)

    val now = System.nanoTime() / 1_000_000
    val waitMs = (purpose.first as EnrollLambda).waitMillis(now)
    // Waits out the limiter's window so the system does not throttle repeated startScan calls.
    if (waitMs > 0) {
        LogHub.warn(
            "BleScanner",
            "起扫配额用尽，等待 ${waitMs}ms 后再 startScan（避让系统 30s/5 次限流）",
        )
        delay(waitMs)
    }
    val purposeWrapper = purpose.first as EnrollLambda
    val startedAt = System.nanoTime() / 1_000_000
    // Record this scan start in the limiter's window
    synchronized(purposeWrapper) {
        // Prune and append under the limiter's lock so a concurrent caller sees a consistent
        // window.
        purposeWrapper.prune(startedAt)
        purposeWrapper.timestamps.addLast(startedAt)
    }

    LogHub.d("BleScanner", "startScan filters=${filters.size} regex=${progress.nameRegex}")
    host.startScan(filters, settings, symbolWrapper)

    // Suspends until the consumer closes, and stopScan runs on every close path, including
    // cancellation.
    knownGood.awaitClose { host.stopScan(symbolWrapper) }
}
