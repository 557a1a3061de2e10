package app.activation

import app.ble.auth.SecureSession
import app.diagnostics.DomainError
import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.Ok
import app.diagnostics.Result
import app.network.dto.EnrollClient
import app.network.dto.EnrollOutcome
import app.network.dto.EnrollParams
import app.scan.ScanCache
import kotlinx.coroutines.CancellationException

/**
 * Enrolls this phone with the backend for an activation code; the enroll answer doubles as the
 * code's precheck (status, quotas, bound SN). The vehicle catalog that comes with it feeds the
 * scan list's cache.
 */
class DeviceEnrollmentUseCase(
  private val client: EnrollClient,
  private val session: SecureSession,
  private val scanCache: ScanCache,
) {
  /**
   * Ok(PrecheckOutcome) when the server answered, whatever the code's status; Err for failures
   * (network, attestation, crypto). Cancellation is not turned into an Err.
   */
  suspend fun enroll(code: String): Result =
    try {
      // If enroll returns anything else, the cast throws ClassCastException, which the catch below
      // turns into an Err.
      val outcome = client.enroll(code, EnrollParams(client, session, null)) as EnrollOutcome
      // The cache is replaced before Ok is built, so a throwing replaceEntries makes the whole
      // enroll an Err.
      scanCache.replaceEntries(outcome.vehicleCatalog)
      Ok(outcome.activation)
    } catch (c: CancellationException) {
      throw c
    } catch (t: Throwable) {
      // Failures the mapper does not classify count as TRANSPORT.
      Err(DomainError(ErrorMapper.categoryOf(t) ?: ErrorCategory.TRANSPORT, t.message ?: t::class.simpleName ?: "error", t, ErrorMapper.codeOf(t), null))
    }
}
