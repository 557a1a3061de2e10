package app.main

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import androidx.lifecycle.ViewModelProvider
import app.activation.FlashViewModel
import app.activation.copy
import app.activation.setState
import app.ble.ScanQuota
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.SignedApiStandIn
import stubs.vehicle.VehicleStandIn
import java.time.Duration
import java.util.Base64
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertTrue
import kotlin.coroutines.ContinuationInterceptor

/**
 * Launches MainActivity with frames paced by the clock (Compose's endless spinners would otherwise
 * keep the main looper busy for ever).
 */
fun launch(frames: Int = 30): MainActivity {
    AndroidKeyStoreStandIn.install()
    // Settings point at this machine: no DNS-over-HTTPS resolver, the backend stand-in on loopback.
    // MainActivity reads them once, when its services are first built, so every test comes here first.
    val backend = BackendStandIn.shared()
    System.setProperty("app.doh.endpoints", "")
    System.setProperty("app.api.baseUrl", backend.baseUrl)
    System.setProperty("app.server.publicKey", backend.publicKeyBase64)
    val api = SignedApiStandIn.install(backend)
    System.setProperty("app.firmware.publicKey", Base64.getEncoder().encodeToString(api.firmwarePublicKey))
    // Formatted as four hex digits, for example 76 becomes "0x004c".
    System.setProperty("app.ble.manufacturerIds", "0x%04x".format(VehicleStandIn.MANUFACTURER_ID))
    vehicles = VehicleStandIn.install(RuntimeEnvironment.getApplication(), api)
    // The choreographer is paused and frames come every 16 ms of the clock, so frames advance only
    // as settle moves the clock.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    // A fresh process for each test: its services are built again (a vehicle left connected stays behind).
    ReflectionHelpers.setStaticField(MainActivity::class.java, "services", null)
    synchronized(ScanQuota.DEFAULT) { ScanQuota.DEFAULT.timestamps.clear() } // the system's scan-start window
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    return controller!!.get().also {
        current = it
        settle(1) // the window attaches
        // A phone that is tapped is in touch mode: clearing focus does not move it to the first field.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(it.window.decorView, "mAttachInfo"), "mInTouchMode", true)
        settle(frames)
    }
}

/**
 * Closes the app at the end of a test as the user leaving it would (view models cleared, the scan
 * and any connection released) and lets the main looper run what that posts, before Robolectric
 * drops the queue: work cut off there would stall the JVM-wide Compose dispatcher for later tests.
 */
fun close() {
    // Safe calls let close run after a launch that failed, or twice in a row.
    controller?.pause()?.stop()?.destroy()
    controller = null
    settle(10)
}

/** The vehicles on air in this test (installed by [launch]). */
lateinit var vehicles: VehicleStandIn

/**
 * File-level state shared by the helpers; launch replaces it for each test.
 */
private var current: Activity? = null
private var controller: ActivityController<MainActivity>? = null
/**
 * The last permission request already answered, held so that each request is granted only once.
 */
private var answered: Any? = null

/** The host's permission dialog: the user taps Allow on each request the app makes. */
private fun allowPermissionRequests() {
    val activity = current ?: return
    val request = shadowOf(activity).lastRequestedPermission ?: return
    // Without this identity check every settle frame would deliver the same result again.
    if (request === answered) return
    answered = request
    // Grant first, so the app's own permission checks agree with the result it is about to
    // receive.
    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
}

/** Runs about [frames] frames of the main looper, letting background work finish in between. */
@OptIn(ExperimentalComposeUiApi::class)
fun settle(frames: Int = 30) = repeat(frames) {
    allowPermissionRequests()
    // Advances the clock by one frame delay, as set in launch.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    // Compose's UI dispatcher is one per JVM and its choreographer outlives a test while the clock
    // starts again, so later tests may get no frames: each frame is driven here.
    ReflectionHelpers.getField<Choreographer.FrameCallback>(AndroidUiDispatcher.Main[ContinuationInterceptor], "dispatchCallback")
        .doFrame(SystemClock.uptimeMillis() * 1_000_000)
    // Compose lays out in its draw pass, which Robolectric does not run: lazy lists fill here.
    windows().flatMap(::roots).forEach(RootForTest::measureAndLayoutForTest)
    // Real time for background threads; settle(30) therefore takes at least 300 ms of wall clock.
    Thread.sleep(10)
}

/**
 * Finds every Compose root under a view, at any depth.
 */
private fun roots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The windows on screen, bottom first: the current activity's, then its dialogs. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    // WindowManagerGlobal is internal to Android, so its instance and view list are reached by
    // reflection.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    // Earlier tests' activities stay registered: this test's windows are its activity's and those added after it.
    return views.drop(views.indexOf(current!!.window.decorView).coerceAtLeast(0)).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
}

/** The on-screen semantics nodes of every window (merged as a screen reader sees them). */
fun nodes(): List<SemanticsNode> =
    windows().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/**
 * Joins the text and the content description with a space; when one is empty the result has a
 * stray space, which texts trims.
 */
fun text(node: SemanticsNode): String =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") +
        " " + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ")

/** Texts on screen, one entry per node. */
fun texts(): List<String> = nodes().map { text(it).trim() }.filter { it.isNotEmpty() }

/** Clicks the first clickable node whose text holds [label]; false when there is none. */
fun tap(label: String): Boolean = nodes().firstOrNull { text(it).contains(label) && SemanticsActions.OnClick in it.config }
    ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } != null

/** Types into the focused text field, else the first one; false when there is none. */
fun type(value: String): Boolean = nodes().filter { SemanticsActions.SetText in it.config }
    .let { fields -> fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull() }
    ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) } != null

/** Settles frame by frame until [label] shows, for at most [ms] of real time. */
fun awaitText(label: String, ms: Long = 10_000): Boolean {
    val deadline = System.currentTimeMillis() + ms
    // Checked before settling, so a label already on screen returns without using up a frame.
    while (System.currentTimeMillis() < deadline) { if (texts().any { it.contains(label) }) return true; settle(1) }
    return false
}

/** The vehicle the journey tests connect to (the strongest of the stand-in's). */
const val SN = "EV000000000215"

/**
 * The failure message lists every text on screen, to show what was there instead.
 */
fun shows(label: String, ms: Long = 10_000) = assertTrue("no \"$label\" in ${texts()}", awaitText(label, ms))

/** A code of its own for a test, as the backend issued it: 3 flashes (1 used), 2 restores. */
fun freshCode(): String {
    // 31 characters: I, L, O, 0 and 1 are left out.
    val alphabet = "ABCDEFGHJKMNPQRSTUVWXYZ23456789"
    val code = (1..16).map { alphabet.random() }.joinToString("")
    // The arguments are flash limit, flashes used, restore limit, restores used, then an expiry 30
    // days ahead so the code is valid.
    BackendStandIn.shared().codes[code] = BackendStandIn.Code(3, 1, 2, 0, Instant.now().plus(30, ChronoUnit.DAYS))
    return code
}

/** Code step, then the vehicle step with its permission asked and granted, until [SN] is listed. */
fun toVehicleList(code: String = freshCode()) {
    shows("校验并继续") // after the environment check
    // The code goes in as the field's change handler puts it (typing is tested with the activation code check).
    ViewModelProvider(current as MainActivity)[FlashViewModel::class.java].setState { it.copy(activationCode = code) }
    settle()
    assertTrue(tap("校验并继续"))
    shows("扫描附近的 BLE 设备需要蓝牙权限。")
    assertTrue(tap("授予蓝牙权限"))
    // Returns only once SN appears in the scan results.
    shows(SN)
}

/** On to the firmware list of [SN], the code bound to it. */
fun toFirmwareList(code: String = freshCode()) {
    toVehicleList(code)
    assertTrue(tap(SN))
    shows("确认绑定")
    assertTrue(tap("确认绑定"))
    shows("刷入固件")
}

/** Whether the node showing [label] is enabled. */
fun enabled(label: String): Boolean = nodes().first { text(it).contains(label) }.config.getOrNull(SemanticsProperties.Disabled) == null
