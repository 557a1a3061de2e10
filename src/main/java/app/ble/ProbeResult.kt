package app.ble

/** How the vehicle answered a handshake step (the report's `result`). */
enum class ProbeResult { ACCEPTED, PENDING, REJECTED, NO_REPLY }
