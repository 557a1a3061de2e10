@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import app.anim.OffsetState
import app.state.GattCallbackHolder
import app.state.ObservedState
import app.ui.ScaleConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that collects the offsets from source's scan events into flow, emitting them
 * through ScanCollectorAdapter branch 0.
 */
class CollectFlowLambda(
    val source: ObservedState,
    val flow: OffsetState,
    c: Continuation<Any?>?
) : SuspendLambda(2, c), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var scope: Any? = null
    var label = 0

    /**
     * Each invocation creates a fresh instance, so label and scope always start at their initial
     * values.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectFlowLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val function = CollectFlowLambda(source, flow, completion as Continuation<Any?>)
        function.scope = value
        return function
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 starts the collection; label 1 resumes after collect suspended, and only
        // rethrows a failure if there is one.
        val coroutineState = label
        when (coroutineState) {
            1 -> {
                result.getOrThrow()
            }
            0 -> {
                result.getOrThrow()
                val collectScope = scope as CoroutineScope
                val scanConfig = ScaleConfig(2, source)
                val eventSource = GattCallbackHolder(scanConfig, null)
                val scanner = Wrapper(eventSource)
                // The coroutine's own scope is passed so quadrant changes launch their jobs within
                // this collection.
                val collector = ScanCollectorAdapter(flow, 0, collectScope)
                // Set before collect so that resuming after a suspension goes to label 1 instead
                // of collecting again.
                label = 1
                val collectResult = scanner.collect(collector, this)
                if (collectResult === suspended) {
                    return suspended
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
