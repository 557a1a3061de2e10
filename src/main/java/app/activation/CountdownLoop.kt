package app.activation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The risk screen's read timer: counts [countdown] down by one each second until 0, but only while
 * the screen is resumed ([resumed], kept by LifecycleStateObserver variant 0, or the [owner]'s current
 * state); while paused it waits. ([completion] is the constructor's unused continuation
 * slot.)
 */
class CountdownLoop(
  private val owner: LifecycleOwner,
  private val resumed: MutableState<Boolean>,
  private val countdown: MutableState<Int>,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

  /**
   * Counts as resumed if either the kept flag or the lifecycle says so.
   */
  private fun isResumed(): Boolean =
    resumed.value || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

  override suspend fun invoke(scope: CoroutineScope) {
    while (countdown.value > 0) {
      if (!isResumed()) {
        // Suspends until resumed.value turns true. continue then rechecks the count before the
        // next one-second wait.
        snapshotFlow { resumed.value }.first { it }
        continue
      }
      delay(1000L)
      // Rechecked after the delay, so a pause during the second skips the decrement. The count
      // never drops below 0. For example, 10 reaches 0 after ten resumed seconds.
      if (isResumed() && countdown.value > 0) countdown.value = countdown.value - 1
    }
  }
}
