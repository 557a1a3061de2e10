package app.ble

/** Where the vehicle handshake is (BleAuthProtocol.state): pre-communication, set password (and its retry), auth. */
enum class ProtocolState { IDLE, PRE_COMM, SET_PWD, SET_PWD_RETRY, AUTH }
