package app.activation

import app.ble.AuthFailed
import app.ble.AuthIdle
import app.ble.AuthState
import app.ble.Authenticated
import app.ble.ChannelOpening
import app.ble3.BleSessionHolder
import app.ble3.HandshakeOrchestrator
import app.diagnostics.DomainError
import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorMapper
import app.diagnostics.Ok
import app.diagnostics.Result
import app.network.dto.ApiClient
import app.network.dto.BleAuthReportRequestDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Connects to and authenticates with a vehicle (through [handshake]) and binds an activation code
 * to it. Publishes the progress as [authState] and the SN of the open BLE session as [connectedSn].
 */
class AuthBindingRepository(
  @JvmField val sessionHolder: BleSessionHolder,
  private val handshake: HandshakeOrchestrator,
  private val api: ApiClient,
  /** Shared with the handshake, which may publish its intermediate states here. */
  @JvmField val states: MutableStateFlow<AuthState> = MutableStateFlow(AuthIdle),
) {
  /** Progress of the current connect/auth attempt. */
  @JvmField val authState: StateFlow<AuthState> = states.asStateFlow()

  /** SN of the vehicle whose session is open, null when none. */
  @Suppress("UNCHECKED_CAST")
  @JvmField val connectedSn: StateFlow<String?> = sessionHolder.activeSn as StateFlow<String?>

  /** The current vehicle authorization: reset() drops it (leaving the vehicle or restarting). */
  @JvmField val activation = Activation()

  inner class Activation {
    /** Closes the vehicle session and returns the auth state to idle. */
    fun reset() {
      // The session is released before the state turns idle, so anyone seeing AuthIdle finds no
      // open session.
      sessionHolder.release()
      states.value = AuthIdle
    }
  }

  /**
   * Connects to vehicle [sn] and authenticates. Ok(PendingBind) carries the session/password ids
   * needed by [bindAuth]; Err the failure (the state shows AuthFailed).
   */
  suspend fun authenticate(sn: String): Result {
    // This is set before the handshake suspends, so progress shows at once. The handshake may
    // publish later states into the same flow.
    states.value = ChannelOpening
    val outcome = try {
      handshake.performHandshake(sn)
    } catch (c: CancellationException) {
      // A cancelled attempt goes back to idle and is rethrown rather than turned into an Err, so
      // no ChannelOpening is left behind.
      states.value = AuthIdle
      throw c
    } catch (t: Throwable) {
      // Failures the mapper cannot classify count as BLE. The message falls back to the class
      // name, then "error".
      Err(DomainError(ErrorMapper.categoryOf(t) ?: ErrorCategory.BLE, t.message ?: t::class.simpleName ?: "error", t, ErrorMapper.codeOf(t), null))
    }
    // Any outcome that is not an Err counts as authenticated. This overwrites whatever state the
    // handshake published last.
    states.value = when (outcome) {
      is Err -> AuthFailed(ErrorMapper.describe(outcome.error, "连接车辆失败，请重试"))
      else -> Authenticated
    }
    return outcome
  }

  /**
   * Binds activation [code] to vehicle [sn] for good: the auth report of session [sessionId] with
   * confirm_bind set. Ok(Unit) when the server took it.
   */
  suspend fun bindAuth(sn: String, sessionId: String, passwordId: String?, code: String): Result {
    // Stays TRANSPORT when the mapper gives no category for the failure.
    var category = ErrorCategory.TRANSPORT
    return try {
      // Returns Ok(Unit) whenever sendAuthReport returns without throwing. Its return value is not
      // inspected.
      api.sendAuthReport(sn, BleAuthReportRequestDto(sessionId, passwordId, "auth", "success", code, true, 0))
      Ok(Unit)
    } catch (c: CancellationException) {
      throw c
    } catch (t: Throwable) {
      category = ErrorMapper.categoryOf(t) ?: category
      Err(DomainError(category, t.message ?: t::class.simpleName ?: "error", t, ErrorMapper.codeOf(t), null))
    }
  }
}
