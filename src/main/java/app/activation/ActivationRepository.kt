package app.activation

import app.codes.CodeStore
import app.diagnostics.DomainError
import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.Ok
import app.diagnostics.Result
import app.network.dto.ApiClient
import app.network.dto.FirmwareListRequestDto
import kotlinx.coroutines.CancellationException

/** 按车辆取授权码，拉取该车授权的固件通道列表。 */
class ActivationRepository(
  private val api: ApiClient,
  private val codes: CodeStore,
) {
  /**
   * Every failure, including a missing auth code, is returned as Err and never thrown, so callers
   * only need to branch on the Result; cancellation propagates.
   */
  suspend fun loadCatalog(sn: String): Result =
    try {
      // A missing auth code is thrown here so it reaches the same catch and becomes an Err before
      // any network call is made.
      val authCode = codes.authCodeFor(sn)
        ?: throw IllegalArgumentException("缺少该车的授权码，请重新输入授权码")
      val response = api.firmwareList(sn, FirmwareListRequestDto(authCode))
      // 无法识别固件类型的条目直接过滤；空白的可选文本按 null 处理
      val fws = response.firmwares.mapNotNull { f ->
        val kind = FirmwareKindKt.findKind(f.kind) ?: return@mapNotNull null
        FirmwareChoice(
          /* id = */ f.id, /* version = */ f.version,
          /* versionDisplay = */ f.versionDisplay?.takeIf { it.isNotBlank() },
          /* name = */ f.name, /* description = */ f.description, /* kind = */ kind,
          /* fwType = */ f.fwType?.takeIf { it.isNotBlank() }, /* sizeBytes = */ f.size, /* hwRev = */ f.hwRev,
          // 条目附带的 OTA 元数据
          /* ota = */ OtaMeta(f.boardTarget, f.iapLength, f.transMode, f.verifyCode),
        )
      }
      // The remaining flash and restore counts come straight from the server response and are not
      // recalculated here.
      Ok(FirmwareCatalog(ArrayList(fws), response.flashRemaining, response.restoreRemaining))
    } catch (c: CancellationException) {
      throw c
    } catch (t: Throwable) {
      // Unmapped exceptions fall back to TRANSPORT, and the message falls back to the class name,
      // then "error", so it is never null.
      Err(DomainError(ErrorMapper.categoryOf(t) ?: ErrorCategory.TRANSPORT, t.message ?: t::class.simpleName ?: "error", t, ErrorMapper.codeOf(t), null))
    }
}
