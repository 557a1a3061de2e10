package app.flash

import app.activation.FlashPhase
import app.ble.OtaProtocol
import app.ble.OtaTransferCoroutine
import kotlinx.coroutines.coroutineScope

class ChunkSendContinuation(
  private val channel: OtaProtocol,
  private val chunkIndex: Int,
  private val chunkCount: Int,
  private val chunkSize: Int,
  private val reporter: ForwardingMapper,
  private val onProgress: (FlashPhase) -> Unit,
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
        LambdaAdapter(0),
        chunkIndex,
        LambdaDispatcher(0, onProgress),
        ProgressCalculator(reporter),
      ),
    )
}
