package app.main

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.keystore.AndroidKeyStoreStandIn
import java.time.Duration

/**
 * Launches MainActivity with frames paced by the clock (Compose's endless spinners would otherwise
 * keep the main looper busy for ever).
 */
fun launch(): MainActivity {
    AndroidKeyStoreStandIn.install()
    // Settings point at this machine: no DNS-over-HTTPS resolver, the backend on loopback.
    System.setProperty("app.doh.endpoints", "")
    if (System.getProperty("app.api.baseUrl") == null) System.setProperty("app.api.baseUrl", "http://127.0.0.1:9")
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

/** Runs about [frames] frames of the main looper, letting background work finish in between. */
fun settle(frames: Int = 30) = repeat(frames) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    Thread.sleep(10)
}
