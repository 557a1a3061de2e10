/*
 * Runs one OTA transfer of a firmware byte array inside a coroutine scope. OtaTransferCoroutine
 * receives the IAP length, protocol version, session and board id, plus log, phase and progress
 * callbacks built from the stored reporter and flash-event handler. The call suspends until that
 * transfer block finishes.
 */
package app.flash

import app.ble.AuthSession
import app.ble.UpdateStep
import app.ble.OtaTransferCoroutine
import kotlinx.coroutines.coroutineScope

class ChunkSendContinuation(
  private val session: AuthSession,
  private val boardId: Int,
  private val iapLength: Int,
  private val protocolVersion: Int,
  private val reporter: ForwardingMapper,
  private val flashEvents: UiEventHandler,
) {
  suspend fun invoke(data: ByteArray) =
    coroutineScope(
      OtaTransferCoroutine(
        iapLength,
        data,
        protocolVersion,
        session,
        // onLog: the verbose OTA log; onPhase: UpdateStep -> FlashPhase through the handler.
        LambdaDispatcher(0) as (String) -> Unit,
        boardId,
        LambdaAdapter(0, flashEvents) as (UpdateStep) -> Unit,
        ProgressCalculator(reporter) as (Int, Int) -> Unit,
      ),
    )
}
