package app.flash

import app.ble.AuthSession
import app.ble.UpdateStep
import app.ble.OtaTransferCoroutine
import kotlinx.coroutines.coroutineScope

class ChunkSendContinuation(
  private val channel: AuthSession,
  private val chunkIndex: Int,
  private val chunkCount: Int,
  private val chunkSize: Int,
  private val reporter: ForwardingMapper,
  private val onProgress: UiEventHandler,
) {
  /**
   * Each call starts its own scope, so the transfer coroutines for this chunk finish, or fail
   * together, before the call returns.
   */
  suspend fun invoke(data: ByteArray) =
    coroutineScope(
      OtaTransferCoroutine(
        chunkCount,
        data,
        chunkSize,
        channel,
        // onLog: the verbose OTA log; onPhase: UpdateStep -> FlashPhase through the handler.
        LambdaDispatcher(0) as (String) -> Unit,
        chunkIndex,
        LambdaAdapter(0, onProgress) as (UpdateStep) -> Unit,
        ProgressCalculator(reporter) as (Int, Int) -> Unit,
      ),
    )
}
