/*
 * Runs a two-argument suspend lambda that turns the offset read by source into a snapshot flow and
 * collects it into animatable. Each invoke builds a fresh instance through create, stores the
 * coroutine scope in scope, then runs invokeSuspend with label 0. Label 0 builds the collector
 * with the scope and starts collection. If collection suspends, the resumed call enters label 1,
 * which only rethrows a failure before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that collects the offsets [source] reads into [animatable], through
 * ScanCollectorAdapter branch 0.
 */
class CollectFlowLambda(
    val source: () -> Offset,
    val animatable: Animatable<Offset, AnimationVector2D>,
    c: Continuation<Any?>?
) : SuspendLambda(2, c), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var scope: Any? = null
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Going through create gives every invoke its own label and scope, so concurrent or
        // repeated starts do not share state.
        return (create(p1, p2) as CollectFlowLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val function = CollectFlowLambda(source, animatable, completion as Continuation<Any?>)
        function.scope = value
        return function
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val coroutineState = label
        when (coroutineState) {
            1 -> {
                // On resumption, result carries the outcome of collect; getOrThrow rethrows a
                // failure that ended collection.
                result.getOrThrow()
            }
            0 -> {
                result.getOrThrow()
                val collectScope = scope as CoroutineScope
                // snapshotFlow over the source block: re-reads it whenever the snapshot state it
                // reads changes.
                val offsetFlow = snapshotFlow(source)
                val collector = ScanCollectorAdapter(animatable, 0, collectScope)
                // Set before collecting, so a resumption after suspension enters branch 1 instead
                // of starting a second collection.
                label = 1
                // collect is called through its JVM form (collector, continuation), the way the
                // compiled state machine calls it.
                val collectFn: suspend (kotlinx.coroutines.flow.FlowCollector<Offset>) -> Unit = offsetFlow::collect
                val collectResult = (collectFn as (Any?, Continuation<Unit>) -> Any?)(collector, this as Continuation<Unit>)
                // A suspended collect passes the marker up to the caller; otherwise collection
                // finished without suspending and control falls through to return Unit.
                if (collectResult === suspended) {
                    return suspended
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
