package app.main

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.SignedApiStandIn
import java.time.Duration
import java.util.Base64

/**
 * Launches MainActivity with frames paced by the clock (Compose's endless spinners would otherwise
 * keep the main looper busy for ever).
 */
fun launch(frames: Int = 30): MainActivity {
    AndroidKeyStoreStandIn.install()
    // Settings point at this machine: no DNS-over-HTTPS resolver, the backend stand-in on loopback.
    // MainActivity reads them once, when its services are first built, so every test comes here first.
    val backend = BackendStandIn.shared()
    System.setProperty("app.doh.endpoints", "")
    System.setProperty("app.api.baseUrl", backend.baseUrl)
    System.setProperty("app.server.publicKey", backend.publicKeyBase64)
    System.setProperty("app.firmware.publicKey", Base64.getEncoder().encodeToString(SignedApiStandIn.install(backend).firmwarePublicKey))
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(frames) }
}

/** Runs about [frames] frames of the main looper, letting background work finish in between. */
fun settle(frames: Int = 30) = repeat(frames) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    Thread.sleep(10)
}
