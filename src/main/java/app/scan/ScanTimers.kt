package app.scan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Timer jobs ScanViewModel launches in its viewModelScope (the Java view model passes these
 * suspend blocks to `launch`).
 */

/**
 * The system allows only a few scan starts per 30 s (ScanQuota.DEFAULT). When the quota is
 * used up, the wait is shown as a countdown of whole seconds in `cooldownSeconds` (the screen
 * shows "系统限制扫描频率，{n}s 后自动开始"), then the scan starts by itself.
 */
fun cooldownJob(waitMillis: Long, viewModel: ScanViewModel): suspend CoroutineScope.() -> Unit = {
    var seconds = ((waitMillis + 999) / 1000).toInt()
    while (seconds > 0) {
        // seconds was rounded up: 1500 ms shows 2, and 1 ms shows 1. A wait of 0 or less skips the
        // loop and starts at once.
        viewModel.cooldownSecondsMutable.value = seconds
        delay(1000)
        seconds--
    }
    viewModel.cooldownSecondsMutable.value = 0
    viewModel.countdownJob = null
    viewModel.startScanning()
}

/**
 * A scan runs for 20 s: `scanSecondsLeft` holds the seconds left (the button shows "停止 {n}s"), and
 * the scan stops when it reaches 0.
 */
fun scanTimerJob(viewModel: ScanViewModel): suspend CoroutineScope.() -> Unit = {
    var seconds = viewModel.scanSecondsLeftMutable.value as Int
    while (seconds > 0) {
        // Counts down from the value the caller set. "as Int" throws if it holds anything else,
        // and a value of 0 or less stops immediately.
        viewModel.scanSecondsLeftMutable.value = seconds
        delay(1000)
        seconds--
    }
    viewModel.stopScanning()
}
