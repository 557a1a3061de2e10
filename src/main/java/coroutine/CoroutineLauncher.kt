package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Java bridge for [kotlinx.coroutines.runBlocking] (Java would have to catch its checked InterruptedException). */
object CoroutineLauncher {
    /**
     * Blocks the calling thread until the block returns, then returns its result.
     */
    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)
}
