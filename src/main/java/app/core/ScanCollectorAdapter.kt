@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import android.bluetooth.le.ScanResult
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.ble.AdvertInfo
import app.ble.AdvertParser
import app.scan.BluetoothDiscovery
import app.scan.CarSignal
import app.scan.ManufacturerEntry
import app.scan.ScanRecordMapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * One collector type serves several flows; label picks the branch in emit, and state and argument
 * must hold the types that branch casts them to, or emit fails with a ClassCastException.
 */
class ScanCollectorAdapter(
    val state: Any?,
    val label: Int,
    val argument: Any?
) : FlowCollector<Any?> {
    /**
     * Builds the first-match collector: branch 5 stores the first value the predicate accepts into
     * result.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 5, result)

    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                val target = (value as Offset).packedValue
                val offsetState = state as Animatable<Offset, AnimationVector2D>
                val current = offsetState.value.packedValue
                val currentSpecified = Offset(current).isSpecified
                // A move into another line (a change of y) is handed to a launched animation rather
                // than snapped directly; both the current and the target offsets must be specified
                // for this path.
                if (currentSpecified && Offset(target).isSpecified && offsetState.value.y != Offset(target).y) {
                    (argument as CoroutineScope).launch { offsetState.animateTo(Offset(target), MagnifierSpringSpec) }
                    return
                }
                offsetState.snapTo(Offset(target))
            }
            1 -> {
                val event = value as Interaction
                val ripple = state as RippleIndicationInstance
                if (event is PressInteraction.Press) {
                    // The ripple host (created lazily on the first press and cached by the
                    // instance) starts a ripple from the instance's current bounds, radius, colour
                    // and alpha.
                    ripple.addRipple(event, argument as CoroutineScope)
                    return
                }
                if (event is PressInteraction.Release) {
                    // Release and cancel both end the current ripple.
                    ripple.removeRipple(event.press)
                    return
                }
                if (event is PressInteraction.Cancel) {
                    ripple.removeRipple(event.press)
                    return
                }
                ripple.updateStateLayer(event, argument as CoroutineScope)
            }
            2 -> {
                // material-ripple's RippleNode collector: presses before the node has a size are
                // queued, later ones start ripples, other interactions go to a lazily built state
                // layer. Every member it needs (hasValidSize, pendingInteractions,
                // handlePressInteraction, stateLayer) is private to RippleNode, which runs this
                // collector itself; nothing outside the library can perform it.
                throw UnsupportedOperationException("RippleNode's interaction collector runs only inside material-ripple")
            }
            3 -> {
                val collector = state as FlowCollector<Any?>
                val result = value as ScanResult
                // Only the first marker that maps to an AdvertInfo is used; a result with none
                // still yields a signal, but without type, version or manufacturer data.
                val advertInfo = AdvertParser.MARKERS.asSequence()
                    .mapNotNull(ScanRecordMapper(0, result) as (Int) -> Any?)
                    .firstOrNull() as AdvertInfo?
                val manufacturerDescriptions = (argument as BluetoothDiscovery).catalog
                val manufacturerEntry = advertInfo?.bleType?.let { type ->
                    (manufacturerDescriptions.map as Map<*, *>)[type] as ManufacturerEntry?
                }
                val scanRecord = result.scanRecord
                val localName = scanRecord?.deviceName
                val name = result.device?.name
                val address = result.device?.address
                val rssi = result.rssi
                val bleType = advertInfo?.bleType
                val version = advertInfo?.protocolVersion
                val id = manufacturerEntry?.serverId
                val vehicleNameZh = manufacturerEntry?.nameZh
                val assetKey = manufacturerEntry?.assetKey
                // The advertised local name wins over the device name; both missing or no address means no signal.
                val displayName = localName ?: name
                val carSignal = if (displayName != null && address != null) {
                    // rssi is passed twice, once for each of two constructor slots.
                    CarSignal(displayName, address, rssi, bleType, version, id, vehicleNameZh, assetKey, rssi.toDouble())
                } else {
                    null
                }
                if (carSignal != null) {
                    collector.emit(carSignal)
                }
            }
            // Rethrows every downstream failure, so argument only records it and never swallows
            // it.
            4 -> {
                try {
                    val collector = state as FlowCollector<Any?>
                    collector.emit(value)
                } catch (e: Throwable) {
                    // Remember the downstream failure before rethrowing it.
                    (argument as Ref.ObjectRef<Any?>).element = e
                    throw e
                }
            }
            5 -> {
                // Keeps the first matching value and stops the upstream flow.
                if ((state as suspend (Any?) -> Boolean)(value)) {
                    (argument as Ref.ObjectRef<Any?>).element = value
                    // The collector itself is passed to the exception so the abort can be matched
                    // to this collection.
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                // The predicate is the suspend lambda app.ble3.ScanNameMatchLambda.
                if ((state as suspend (Any?) -> Boolean)(value)) {
                    (argument as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            7 -> {
                val collector = state as FlowCollector<Any?>
                // The action is the suspend lambda app.scan.SaveDeviceCoroutine.
                (argument as suspend (Any?) -> Unit)(value)
                collector.emit(value)
            }
            else -> {
                val event = value as Interaction
                val focusInteractions = state as ArrayList<Any?>
                if (event is FocusInteraction.Focus) {
                    focusInteractions.add(event)
                } else if (event is FocusInteraction.Unfocus) {
                    // An Unfocus removes its Focus interaction, which relies on equality with
                    // the stored instance; removing one that is absent leaves the list unchanged.
                    focusInteractions.remove(event.focus)
                }
                (argument as MutableState<Boolean>).value = !focusInteractions.isEmpty()
            }
        }
    }
}
