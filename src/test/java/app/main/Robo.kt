package app.main

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Launches MainActivity with frames paced by the clock (Compose's endless spinners would otherwise
 * keep the main looper busy for ever).
 */
fun launch(): MainActivity {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

/** Runs about [frames] frames of the main looper, letting background work finish in between. */
fun settle(frames: Int = 30) = repeat(frames) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    Thread.sleep(10)
}
