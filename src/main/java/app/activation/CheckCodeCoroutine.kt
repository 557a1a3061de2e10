/*
 * Checks the activation code currently in the model's state through model.activation.enroll and
 * turns the result into a state update. A passing status moves the flow to the Bluetooth
 * device-selection step with the remaining quotas, while any other status or an Err leaves the
 * step unchanged and writes a message to precheckError.
 */
package app.activation

import app.diagnostics.Err
import app.diagnostics.Ok
import app.network.dto.PrecheckStatus
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.network.dto.PrecheckOutcome
import kotlinx.coroutines.CoroutineScope

/** The submitCode job: FlashViewModel launches it; it runs [checkCode]. */
class CheckCodeCoroutine(private val model: FlashViewModel) : suspend (CoroutineScope) -> Unit {
  /**
   * The given scope is not used; the call only runs checkCode for this model.
   */
  override suspend fun invoke(scope: CoroutineScope) = checkCode(model)
}

/**
 * Every branch clears precheckBusy, so the busy state always ends once the check returns.
 */
private suspend fun checkCode(model: FlashViewModel) {
    // 预校验当前输入的授权码
    when (val result = model.activation.enroll(model.state.activationCode)) {
      is Ok -> {
        // Any other value type makes this cast throw out of the coroutine.
        val out = result.value as PrecheckOutcome
        // Quotas are clamped at zero: flashLimit 3 with flashUsed 5 gives 0, not -2.
        when (out.status) {
          // 授权通过(OK/USED 均放行) → 进入蓝牙选设备
          PrecheckStatus.OK, PrecheckStatus.USED -> {
            // 剩余额度 = 总额 - 已用，最小为 0
            model.setState { it.copy(step = FlowStep.Bluetooth, precheckBusy = false,
              authorization = AuthorizationUi(
                /* flashRemaining = */ (out.flashLimit - out.flashUsed).coerceAtLeast(0),
                /* restoreRemaining = */ (out.restoreLimit - out.restoreUsed).coerceAtLeast(0),
                /* boundSn = */ out.boundSn), bluetoothPhase = AuthorizationStep.SelectDevice) }
          }
          PrecheckStatus.INVALID -> model.setState { it.copy(precheckBusy = false, precheckError = "授权码不存在，请核对后重试") }
          PrecheckStatus.EXPIRED -> model.setState { it.copy(precheckBusy = false, precheckError = "该授权码已过期") }
          PrecheckStatus.REVOKED -> model.setState { it.copy(precheckBusy = false, precheckError = "该授权码已被撤销") }
          PrecheckStatus.USED -> model.setState { it.copy(precheckBusy = false, precheckError = "该授权码已被使用") }
          else -> model.setState { it.copy(precheckBusy = false, precheckError = "授权码无效") }
        }
      }
      is Err -> {
        // The copy only changes the error fields, so the typed activation code stays in place.
        val e = result.error
        // 失败:只写错误,保留输入的授权码
        model.setState { it.copy(precheckBusy = false, precheckError = ErrorMapper.describe(e, "授权校验失败，请重试"),
          secureChannelError = e.category == ErrorCategory.SECURE_CHANNEL) }
      }
    }
}
