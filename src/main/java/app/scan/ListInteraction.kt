package app.scan

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * pointerInput block of the device list: reports true when a finger touches the list and false
 * when the gesture ends (up or cancel). It only observes (Initial pass, nothing consumed), so
 * scrolling and row clicks work as usual.
 */
fun listInteractionHandler(onInteraction: (Boolean) -> Unit): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture {
        // requireUnconsumed = false still reports a touch that a child already consumed.
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        onInteraction(true)
        // A null result (cancel) and an up both lead to false below.
        waitForUpOrCancellation(pass = PointerEventPass.Initial)
        onInteraction(false)
    }
}
