package app.ble

/**
 * Progress of connecting to and authenticating with a vehicle, as the connecting screen shows it
 * (AuthBindingRepository.authState): idle → ChannelOpening → AuthRequesting → (AwaitingCarConfirm) →
 * Authenticating → Authenticated, or AuthFailed.
 */
sealed class AuthState

/** Nothing running. */
data object AuthIdle : AuthState()

/** Fetching the vehicle's credentials and opening the BLE link. */
data object ChannelOpening : AuthState()

/** Asking the vehicle to accept this phone. */
data object AuthRequesting : AuthState()

/** The vehicle waits for the rider to confirm on the vehicle (P / power button). */
data object AwaitingCarConfirm : AuthState()

/** Authenticating over the established channel. */
data object Authenticating : AuthState()

/** The vehicle accepted this phone; the session is kept in BleSessionHolder. */
data object Authenticated : AuthState()

/** The attempt failed; [message] is the user-facing reason. */
data class AuthFailed(val message: String) : AuthState()
