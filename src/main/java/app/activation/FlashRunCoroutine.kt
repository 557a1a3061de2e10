package app.activation

import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.Ok
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import security.guard.Blocked
import security.guard.RiskDetectionCoroutine

/** The startFlash job: FlashViewModel launches it; it runs [runFlash] for SN [sn] and firmware [firmware]. */
class FlashRunCoroutine(
  private val model: FlashViewModel,
  private val sn: String,
  private val firmware: FirmwareChoice,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = runFlash(model, sn, firmware)
}

/**
 * Every exit path writes flashBusy = false, so the screen never stays busy after a run or a
 * refusal.
 */
private suspend fun runFlash(model: FlashViewModel, sn: String, firmware: FirmwareChoice) {
    // Environment risk check right before the flash begins; a blocked environment refuses the flash and surfaces the reasons.
    when (val risk = withContext(Dispatchers.IO, RiskDetectionCoroutine(model.environment, null) as suspend CoroutineScope.() -> Any?)) {
      is Blocked -> { model.setState { it.copy(flashBusy = false, blockedReasons = risk.reasons.toList()) }; return }
      else -> {}
    }
    // The start time is captured once so the reducer can measure elapsed time from the same point
    // for the whole run.
    val t0 = System.currentTimeMillis()
    // Events are applied to state through FlashStateReducer while the run goes on. The when below
    // handles only the final outcome.
    when (val outcome = model.flashRun.runFlash(sn, firmware, FlashStateReducer(model, t0))) {
      // 成功: 进度拉满并标记完成
      is Ok -> {
        // Only success sets flashCompleted to true; failure resets it to false, so it reflects the
        // latest run alone.
        model.setState { it.copy(flashBusy = false, flashProgress = 1f,
          flashMessage = "更新完成", flashCompleted = true) }
      }
      is Err -> {
        // Here secureChannelError is replaced, not or-ed. A failure of another category clears it,
        // unlike in the auth and bind jobs.
        val e = outcome.error
        // 失败:复位运行态并写错误;安全通道错误单独标记
        model.setState { it.copy(flashBusy = false, flashError = ErrorMapper.describe(e, "刷写失败，请重试"),
          flashCompleted = false, secureChannelError = e.category == ErrorCategory.SECURE_CHANNEL) }
      }
    }
}
