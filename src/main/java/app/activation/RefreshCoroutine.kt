package app.activation

import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.Ok
import security.guard.Blocked

private suspend fun refresh(model: FlashViewModel, key: String, item: FirmwareChoice) {
    // Environment risk check right before the flash begins; a blocked environment refuses the flash and surfaces the reasons.
    when (val risk = model.riskGuard.evaluate()) {
      is Blocked -> { model.setState { it.copy(isFlashing = false, riskReasons = risk.reasons) }; return }
      else -> {}
    }
    // The start time is captured once so the reducer can measure elapsed time from the same point
    // for the whole run.
    val t0 = System.currentTimeMillis()
    when (val outcome = model.flashRun.runFlash(key, item, FlashStateReducer(model, t0))) {
      // 成功: 进度拉满并标记完成
      is Ok -> {
        // Only success sets natVerified to true; failure resets it to false, so it reflects the
        // latest run alone.
        model.setState { it.copy(isFlashing = false, flashProgress = 1f,
          flashStatus = "更新完成", natVerified = true) }
      }
      is Err -> {
        val e = outcome.error
        // 失败:复位运行态并写错误;安全通道错误单独标记
        model.setState { it.copy(isFlashing = false, flashError = Logger.errorMessage(e, "刷写失败，请重试"),
          natVerified = false, secureChannelError = e.type == ErrorCategory.SECURE_CHANNEL) }
      }
    }
}
