package gate

import kotlinx.coroutines.flow.MutableStateFlow

/** A one-way gate: [_flow] turns true once the gate is opened. */
class FlowGate {
    @JvmField
    val _flow = MutableStateFlow(false)
}
