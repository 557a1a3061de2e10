package app.activation

import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.Ok
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The connect + authenticate job FlashViewModel.onSnEntered launches for vehicle [sn]. A code that
 * is not bound yet goes to AwaitBindConfirm with the PendingBind; a bound one goes straight to
 * firmware selection. On failure the device step returns to SelectDevice with the error.
 * ([completion] is the constructor's unused continuation slot.)
 */
class CarAuthCoroutine(
  private val viewModel: FlashViewModel,
  private val sn: String,
  private val authorization: AuthorizationUi,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.bleAuth.authenticate(sn)
    // The job is cleared before the phase check, so a dropped result still frees the active job.
    viewModel.activeJob = null
    // If the phase left Authing while authenticating, the result is stale and no state is written.
    if (viewModel.state.bluetoothPhase != AuthorizationStep.Authing) return
    when (result) {
      is Ok -> {
        if (authorization.boundSn == null) {
          viewModel.setState {
            // The cast assumes an Ok from authenticate always carries a PendingBind.
            it.copy(bluetoothPhase = AuthorizationStep.AwaitBindConfirm, pendingBind = result.value as PendingBind,
              bluetoothError = null, bluetoothErrorDiagnostic = null)
          }
        } else {
          FlashViewModel.resetToSelection(viewModel)
        }
      }
      is Err -> {
        val e = result.error
        viewModel.setState {
          it.copy(bluetoothPhase = AuthorizationStep.SelectDevice, pendingBind = null,
            bluetoothError = ErrorMapper.describe(e, "连接车辆失败，请重试"),
            bluetoothErrorDiagnostic = e.toString() + (e.cause?.let { c -> "\n" + app.network.dto.ThrowableFormatKt.formatThrowable(c) } ?: ""),
            secureChannelError = it.secureChannelError || e.category == ErrorCategory.SECURE_CHANNEL)
        }
      }
    }
  }
}

/**
 * The bind job FlashViewModel.confirmBind launches: reports the bind of the current activation
 * code to [pending]'s vehicle; then the code counts as bound to it and the journey moves to
 * firmware selection. On failure the vehicle is disconnected and the device step shows the error.
 */
class ConfirmBindCoroutine(
  private val viewModel: FlashViewModel,
  private val pending: PendingBind,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The code is read when the job runs, not when it was launched.
    val code = viewModel.state.activationCode
    val result = viewModel.bleAuth.bindAuth(pending.sn, pending.sessionId, pending.passwordId, code)
    viewModel.activeJob = null
    when (result) {
      is Err -> {
        // A failed bind drops the vehicle session, so the device step starts again with none open.
        viewModel.bleAuth.activation.reset()
        viewModel.setState {
          it.copy(bluetoothPhase = AuthorizationStep.SelectDevice, pendingBind = null,
            bluetoothError = ErrorMapper.describe(result.error, "绑定车辆失败，请重试"),
            bluetoothErrorDiagnostic = result.error.toString(),
            secureChannelError = it.secureChannelError || result.error.category == ErrorCategory.SECURE_CHANNEL)
        }
      }
      else -> {
        viewModel.setState { state ->
          state.copy(authorization = state.authorization?.let { AuthorizationUi(it.flashRemaining, it.restoreRemaining, pending.sn) })
        }
        FlashViewModel.resetToSelection(viewModel)
      }
    }
  }
}
