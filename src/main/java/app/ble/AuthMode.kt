package app.ble

/** Which handshake step a final auth report describes. */
enum class AuthMode { SET_PWD, AUTH }
