package app.ble

/**
 * Scan-start limiter: Android throttles an app that starts BLE scans more
 * than 5 times in 30 s, so starts are recorded here and a new one waits until the oldest start in
 * the window has left it. Times are monotonic milliseconds (System.nanoTime() / 1_000_000).
 */
class ScanQuota(
    private val maxStarts: Int = 5,
    private val windowMs: Long = 30_000L,
) {
    /** Start times inside the window, oldest first. Callers append under this object's lock. */
    @JvmField
    val timestamps: ArrayDeque<Long> = ArrayDeque()

    /** Drops the start times that are no longer inside the window ending at [now]. */
    fun prune(now: Long) {
        synchronized(this) {
            // Uses >=, so a start exactly windowMs old is already outside the window.
            while (timestamps.isNotEmpty() && now - timestamps.first() >= windowMs) {
                timestamps.removeFirst()
            }
        }
    }

    /** How long a new start has to wait at [now]; 0 when a start is allowed right away. */
    fun waitMillis(now: Long): Long {
        synchronized(this) {
            // The nested lock in prune is the same monitor and Java monitors are reentrant, so
            // this does not block.
            prune(now)
            // Only reads the quota; a start counts once the caller appends it to timestamps.
            if (timestamps.size < maxStarts) {
                return 0L
            }
            // With 5 starts, the oldest at 1_000 and now at 20_000: wait 1_000 + 30_000 - 20_000 =
            // 11_000 ms.
            return (timestamps.first() + windowMs - now).coerceAtLeast(0L)
        }
    }

    /** Time left until the next start is allowed, for the scan screen's countdown. */
    fun remainingMillis(now: Long): Long = waitMillis(now)

    companion object {
        /** The app-wide limiter shared by every scan. */
        @JvmField
        val DEFAULT: ScanQuota = ScanQuota()
    }
}
