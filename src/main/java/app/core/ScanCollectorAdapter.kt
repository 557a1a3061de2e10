@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import android.bluetooth.le.ScanResult
import app.anim.OffsetState
import app.ble.AdvertInfo
import app.ble.AdvertParser
import app.ble3.ScanNameMatchLambda
import app.events.DeviceFound
import app.events.DeviceLost
import app.events.PauseEvent
import app.events.PlaybackEvent
import app.events.RecordEvent
import app.events.StopEvent
import app.events.UiEvent
import app.geometry.Offset
import app.lifecycle.LifecycleHelper
import app.player.ControllerFactory
import app.player.EventPipeline
import app.player.PlayerViewModel
import app.player.RecorderViewModel
import app.scan.BluetoothDiscovery
import app.scan.CarSignal
import app.scan.ManufacturerEntry
import app.scan.SaveDeviceCoroutine
import app.scan.ScanRecordMapper
import app.state.MutableState2
import app.util.Logger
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
                val offsetState = state as OffsetState
                val current = offsetState.value.packedValue
                val currentSpecified = Logger.isSpecified(current)
                // A move into another quadrant is handed to a launched job rather than emitted
                // directly; both the current and the target offsets must be specified for this
                // path.
                if (currentSpecified && Logger.isSpecified(target) && Offset.quadrant(offsetState.value.packedValue) != Offset.quadrant(target)) {
                    val job = FlowCollectJob(offsetState, target, null)
                    (argument as CoroutineScope).launch(block = job)
                    return
                }
                offsetState.emit(Offset(target))
            }
            1 -> {
                val event = value as UiEvent
                val playerViewModel = state as PlayerViewModel
                if (event is PlaybackEvent) {
                    // The controller is created lazily on the first playback event and cached on
                    // the view model, so later events reuse it.
                    val controller = playerViewModel.controller ?: ControllerFactory.create(playerViewModel.factory).also {
                        playerViewModel.controller = it
                    }
                    val playerSession = controller.attach(playerViewModel)
                    val position = playerViewModel.position
                    val rate = playerViewModel.rate
                    val color = playerViewModel.themeState.value.color
                    val level = playerViewModel.volumeState.value.level
                    val scale = playerViewModel.scale
                    // Playback state is read from the view model when the event arrives, so the
                    // session starts from the current position, rate, theme color and volume.
                    playerSession.load(event, playerViewModel.url, position, rate, color, level, scale)
                    playerViewModel.session.value = playerSession
                    return
                }
                if (event is PauseEvent) {
                    val session = playerViewModel.session.value
                    if (session != null) {
                        session.release()
                    }
                    // Pause and stop both release the current session; neither clears
                    // session.value.
                    return
                }
                if (event is StopEvent) {
                    val session = playerViewModel.session.value
                    if (session != null) {
                        session.release()
                    }
                    return
                }
                playerViewModel.pipeline.process(event, argument as CoroutineScope)
            }
            2 -> {
                val event = value as UiEvent
                val recorderViewModel = state as RecorderViewModel
                if (event is RecordEvent) {
                    // Record events that arrive before the recorder runs are queued in events
                    // instead of being handled.
                    if (!recorderViewModel.isRunning) {
                        recorderViewModel.events.offer(event)
                        return
                    }
                    recorderViewModel.onRecordEvent(event)
                    return
                }
                var pipeline = recorderViewModel.pipeline
                // The pipeline is built on first use and attached to the lifecycle once, before it
                // is stored.
                if (pipeline == null) {
                    pipeline = EventPipeline(recorderViewModel.scope, recorderViewModel.sink)
                    LifecycleHelper.attach(recorderViewModel)
                    recorderViewModel.pipeline = pipeline
                }
                pipeline.process(event, argument as CoroutineScope)
            }
            3 -> {
                val collector = state as FlowCollector<Any?>
                val result = value as ScanResult
                // Only the first marker that maps to an AdvertInfo is used; a result with none
                // still yields a signal, but without type, version or manufacturer data.
                val advertInfo = AdvertParser.MARKERS.asSequence()
                    .mapNotNull(ScanRecordMapper(0, result))
                    .firstOrNull() as AdvertInfo?
                val manufacturerDescriptions = (argument as BluetoothDiscovery).cache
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
                val id = manufacturerEntry?.companyId
                val companyName = manufacturerEntry?.companyName
                val description = manufacturerEntry?.description
                // The advertised local name wins over the device name; both missing or no address means no signal.
                val displayName = localName ?: name
                val carSignal = if (displayName != null && address != null) {
                    // rssi is passed twice, once for each of two constructor slots.
                    CarSignal(displayName, address, rssi, bleType, version, id, companyName, description, rssi)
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
                if ((state as ScanNameMatchLambda).invoke(value) as Boolean) {
                    (argument as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            7 -> {
                val collector = state as FlowCollector<Any?>
                (argument as SaveDeviceCoroutine).invoke(value)
                collector.emit(value)
            }
            else -> {
                val event = value as UiEvent
                val devices = state as ArrayList<Any?>
                if (event is DeviceFound) {
                    devices.add(event)
                } else if (event is DeviceLost) {
                    // A lost event removes its original found event, which relies on equality with
                    // the stored instance; removing one that is absent leaves the list unchanged.
                    devices.remove(event.foundEvent)
                }
                (argument as MutableState2).value = !devices.isEmpty()
            }
        }
    }
}
