package app.activation

import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.Ok
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The firmware-list load FlashViewModel.loadFirmwares launches for vehicle [sn]: stores the catalog
 * or the error and clears firmwareBusy. ([completion] is the constructor's unused continuation
 * slot.)
 */
class LoadFixedListCoroutine(
  private val viewModel: FlashViewModel,
  private val sn: String,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Every branch clears firmwareBusy, including a result that is neither Ok nor Err, so the
   * loading flag never outlives the call.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    when (val result = viewModel.firmware.loadCatalog(sn)) {
      is Ok -> viewModel.setState {
        it.copy(firmwareBusy = false, firmwareError = null, catalog = result.value as FirmwareCatalog)
      }
      is Err -> viewModel.setState {
        // This only ever turns the secure-channel flag on: an earlier true survives, and failures
        // of other categories keep the old value.
        it.copy(firmwareBusy = false, firmwareError = ErrorMapper.describe(result.error, "获取固件列表失败，请重试"),
          secureChannelError = it.secureChannelError || result.error.category == ErrorCategory.SECURE_CHANNEL)
      }
      else -> viewModel.setState { it.copy(firmwareBusy = false) }
    }
  }
}
