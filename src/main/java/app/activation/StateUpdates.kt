package app.activation

/**
 * Kotlin form of the data-class copy behind the Java [JourneyUiState.copy] (which takes every
 * field plus a keep-mask): named arguments, every field defaults to its current value.
 */
fun JourneyUiState.copy(
  step: FlowStep = this.step,
  activationCode: String = this.activationCode,
  precheckBusy: Boolean = this.precheckBusy,
  precheckError: String? = this.precheckError,
  authorization: AuthorizationUi? = this.authorization,
  sn: String? = this.sn,
  bluetoothPhase: AuthorizationStep = this.bluetoothPhase,
  bluetoothError: String? = this.bluetoothError,
  bluetoothErrorDiagnostic: String? = this.bluetoothErrorDiagnostic,
  pendingBind: PendingBind? = this.pendingBind,
  firmwareBusy: Boolean = this.firmwareBusy,
  firmwareError: String? = this.firmwareError,
  catalog: FirmwareCatalog? = this.catalog,
  firmware: FirmwareChoice? = this.firmware,
  riskConfirmed: Boolean = this.riskConfirmed,
  flashBusy: Boolean = this.flashBusy,
  flashStage: String? = this.flashStage,
  flashProgress: Float? = this.flashProgress,
  flashMessage: String? = this.flashMessage,
  flashError: String? = this.flashError,
  flashCompleted: Boolean = this.flashCompleted,
  blockedReasons: List<*> = this.blockedReasons,
  flashTimings: List<*> = this.flashTimings,
  flashElapsedSec: Float = this.flashElapsedSec,
  flashLogs: List<*> = this.flashLogs,
  secureChannelError: Boolean = this.secureChannelError,
): JourneyUiState = JourneyUiState(
  step, activationCode, precheckBusy, precheckError, authorization, sn, bluetoothPhase,
  bluetoothError, bluetoothErrorDiagnostic, pendingBind, firmwareBusy, firmwareError, catalog,
  firmware, riskConfirmed, flashBusy, flashStage, flashProgress, flashMessage, flashError,
  flashCompleted, blockedReasons, flashTimings, flashElapsedSec, flashLogs, secureChannelError,
)

/** Replaces the state with [update] applied to the current one. */
inline fun FlashViewModel.setState(update: (JourneyUiState) -> JourneyUiState) {
  // update must build its result from its argument, for example it.copy(...), or the other fields
  // are lost. Being inline, a bare return inside update leaves the caller and skips setState.
  setState(update(state))
}
