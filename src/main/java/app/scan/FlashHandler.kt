package app.scan

import android.bluetooth.le.ScanResult
import app.ble.BleScanStartTask
import app.compat.DelayPolicy
import app.session.ScanConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The scan job of [ScanViewModel.startScanning]: BLE scan results become vehicles (DelayPolicy
 * kind 7), each is saved and published (SaveDeviceCoroutine), and a failure ends the scan with its
 * message (ScanErrorCoroutine).
 */
class FlashHandler(private val viewModel: ScanViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The casts make the untyped DelayPolicy flow and the merged lambdas fit the operators.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // BleScanStartTask gets the producer scope and emits results into it. onEach comes before
        // catch, so a save failure also ends the scan through ScanErrorCoroutine. collect() runs
        // until the flow ends or the scope is cancelled.
        val results: Flow<ScanResult> = callbackFlow { BleScanStartTask(viewModel.discovery.store, ScanConfig(), this) }
        (DelayPolicy(results, 7, viewModel.discovery) as Flow<Any?>)
            .onEach(SaveDeviceCoroutine(viewModel, null) as suspend (Any?) -> Unit)
            .catch(ScanErrorCoroutine(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect()
    }
}
