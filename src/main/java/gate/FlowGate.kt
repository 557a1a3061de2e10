package gate

import kotlinx.coroutines.flow.MutableStateFlow

/** A one-way gate: [opened] turns true once the gate is opened. */
class FlowGate {
    /**
     * Starts false. StateFlow drops equal values, so setting true again emits nothing new.
     */
    @JvmField
    val opened = MutableStateFlow(false)
}
