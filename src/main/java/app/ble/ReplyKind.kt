package app.ble

/** A handshake report is progress (sent once, may be dropped) or final (retried). */
enum class ReplyKind { PROGRESS, FINAL }
