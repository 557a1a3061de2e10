/*
 * Coordinates flashing one vehicle. It first requests a dispatch ticket using the saved activation
 * code and the environment-check mask. It then downloads and loads the firmware and writes it
 * through the flasher, forwarding phase, stage and progress events to the reducer. Failures before
 * a ticket exists come back as Err without any report. Once a ticket exists, success, failure and
 * cancellation are each reported with the last stage reached, and reporting failures are only
 * logged.
 */
package app.flash

import app.activation.FirmwareChoice
import app.activation.FlashPhase
import app.activation.FlashStateReducer
import app.activation.PhaseEnd
import app.activation.PhaseStart
import app.activation.Stage
import app.ble.auth.SecureSession
import app.codes.CodeStore
import app.diagnostics.DomainError
import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.LogHub
import app.diagnostics.Ok
import app.diagnostics.Result
import app.network.dto.ApiClient
import app.network.dto.DispatchRequestDto
import app.network.dto.DispatchResponseDto
import app.network.dto.ReportRequestDto
import app.compat.DelayPolicy
import app.firmware.FirmwareImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FlashCoordinator(
  val api: ApiClient,
  private val flasher: OtaFlasher,
  private val guard: SecureSession,
  private val codes: CodeStore,
) {

  /**
   * runCatching covers both building and sending the request, so any throwable, including one
   * raised while creating the DTO, is logged with status and stage and never reaches the caller.
   */
  suspend fun reportStatus(ticket: String, status: String, stage: String?, detail: String?) {
    runCatching {
      val req = ReportRequestDto.create(status, stage, detail)
      api.report(ticket, req)
    }
      .onFailure {
        LogHub.error("FlashCoordinator", "刷机结果上报失败（status=$status stage=$stage）：${it.message}", it)
      }
  }

  suspend fun runFlash(
    serial: String,
    choice: FirmwareChoice,
    onFlashEvent: FlashStateReducer,
  ): Result {
    onFlashEvent(PhaseStart(FlashPhase.DISPATCH, System.currentTimeMillis()))
    onFlashEvent(Stage("申请刷机票据…"))
    // A missing activation code is thrown inside the try, so it comes back as an Err rather than
    // escaping the call (cancellation still propagates); no ticket exists yet, so nothing is
    // reported.
    val dispatched = try {
      Ok(
        api.dispatch(
          serial,
          // DispatchRequestDto(firmwareId, hwRev, kind, activationCode, detectMask): the chosen
          // firmware, the hardware revision, the OTA kind key, the saved code and the
          // environment-check mask.
          DispatchRequestDto(
            choice.id,
            choice.hwRev,
            choice.kind.key,
            codes.authCodeFor(serial) ?: throw IllegalArgumentException("缺少该车的授权码，请重新输入授权码"),
            guard.detect(),
          ),
        ),
      )
    } catch (cancelled: CancellationException) {
      throw cancelled
    } catch (throwable: Throwable) {
      // The category falls back to TRANSPORT when the mapper finds none. The message falls back to
      // the exception's simple class name, then to the literal "error".
      Err(
        DomainError(
          ErrorMapper.categoryOf(throwable) ?: ErrorCategory.TRANSPORT,
          throwable.message ?: throwable::class.simpleName ?: "error",
          throwable,
          ErrorMapper.codeOf(throwable),
          null,
        ),
      )
    }
    // Either unwraps the ticket response or returns the dispatch error as is, before DISPATCH is
    // ended or any later phase starts.
    val dispatch = when (dispatched) {
      is Ok -> dispatched.value as DispatchResponseDto
      is Err -> return Err(dispatched.error)
      else -> throw NoWhenBranchMatchedException()
    }

    onFlashEvent(PhaseEnd(FlashPhase.DISPATCH, System.currentTimeMillis()))
    LogHub.info("FlashCoordinator", "dispatch 领票成功 version=${dispatch.firmwareVersion} size=${dispatch.size}")
    // Last stage reached; reported together with the final outcome.
    var failedStage = "dispatch"

    // run gives this block a label, so a load failure can leave through return@run and still reach
    // the outcome report below, whereas a plain return would skip it.
    val result: Result = run {
      try {
        onFlashEvent(PhaseStart(FlashPhase.DOWNLOAD, System.currentTimeMillis()))
        onFlashEvent(Stage("下载固件…"))
        failedStage = "download"
        val download = DelayPolicy(this@FlashCoordinator, 1, dispatch)
        onFlashEvent(PhaseEnd(FlashPhase.DOWNLOAD, System.currentTimeMillis()))

        onFlashEvent(PhaseStart(FlashPhase.VERIFY, System.currentTimeMillis()))
        onFlashEvent(Stage("校验固件签名…"))
        failedStage = "verify"
        onFlashEvent(PhaseEnd(FlashPhase.VERIFY, System.currentTimeMillis()))

        // Loading runs after the VERIFY phase has already ended. If it yields Err, the run block
        // exits while failedStage is still "verify", so that is the stage reported as failed.
        val image = when (val downloaded = DelayPolicy(download).loadFirmware()) {
          is Ok -> downloaded.value as FirmwareImage
          is Err -> return@run Err(downloaded.error)
          else -> throw NoWhenBranchMatchedException()
        }
        // Phase changes of the transfer go through EventDispatcher (PhaseEnd of the previous,
        // PhaseStart of the new phase); UpdateStep maps onto FlashPhase in LambdaAdapter 0.
        val emitter = EventDispatcher(onFlashEvent)

        // The finally runs on success, error and cancellation alike, so the open phase is closed
        // and the image released before the outer catch reports an abort.
        try {
          onFlashEvent(Stage("开始刷写…"))
          failedStage = "flash"
          flasher.flashFirmware(
            firmware = image,
            request = FlashRequest(
              serialNumber = serial,
              fwType = choice.fwType,
              ota = choice.ota,
            ),
            options = FlashOptions(),
            onProgress = { done, total -> ProgressCalculator(ForwardingMapper(0, onFlashEvent)).invoke(done, total) },
            onPhase = { step ->
              LambdaAdapter(
                0,
                UiEventHandler(1, emitter, EventDispatcher::class.java, "onPhase", "onPhase(Lapp/activation/FlashPhase;)V", 0, 0),
              ).invoke(step)
            },
          )
        } finally {
          emitter.closeActivePhase()
          image.release()
        }
      } catch (cancelled: CancellationException) {
        // The abort is still reported while the coroutine is being cancelled.
        withContext(NonCancellable) {
          // failedStage names the step in progress when cancelled; for example, it is "flash" if
          // the transfer was running.
          reportStatus(dispatch.ticket, "aborted", failedStage, cancelled.message)
        }
        // Rethrowing keeps the cancellation going and skips the outcome report below, so only
        // "aborted" is sent.
        throw cancelled
      }
    }

    // On Ok, failedStage has reached "flash" and is sent with "success". On Err, the error's
    // message is sent with "failed".
    when (result) {
      is Ok -> reportStatus(dispatch.ticket, "success", failedStage, null)
      is Err -> reportStatus(dispatch.ticket, "failed", failedStage, result.error.message)
      else -> throw NoWhenBranchMatchedException()
    }
    return result
  }

}
