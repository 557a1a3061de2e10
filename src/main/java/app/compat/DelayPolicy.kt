// Uses Kotlin-internal library API (Compose ui/ui-text internals, kotlinx catchImpl); needs the
// suppressions below, which K2 accepts with a warning.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE"
)

package app.compat

import android.bluetooth.BluetoothManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.vector.Mantissa64
import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.QuadTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import androidx.compose.ui.graphics.vector.PowersOfTen
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.compose.ui.text.caches.LruCache
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.createSynchronizedObject
import androidx.core.graphics.Insets
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.TypefaceEmojiSpan
import app.base.SignatureVerifier
import app.ble.ScanQuota
import app.core.ScanCollectorAdapter
import app.device.FinishActivityAction
import app.diagnostics.Base64Utils
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorCode
import app.diagnostics.LogHub
import app.diagnostics.Ok
import app.diagnostics.createError
import app.firmware.FirmwareImage
import app.firmware.FirmwareMeta
import app.firmware.FirmwarePackage
import app.flash.FlashCoordinator
import app.network.dto.DeviceProfileResponseMapper
import app.network.dto.DispatchResponseDto
import app.network.dto.FirmwarePayloadDto
import app.network.dto.HttpClientFactory
import app.network.dto.RetryPolicy
import app.text.segment.BoundaryFinder
import app.util.Hex
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.PrimitiveWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.security.GeneralSecurityException
import java.text.BreakIterator
import java.util.regex.Matcher

/**
 * Shared holder whose behaviour depends on [kind]; [first] and [second] keep the state for that kind.
 */
@Suppress("UNCHECKED_CAST")
// Kind 8 was emoji2's EmojiProcessor.EmojiProcessAddSpanCallback; its interface is package-private
// in emoji2, so handleEmoji/getResult stay as plain members.
class DelayPolicy : BoundaryFinder, Flow<Any?>, Saver<Any?, Any>, Callback {

    /**
     * Selects the role this instance plays: each constructor fixes it, and the kind-switching
     * members (collect, the four boundary finders, toString) branch on it. Every other method
     * casts first and second to whatever its own kind stored, so calling a method meant for a
     * different kind fails with ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped state slot whose meaning depends on kind, for example the lookahead set for kind 28,
     * the parsed path-node list for kind 22, or the last TextFieldValue for edit batches; it is a
     * public var, so callers may replace it between calls.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped state slot whose type depends on kind, for example the main set for kind 28,
     * the float scratch buffer for path parsing, or the EditingBuffer for edit batches; like first
     * it is public and mutable.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores the three values exactly as given, with no check that first and second match what the
     * chosen kind's methods will cast them to. Kinds with no dedicated constructor, such as 3, 7,
     * 12, 13 and 21, get their state this way or by assigning the public fields.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 11 pairs an upstream instance, whose fetchFirmware supplies the package in
     * loadFirmware, with a SignatureVerifier that loadFirmware uses to check the firmware
     * signature.
     */
    constructor(upstream: DelayPolicy) {
        kind = 11
        val verifier = SignatureVerifier(8)
        first = upstream
        second = verifier
    }

    /**
     * Kind 2 keeps the client factory in first; second is a Lazy whose initializer is a
     * FinishActivityAction built with this instance, so that action only runs on the first read of
     * the Lazy's value.
     */
    constructor(clients: HttpClientFactory) {
        kind = 2
        first = clients
        second = lazy(FinishActivityAction(1, this))
    }

    /**
     * Kind 10 keeps the default scan quota in first. The safe cast leaves second null when the
     * system service is missing or is not a BluetoothManager, so readers of second must handle
     * null.
     */
    constructor(context: Context) {
        kind = 10
        val quota = ScanQuota.DEFAULT
        first = quota
        val systemService = context.getSystemService("bluetooth")
        second = systemService as? BluetoothManager
    }

    /**
     * Kind 29 wraps the measure policy in Compose snapshot state, so reads through currentSlot are
     * observed by Compose. With structural equality, assigning a policy equal to the current one
     * does not notify readers.
     */
    constructor(node: LayoutNode, slot: MeasurePolicy) {
        kind = 29
        first = node
        second = mutableStateOf(slot, structuralEqualityPolicy())
    }

    // Kind 20 is Tink's PrimitiveRegistry.Builder(PrimitiveRegistry). Tink keeps the registry's two
    // maps private, so the caller hands them over here.
    constructor(registryConstructors: Map<*, *>, registryWrappers: Map<*, *>) {
        // Both maps are shallow-copied into new HashMaps, so later registerConstructor and
        // registerWrapper calls never modify the caller's maps, but the registered objects
        // themselves are shared.
        kind = 20
        first = HashMap(registryConstructors)
        second = HashMap(registryWrappers)
    }

    /**
     * Kind 0 resolves the InputMethodManager on first use through the view's context. The NONE
     * mode adds no locking, so the first read must not race between threads, and because first is
     * read only then, replacing first beforehand changes which view's context is used.
     */
    constructor(view: View) {
        kind = 0
        first = view
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Sets up default state for a given kind. Any kind not listed below gets two empty
     * LinkedHashMaps, so using this constructor for a kind whose methods expect other types fails
     * at the first cast.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 6 pairs a lock object from createSynchronizedObject with an LRU cache that
            // holds at most 16 entries.
            6 -> {
                first = createSynchronizedObject()
                second = LruCache<Any?, Any?>(16)
            }
            // Kind 8 starts with both slots null; handleEmoji creates the Spannable in first on
            // the first emoji it keeps, so until then getResult returns null.
            8 -> {}
            20 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            // Kind 22 leaves first null so parse allocates the node list; second is the 64-float
            // scratch buffer that parseInto fills and replaces with a larger one when needed.
            22 -> second = FloatArray(64)
            27 -> {
                second = lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<LayoutNode, Int>() }
                // Orders nodes by depth first, so a depth-2 node always sorts before a depth-5
                // node; nodes of equal depth are ordered by hashCode, and two nodes that compare
                // as 0 count as one element of the TreeSet.
                val comparator = Comparator<LayoutNode> { l1, l2 ->
                    val depthDiff = l1.depth.compareTo(l2.depth)
                    if (depthDiff != 0) depthDiff else l1.hashCode().compareTo(l2.hashCode())
                }
                first = java.util.TreeSet<LayoutNode>(comparator)
            }
            // Kind 28 holds two depth-sorted sets: first is the one schedule fills only for
            // lookahead-affecting nodes, second the one every scheduled node can reach; contains
            // and isNotEmpty read both.
            28 -> {
                first = DelayPolicy(27)
                second = DelayPolicy(27)
            }
            else -> {
                // Fallback state for all other kinds: two empty insertion-ordered maps.
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 19 implements Saver by delegation: save calls the stored pipe with the scope and value,
     * and restore calls the stored receiver.
     */
    constructor(pipe: (SaverScope, Any?) -> Any?, receiver: (Any) -> Any?) {
        kind = 19
        first = pipe
        second = receiver
    }

    /**
     * Kind 18 copies parallel lists into primitive arrays of the size of the colors list. offsets
     * must be at least that long, and every element must be an Int or Float respectively, or the
     * loop throws partway through.
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) {
        kind = 18
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = offsets[i] as Float
        }
    }

    /**
     * Two-stop form with stops at 0 and 1, equivalent to passing lists [startColor, endColor] and
     * [0, 1] to the list constructor.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 18
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-stop form with the center color placed at 0.5, midway between the end stops.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 18
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 9 keeps the matcher and its input; range() reads the matcher's current match, so a
     * successful find or matches must have happened before it is called.
     */
    constructor(matcher: Matcher, input: String) {
        kind = 9
        first = matcher
        second = input
    }

    /**
     * Precondition: the node must be attached, or this throws. TreeSet locates the node through
     * the depth comparator, so a node's depth must stay unchanged while it is in the set for the
     * removal to find it; returns whether the node was present.
     */
    fun remove(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            throw IllegalStateException("DepthSortedSet.remove called on an unattached node")
        }
        return (first as java.util.TreeSet<LayoutNode>).remove(node)
    }

    /**
     * Returns the Spannable built by handleEmoji, or null when no emoji span was added since first
     * was last null.
     */
    fun getResult(): Any? {
        return first as Spannable?
    }

    /**
     * Delegates to the stored pipe function, passing this scope as its first argument.
     */
    override fun SaverScope.save(value: Any?): Any? {
        return (first as (SaverScope, Any?) -> Any?)(this, value)
    }

    /**
     * Delegates to the stored receiver function, which turns the saved value back into the
     * restored object.
     */
    override fun restore(value: Any): Any? {
        return (second as (Any) -> Any?)(value)
    }

    /**
     * The continuation in first is resumed with the I/O error only while it is still active, so a
     * call that was already cancelled is not resumed a second time.
     */
    override fun onFailure(call: Call, e: IOException) {
        val continuation = first as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    /**
     * The mapper in second runs inside use, so the response is closed whether it returns or
     * throws; its result, or the exception it threw, is what resumes the continuation in first.
     */
    override fun onResponse(call: Call, response: Response) {
        val mapper = second as (Response) -> Any?
        val result = runCatching { response.use { mapper(it) } }
        val continuation = first as CancellableContinuation<Any?>
        // The mapper has already run and closed the response by this point; a continuation that is
        // no longer active simply gets nothing.
        if (!continuation.isActive) {
            return
        }
        // Both branches pass on the mapper's outcome: its value on success, or the same exception
        // it threw as a failure.
        val error = result.exceptionOrNull()
        if (error == null) {
            continuation.resumeWith(result)
        } else {
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Always returns true. Glyphs marked for system rendering get no span. The first kept emoji
     * creates the Spannable in first from this call's text; later calls add spans to that same
     * object and ignore their text argument, so all calls must refer to the same text.
     */
    fun handleEmoji(text: CharSequence, start: Int, end: Int, glyph: TypefaceEmojiRasterizer): Boolean {
        if (glyph.isPreferredSystemRender) {
            return true
        }
        if ((first as Spannable?) == null) {
            // Text that is already Spannable is wrapped directly; other text is first copied into
            // a SpannableString.
            // (emoji2 wraps it in its package-private UnprecomputeTextOnModificationSpannable.)
            first = if (text is Spannable) text else SpannableString(text)
        }
        // Each kept emoji range from start to end gets its own span on the Spannable held in
        // first.
        val span = TypefaceEmojiSpan(glyph)
        (first as Spannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Collects the upstream Flow stored in first and forwards values to collector in a way chosen
     * by kind; second carries the per-kind extra (adapter argument, catch handler or drop
     * condition).
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 7 forwards upstream values through a ScanCollectorAdapter built with mode 3 and
            // the value in second.
            7 -> {
                val forwarder = ScanCollectorAdapter(collector, 3, second)
                (first as Flow<Any?>).collect(forwarder)
            }
            // catchImpl collects upstream into collector and returns an exception thrown by the
            // upstream flow, or null on normal completion; the handler in second then runs with
            // collector as receiver, so it can emit fallback values.
            12 -> {
                val error = (first as Flow<Any?>).catchImpl(collector)
                if (error != null) {
                    (second as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, error)
                }
            }
            // Kind 13 drops leading values: with condition value < 3 and upstream 1, 2, 5, 1, it
            // drops 1 and 2, then emits 5 and the final 1, because once passed is set the
            // condition is never checked again.
            13 -> {
                val passed = Ref.BooleanRef()
                val condition = second as suspend (Any?) -> Boolean
                // Same as kotlinx's dropWhile collector: values are dropped until the condition
                // first fails, and from then on every value is emitted.
                val gate = FlowCollector<Any?> { value ->
                    if (passed.element) {
                        collector.emit(value)
                    } else if (!condition(value)) {
                        passed.element = true
                        collector.emit(value)
                    }
                }
                (first as Flow<Any?>).collect(gate)
            }
            else -> {
                // All other kinds forward upstream values through a ScanCollectorAdapter built
                // with mode 7 and the value in second.
                val forwarder = ScanCollectorAdapter(collector, 7, second)
                (first as Flow<Any?>).collect(forwarder)
            }
        }
    }

    /**
     * Returns a boundary before offset, or -1. Kind 3 asks the TextPaint in second for a cursor
     * position from offset across the whole text in first. Otherwise it steps back over word
     * boundaries while the character at the boundary is whitespace: with boundaries 0, 2, 3, 5 in
     * "ab cd", offset 5 gives 3 and offset 3 skips 2 (a space) and gives 0.
     */
    override fun findPreviousStart(offset: Int): Int {
        when (kind) {
            3 -> {
                val text = first as CharSequence
                val length = text.length
                return (second as TextPaint).getTextRunCursor(text, 0, length, false, offset, 2)
            }
            else -> {
                var current = offset
                do {
                    val words = second as WordIterator
                    current = words.prevBoundary(current)
                    if (current == -1) {
                        return -1
                    }
                } while (Character.isWhitespace((first as CharSequence)[current]))
                return current
            }
        }
    }

    /**
     * Returns a boundary after offset that follows a non-whitespace character, or -1. Kind 3
     * queries the TextPaint with cursor option 0. Otherwise, with boundaries 0, 2, 3, 5 in "ab
     * cd", offset 0 gives 2, and offset 2 skips 3 because the character before it is a space,
     * giving 5.
     */
    override fun findNextEnd(offset: Int): Int {
        when (kind) {
            3 -> {
                val text = first as CharSequence
                val length = text.length
                return (second as TextPaint).getTextRunCursor(text, 0, length, false, offset, 0)
            }
            else -> {
                var current = offset
                do {
                    val words = second as WordIterator
                    current = words.nextBoundary(current)
                    if (current == -1) {
                        return -1
                    }
                } while (Character.isWhitespace((first as CharSequence)[current - 1]))
                return current
            }
        }
    }

    /**
     * Returns the next boundary after offset where a non-whitespace character starts, or -1. Kind
     * 3 queries the TextPaint once from offset and again from the resulting cursor, returning -1
     * if either query returns -1.
     */
    override fun findNextStart(offset: Int): Int {
        when (kind) {
            3 -> {
                val text = first as CharSequence
                val length = text.length
                val cursor = (second as TextPaint).getTextRunCursor(text, 0, length, false, offset, 0)
                var result = -1
                if (cursor != -1) {
                    val fullLength = text.length
                    result = if ((second as TextPaint).getTextRunCursor(text, 0, fullLength, false, cursor, 0) == -1) -1
                    else cursor
                }
                return result
            }
            else -> {
                // With boundaries 0, 2, 3, 5 in "ab cd", offset 0 skips 2 (a space) and returns 3,
                // while offset 3 reaches 5, the text end, which has no character to start, so the
                // result is -1.
                var current = offset
                while (true) {
                    val words = second as WordIterator
                    current = words.nextBoundary(current)
                    if (current == -1) {
                        break
                    }
                    val text = first as CharSequence
                    if (current == text.length) {
                        break
                    }
                    if (!Character.isWhitespace(text[current])) {
                        return current
                    }
                }
                return -1
            }
        }
    }

    /**
     * Returns a boundary before offset that follows a non-whitespace character, or -1. Kind 3
     * mirrors findNextStart's two queries, using cursor option 2.
     */
    override fun findPreviousEnd(offset: Int): Int {
        when (kind) {
            3 -> {
                val text = first as CharSequence
                val length = text.length
                val cursor = (second as TextPaint).getTextRunCursor(text, 0, length, false, offset, 2)
                var result = -1
                if (cursor != -1) {
                    val fullLength = text.length
                    result = if ((second as TextPaint).getTextRunCursor(text, 0, fullLength, false, cursor, 2) == -1) -1
                    else cursor
                }
                return result
            }
            else -> {
                // With boundaries 0, 2, 3, 5 in "ab cd", offset 5 skips 3 because a space precedes
                // it and returns 2. Boundary 0 yields -1 because no character precedes it.
                var current = offset
                do {
                    val words = second as WordIterator
                    current = words.prevBoundary(current)
                    if (current == -1 || current == 0) {
                        return -1
                    }
                } while (Character.isWhitespace((first as CharSequence)[current - 1]))
                return current
            }
        }
    }

    /**
     * Looks up pointerId in the event-data list held in first of the DelayPolicy stored in second;
     * the first entry with that id decides, and an id with no entry counts as not pressed.
     */
    fun isPressed(pointerId: Long): Boolean {
        val changes = (second as DelayPolicy).first as ArrayList<*>
        val size = changes.size
        var match: Any? = null
        for (i in 0 until size) {
            val change = changes[i]
            if ((change as PointerInputEventData).id.value == pointerId) {
                match = change
                break
            }
        }
        val found = match as PointerInputEventData?
        return found?.down ?: false
    }

    /**
     * Precondition: the node must be attached, or this throws. A node already in the set, or one
     * the comparator ranks equal to it, is not added again.
     */
    fun add(node: LayoutNode) {
        if (!node.isAttached) {
            throw IllegalStateException("DepthSortedSet.add called on an unattached node")
        }
        (first as java.util.TreeSet<LayoutNode>).add(node)
    }

    /**
     * Used on kind 28. A lookahead-affecting node goes into both sets; any other node goes only
     * into the main set, and only when the lookahead set does not already hold it.
     */
    fun schedule(node: LayoutNode, affectsLookahead: Boolean) {
        val main = second as DelayPolicy
        val lookahead = first as DelayPolicy
        if (affectsLookahead) {
            lookahead.add(node)
            main.add(node)
        } else if (!(lookahead.first as java.util.TreeSet<LayoutNode>).contains(node)) {
            main.add(node)
        }
    }

    /**
     * Applies every command in order to the EditingBuffer in second and builds the new
     * TextFieldValue, which also replaces first. first must hold the previous value, whose
     * selection direction is kept.
     */
    fun applyCommands(commands: List<*>): TextFieldValue {
        var failedCommand: EditCommand? = null
        try {
            val size = commands.size
            // Set just before applyTo, so on an exception failedCommand names the command that
            // threw. Commands applied before it stay applied to the buffer.
            failedCommand = null
            for (i in 0 until size) {
                failedCommand = commands[i] as EditCommand
                failedCommand.applyTo(second as EditingBuffer)
            }
        } catch (e: Exception) {
            // The message records the buffer's length, composition and selection after the partial
            // batch, then lists every command, one per line, with " > " before the failing one and
            // three spaces before the others.
            val builder = StringBuilder()
            val length = (second as EditingBuffer).length
            val composition = (second as EditingBuffer).composition.toString()
            val editingBuffer = second as EditingBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextRange(editingBuffer.selectionStart, editingBuffer.selectionEnd) + "):"
            )
            builder.append('\n')
            commands.joinTo(builder) { command ->
                (if (failedCommand === command) " > " else "   ") + command.toString()
            }
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        // The result copies the buffer's text, selection and composition as they stand after the
        // whole batch.
        val editingBuffer = second as EditingBuffer
        val text = AnnotatedString(editingBuffer.toString())
        val current = second as EditingBuffer
        val newSelection = TextRange(current.selectionStart, current.selectionEnd)
        // A reversed selection stays reversed after the edit.
        val finalSelection = if (!(first as TextFieldValue).selection.reversed) newSelection
        else TextRange(newSelection.max, newSelection.min)
        val composition = (second as EditingBuffer).composition
        val value = TextFieldValue(text, finalSelection, composition)
        // Storing the result in first lets the next call see this value's selection direction.
        first = value
        return value
    }

    /**
     * With lookaheadOnly true only the lookahead set (first) is checked; otherwise a node in
     * either set counts.
     */
    fun contains(node: LayoutNode, lookaheadOnly: Boolean): Boolean {
        var contains = ((first as DelayPolicy).first as java.util.TreeSet<LayoutNode>).contains(node)
        if (!lookaheadOnly) {
            contains = contains || ((second as DelayPolicy).first as java.util.TreeSet<LayoutNode>).contains(node)
        }
        return contains
    }

    /**
     * Used on kind 11's upstream: first is a FlashCoordinator whose api performs the request, and
     * second is the dispatch response whose ticket is embedded in the path, so ticket t requests
     * /v1/dispatch/t/firmware.
     */
    suspend fun fetchFirmware(): FirmwarePackage {
        val api = (first as FlashCoordinator).api
        val ticket = (second as DispatchResponseDto).ticket
        val path = "/v1/dispatch/" + ticket + "/firmware"
        // The slow preset suits a large payload.
        val policy = RetryPolicy.SLOW_BACKOFF
        // Kind 7 decodes the body as FirmwarePayloadDto; ApiClient.get builds the request from the
        // path and runs the retrying call.
        val reader = DeviceProfileResponseMapper(api, 7)
        // The cast throws ClassCastException if the call returns anything other than a
        // FirmwarePayloadDto.
        val response = api.get(
            path, policy, reader
        ) as FirmwarePayloadDto
        val image = response.payloadB64
        val model = response.targetModel
        val version = response.version
        // Metadata pairs the target model with the version; loadFirmware signs over both.
        val meta = FirmwareMeta(model, version)
        val signature = response.sig
        val sha256 = response.sha256
        // The image is still the base64 text from the payload; loadFirmware decodes it and checks
        // it against the digest and signature.
        return FirmwarePackage(image, signature, sha256, meta)
    }

    /**
     * Reading the Lazy's value here triggers kind 0's lookup through the view's context the first
     * time.
     */
    fun inputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    /**
     * Reading through State registers the read with Compose snapshot tracking, so a caller reading
     * inside a tracked scope is notified when the stored policy changes.
     */
    fun currentSlot(): MeasurePolicy {
        return (second as State<*>).value as MeasurePolicy
    }

    /**
     * The range excludes matcher.end(): a match at offsets 2 to 5 gives 2 until 5, covering
     * indices 2, 3 and 4. It throws if the matcher has no current match.
     */
    fun range(): IntRange {
        val matcher = first as Matcher
        return matcher.start() until matcher.end()
    }

    /**
     * Kind 21 prints its two Insets as lower and upper bounds; kind 27 prints its tree set in
     * depth order; every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> "Bounds{lower=" + (first as Insets) + " upper=" + (second as Insets) + "}"
            27 -> (first as java.util.TreeSet<*>).toString()
            else -> super.toString()
        }
    }

    /**
     * True when either the main set or the lookahead set holds at least one node.
     */
    fun isNotEmpty(): Boolean {
        return !(((second as DelayPolicy).first as java.util.TreeSet<*>).isEmpty() &&
            ((first as DelayPolicy).first as java.util.TreeSet<*>).isEmpty())
    }

    /**
     * Runs in a fixed order: download, base64-decode the image, compare its digest with the
     * expected hex, decode the signature, verify the signature. Any failing step returns
     * createError with its own ErrorCode instead of throwing; only full success returns Ok. A
     * download failure is reported under the TRANSPORT category, all later ones under FIRMWARE.
     */
    suspend fun loadFirmware(): Any {
        val category = ErrorCategory.FIRMWARE
        val firmwarePackage: FirmwarePackage
        try {
            firmwarePackage = (first as DelayPolicy).fetchFirmware()
        } catch (e: Throwable) {
            LogHub.error("FirmwareLoader", "\u56fa\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff1a" + e.message, e)
            return createError(
                ErrorCategory.TRANSPORT, "\u56fa\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff1a" + e.message, e,
                ErrorCode.FIRMWARE_DOWNLOAD_FAILED
            )
        }
        val meta = firmwarePackage.meta
        val image: ByteArray
        // A decode failure here has no decoded bytes to clear, so it returns straight away.
        try {
            image = Base64Utils.decode(firmwarePackage.image)
        } catch (e: Throwable) {
            return createError(
                category, "\u56fa\u4ef6 base64 \u89e3\u7801\u5931\u8d25\uff1a" + e.message, e,
                ErrorCode.FW_PACKAGE_CORRUPT
            )
        }
        try {
            // The digest is encoded to text and compared with the expected value after trimming
            // it, ignoring case, so an uppercase hex value or one with surrounding whitespace
            // still matches.
            val digest = Base64Utils.sha256(image)
            if (!Hex.encode(digest).equals(firmwarePackage.sha256.trim(), ignoreCase = true)) {
                // From here on, every failure overwrites the decoded image with zeros before
                // returning the error, so the rejected bytes are not left in memory.
                image.fill(0)
                LogHub.warn("FirmwareLoader", "\u56fa\u4ef6 sha256 \u4e0d\u5339\u914d\uff08len=" + image.size + "\uff09")
                return createError(
                    category, "\u56fa\u4ef6 sha256 \u6821\u9a8c\u5931\u8d25", code = ErrorCode.FW_CHECKSUM_MISMATCH
                )
            }
            val signature: ByteArray
            try {
                signature = Base64Utils.decode(firmwarePackage.signature)
            } catch (e: Throwable) {
                image.fill(0)
                return createError(
                    category, "\u56fa\u4ef6\u7b7e\u540d base64 \u89e3\u7801\u5931\u8d25\uff1a" + e.message, e,
                    ErrorCode.FW_SIGNATURE_MALFORMED
                )
            }
            // For model "X1" and version "2" the verifier checks the UTF-8 bytes of "X1|2|"
            // followed by the digest bytes, so a signature made for a different model or version
            // fails.
            val version = meta.version
            // The signature covers "model|version|" followed by the image's SHA-256 digest.
            val signed = (meta.model + "|" + version + "|").toByteArray(Charsets.UTF_8) + digest
            if (!(second as SignatureVerifier).verify(signed, signature)) {
                image.fill(0)
                LogHub.warn(
                    "FirmwareLoader",
                    "\u56fa\u4ef6 Ed25519 \u9a8c\u7b7e\u4e0d\u8fc7 \u2192 \u62d2\u7edd\u5237\u5165\uff08version=" +
                        version + "\uff09"
                )
                return createError(
                    category, "\u56fa\u4ef6\u7b7e\u540d\u65e0\u6548", code = ErrorCode.FW_SIGNATURE_INVALID
                )
            }
            LogHub.info(
                "FirmwareLoader", "\u56fa\u4ef6\u9a8c\u7b7e\u901a\u8fc7\uff1aversion=" + version + " len=" + image.size
            )
            // Only this path returns the image, together with its version and digest.
            return Ok(FirmwareImage(image, version, digest))
        } catch (e: Throwable) {
            image.fill(0)
            LogHub.error("FirmwareLoader", "\u56fa\u4ef6\u89e3\u7801/\u9a8c\u7b7e\u5f02\u5e38\uff1a" + e.message, e)
            return createError(
                category, "\u56fa\u4ef6\u5904\u7406\u5f02\u5e38\uff1a" + e.message, e, ErrorCode.FW_PROCESS_FAILED
            )
        }
    }

    /**
     * Reuses the node list in first when there is one, so each call replaces the previous result
     * in place; parseInto also uses second as its float buffer, so a kind 22 instance, or one
     * given a FloatArray in second, is needed.
     */
    fun parse(pathData: String) {
        var nodes = first as ArrayList<Any?>?
        if (nodes == null) {
            nodes = ArrayList()
            first = nodes
        } else {
            nodes.clear()
        }
        parseInto(pathData, nodes)
    }

    /**
     * Appends to nodes without clearing them. Characters up to and including space are trimmed
     * from both ends; each outer pass finds a command letter, reads its numbers into the
     * FloatArray in second, then adds the matching path nodes.
     */
    fun parseInto(pathData: String, nodes: ArrayList<Any?>) {
        var end = pathData.length
        var index = 0
        while (index < end && pathData[index] <= ' ') index++
        while (end > index && pathData[end - 1] <= ' ') end--
        var count = 0
        while (index < end) {
            var pos = 0
            var command = '\u0000'
            // Moves to the next command letter; 'e'/'E' belong to numbers.
            while (true) {
                pos = index + 1
                command = pathData[index]
                val lower = command.code or 0x20
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break
                }
                if (pos >= end) {
                    command = '\u0000'
                    break
                }
                index = pos
            }
            if (command != '\u0000') {
                // Close (z or Z) takes no numbers, so number reading is skipped and count keeps
                // its previous value, which the close branch does not use.
                if ((command.code or 0x20) != 122) {
                    count = 0
                    // Reads numbers one by one, skipping whitespace before each, until the text
                    // ends or no number can be read at the current position.
                    while (true) {
                        if (pos < end && pathData[pos] <= ' ') {
                            pos++
                            continue
                        }
                        val slot = count
                        // End index in the high 32 bits, raw float bits (NaN when no number) in the low 32 bits.
                        var packed = 0L
                        // Each exit of this block stores an end position and a float together in
                        // packed; NaN means no number starts at pos, and the position reached
                        // tells the caller where reading stopped.
                        run number@{
                            if (pos == end) {
                                packed = (pos.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                return@number
                            }
                            var c = pathData[pos]
                            val negative = c == '-'
                            var start: Int
                            // A lone "-", or a "-" followed by anything other than a digit or a
                            // dot, yields NaN.
                            if (negative) {
                                start = pos + 1
                                if (start == end) {
                                    packed = (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    return@number
                                }
                                c = pathData[start]
                                if (c - '0' !in 0..9 && c != '.') {
                                    packed = (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    return@number
                                }
                            } else {
                                start = pos
                            }
                            val textLength = pathData.length
                            var signBit = 0L
                            var intEnd = start
                            var mantissa = 0L
                            // Integer digits accumulate into mantissa; digitCount later counts
                            // them, and more than 19 digits take the truncation path below.
                            while (intEnd != end) {
                                val digit = c - '0'
                                if (digit !in 0..9) {
                                    break
                                }
                                mantissa = mantissa * 10L + digit
                                c = if (++intEnd < textLength) pathData[intEnd] else '\u0000'
                            }
                            var digitCount = intEnd - start
                            val fracStart: Int
                            var fracEnd: Int
                            var exponent: Int
                            // Fraction digits extend the same mantissa and make exponent negative:
                            // "12.50" gives mantissa 1250, exponent -2 and digitCount 4.
                            if (intEnd != end && c == '.') {
                                fracStart = intEnd + 1
                                fracEnd = fracStart
                                // Reads four fraction digits at once while all four are ASCII digits.
                                while (end - fracEnd >= 4) {
                                    val chunk = (
                                        pathData[fracEnd].code.toLong()
                                            or (pathData[fracEnd + 1].code.toLong() shl 16)
                                            or (pathData[fracEnd + 2].code.toLong() shl 32)
                                            or (pathData[fracEnd + 3].code.toLong() shl 48)
                                        )
                                    val shifted = chunk - 13511005043687472L
                                    val fourDigits =
                                        if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                    // A group of four that is not all digits leaves the remaining
                                    // fraction digits to the single-digit loop below.
                                    if (fourDigits < 0) {
                                        break
                                    }
                                    mantissa = mantissa * 10000L + fourDigits
                                    fracEnd += 4
                                }
                                var fc = if (fracEnd < textLength) pathData[fracEnd] else '\u0000'
                                while (fracEnd != end) {
                                    val digit = fc - '0'
                                    if (digit !in 0..9) {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    fc = if (++fracEnd < textLength) pathData[fracEnd] else '\u0000'
                                }
                                exponent = fracStart - fracEnd
                                digitCount -= exponent
                                c = fc
                            } else {
                                fracStart = intEnd
                                fracEnd = fracStart
                                exponent = 0
                            }
                            // No digits at all, as in "." or "-.", yields NaN at the end of what
                            // was scanned.
                            if (digitCount == 0) {
                                packed = (fracEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                            } else {
                                var numberEnd: Int
                                var expValue: Int
                                // An exponent part adds to the decimal exponent: "1.5e3" gives
                                // mantissa 15 and exponent -1 + 3 = 2. The exponent's value stops
                                // growing once it reaches 1024, which keeps it from overflowing
                                // Int for very long exponents.
                                if ((c.code or 0x20) == 101) {
                                    numberEnd = fracEnd + 1
                                    val sign = if (numberEnd < textLength) pathData[numberEnd] else '\u0000'
                                    val expNegative = sign == '-'
                                    if (expNegative || sign == '+') {
                                        numberEnd = fracEnd + 2
                                    }
                                    var ec = pathData[numberEnd].code
                                    expValue = 0
                                    while (numberEnd != end) {
                                        ec -= 48
                                        if (ec !in 0..9) {
                                            break
                                        }
                                        if (expValue < 1024) {
                                            expValue = expValue * 10 + ec
                                        }
                                        ec = if (++numberEnd < textLength) pathData[numberEnd].code else 0
                                    }
                                    if (expNegative) {
                                        expValue = -expValue
                                    }
                                    exponent += expValue
                                } else {
                                    numberEnd = fracEnd
                                    expValue = 0
                                }
                                val truncated: Boolean
                                // With more than 19 significant digits the mantissa could have
                                // overflowed, so leading zeros are discounted first; if still too
                                // many remain, the mantissa is rebuilt from the leading digits
                                // only until it reaches 10^18, and exponent is set to account for
                                // the digits left out.
                                if (digitCount > 19) {
                                    var zc = pathData[start]
                                    var zeroIndex = start
                                    while (numberEnd != end && (zc == '0' || zc == '.')) {
                                        if (zc == '0') {
                                            digitCount--
                                        }
                                        zc = if (++zeroIndex < textLength) pathData[zeroIndex] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Keeps only the leading digits that fit below 10^18.
                                        var dc = pathData[start]
                                        mantissa = 0L
                                        while (start != intEnd &&
                                            java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                        ) {
                                            mantissa = mantissa * 10L + (dc - '0')
                                            dc = if (++start < textLength) pathData[start] else '\u0000'
                                        }
                                        if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                            exponent = intEnd - start + expValue
                                        } else {
                                            var fdc = pathData[fracStart]
                                            var fracIndex = fracStart
                                            while (fracIndex != fracEnd &&
                                                java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                            ) {
                                                mantissa = mantissa * 10L + (fdc - '0')
                                                fdc = if (++fracIndex < textLength) pathData[fracIndex] else '\u0000'
                                            }
                                            exponent = fracStart - fracIndex + expValue
                                        }
                                        // A truncated mantissa is no longer the exact value, so
                                        // the fast exact path below is skipped for it.
                                        truncated = true
                                    } else {
                                        truncated = false
                                    }
                                } else {
                                    truncated = false
                                }
                                // Small exponents and mantissas up to 16777216 give the result in
                                // one float operation with the PowersOfTen table; "12.5" gives
                                // mantissa 125 and exponent -1, so 125 is divided by the table
                                // entry at index 1.
                                if (-10 <= exponent && exponent < 11 && !truncated &&
                                    java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                                ) {
                                    // Exact in float: small mantissa scaled by an exact power of ten.
                                    val powers = PowersOfTen
                                    var value = if (exponent < 0) {
                                        mantissa.toFloat() / powers[-exponent]
                                    } else {
                                        mantissa.toFloat() * powers[exponent]
                                    }
                                    if (negative) {
                                        value = -value
                                    }
                                    packed = (numberEnd.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                                } else if (mantissa != 0L) {
                                    if (-126 <= exponent && exponent < 128) {
                                        // Multiplies by the 64-bit power-of-ten factor and builds the double bits,
                                        // falling back to parsing when the result may be inexact.
                                        val factor = Mantissa64[exponent + 325].toLong()
                                        val shift = java.lang.Long.numberOfLeadingZeros(mantissa)
                                        val normalized = mantissa shl shift
                                        val low = normalized and 0xffffffffL
                                        val high = normalized ushr 32
                                        val factorLow = factor and 0xffffffffL
                                        val factorHigh = factor ushr 32
                                        val cross = factorHigh * low
                                        // Builds the high 64 bits of the 128-bit product of the
                                        // normalized mantissa and factor from 32-bit halves, with
                                        // carries from the lower partial products folded in.
                                        val product = high * factorHigh +
                                            ((high * factorLow + ((low * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        val upperBit = (product ushr 63).toInt()
                                        val bits = product ushr (upperBit + 9)
                                        var binaryShift = shift + (upperBit xor 1)
                                        val lowBits = product and 0x1ffL
                                        // When the low 9 bits sit at an ambiguous rounding point,
                                        // the number is parsed from text instead, because the
                                        // truncated product alone cannot decide the rounding.
                                        if (lowBits != 511L && (lowBits != 0L || (3L and bits) != 1L)) {
                                            var rounded = (bits + 1L) ushr 1
                                            // If rounding carried past the top mantissa bit, the
                                            // binary exponent is adjusted by one and the mantissa
                                            // reset to the value the code stores here.
                                            if (rounded >= 9007199254740992L) {
                                                binaryShift--
                                                rounded = 4503599627370496L
                                            }
                                            val fraction = 0x10000000000000L.inv() and rounded
                                            val biased = ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                            val position: Long
                                            val floatBits: Long
                                            // A biased exponent outside 1 to 2046 cannot be built
                                            // directly as a normal double, so this case also falls
                                            // back to parsing the text.
                                            if (biased >= 1L && biased <= 2046L) {
                                                val doubleBits = fraction or (biased shl 52)
                                                if (negative) {
                                                    signBit = Long.MIN_VALUE
                                                }
                                                val value = Double.fromBits(doubleBits or signBit).toFloat()
                                                position = numberEnd.toLong() shl 32
                                                floatBits = value.toRawBits().toLong()
                                            } else {
                                                // The substring starts at pos, before any minus
                                                // sign, so the fallback parse keeps the sign.
                                                val number = pathData.substring(pos, numberEnd)
                                                val parsed = number.toFloat()
                                                position = numberEnd.toLong() shl 32
                                                floatBits = parsed.toRawBits().toLong()
                                            }
                                            packed = position or (floatBits and 0xffffffffL)
                                        } else {
                                            val number = pathData.substring(pos, numberEnd)
                                            packed = (numberEnd.toLong() shl 32) or
                                                (number.toFloat().toRawBits().toLong() and 0xffffffffL)
                                        }
                                    } else {
                                        // Exponents outside -126 to 127 always go through the text
                                        // parse.
                                        val number = pathData.substring(pos, numberEnd)
                                        packed = (numberEnd.toLong() shl 32) or
                                            (number.toFloat().toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    // A zero mantissa keeps the sign, so "-0.0" gives -0.0f and
                                    // "0e5" gives 0.0f.
                                    val zero = if (negative) -0.0f else 0.0f
                                    packed = (numberEnd.toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
                                }
                            }
                        }
                        pos = (packed ushr 32).toInt()
                        val value = Float.fromBits((packed and 0xffffffffL).toInt())
                        // A parsed value goes to slot count, and the buffer doubles once it is
                        // full, from 64 to 128 when the 64th value lands, so the next slot always
                        // exists. A NaN leaves count unchanged and ends this command's number
                        // list.
                        if (!value.isNaN()) {
                            val values = second as FloatArray
                            count = slot + 1
                            values[slot] = value
                            if (count >= values.size) {
                                val grown = FloatArray(count * 2)
                                second = grown
                                System.arraycopy(values, 0, grown, 0, values.size)
                            }
                        } else {
                            count = slot
                        }
                        // Any run of commas after a number is skipped, so "1,,2" reads two values.
                        while (pos < end && pathData[pos] == ',') pos++
                        if (pos >= end || value.isNaN()) {
                            break
                        }
                    }
                }
                // The next command search resumes where number reading stopped.
                index = pos
                val values = second as FloatArray
                if (command == 'z' || command == 'Z') {
                    nodes.add(Close)
                } else {
                    // Values are consumed in whole groups: a move takes the first pair and each
                    // later pair becomes an implicit line, so "m 1 2 3 4" gives RelativeMoveTo(1,
                    // 2) then RelativeLineTo(3, 4). Leftover values that do not fill a group are
                    // dropped, and fewer than one group adds nothing.
                    if (command == 'm') {
                        val last = count - 2
                        if (last >= 0) {
                            nodes.add(RelativeMoveTo(values[0], values[1]))
                            for (k in 2..last step 2) {
                                nodes.add(RelativeLineTo(values[k], values[k + 1]))
                            }
                        }
                    } else if (command == 'M') {
                        val last = count - 2
                        if (last >= 0) {
                            nodes.add(MoveTo(values[0], values[1]))
                            for (k in 2..last step 2) {
                                nodes.add(LineTo(values[k], values[k + 1]))
                            }
                        }
                    } else if (command == 'l') {
                        // With 3 values, last is 1, so one line is added from the first pair and
                        // the third value is dropped.
                        val last = count - 2
                        for (k in 0..last step 2) {
                            nodes.add(RelativeLineTo(values[k], values[k + 1]))
                        }
                    } else if (command == 'L') {
                        val last = count - 2
                        for (k in 0..last step 2) {
                            nodes.add(LineTo(values[k], values[k + 1]))
                        }
                    } else if (command == 'h') {
                        val last = count - 1
                        for (k in 0..last) {
                            nodes.add(RelativeHorizontalTo(values[k]))
                        }
                    } else if (command == 'H') {
                        val last = count - 1
                        for (k in 0..last) {
                            nodes.add(HorizontalTo(values[k]))
                        }
                    } else if (command == 'v') {
                        val last = count - 1
                        for (k in 0..last) {
                            nodes.add(RelativeVerticalTo(values[k]))
                        }
                    } else if (command == 'V') {
                        val last = count - 1
                        for (k in 0..last) {
                            nodes.add(VerticalTo(values[k]))
                        }
                    } else if (command == 'c') {
                        val last = count - 6
                        for (k in 0..last step 6) {
                            nodes.add(
                                RelativeCurveTo(
                                    values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]
                                )
                            )
                        }
                    } else if (command == 'C') {
                        val last = count - 6
                        for (k in 0..last step 6) {
                            nodes.add(
                                CurveTo(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5])
                            )
                        }
                    } else if (command == 's') {
                        val last = count - 4
                        for (k in 0..last step 4) {
                            nodes.add(RelativeReflectiveCurveTo(values[k], values[k + 1], values[k + 2], values[k + 3]))
                        }
                    } else if (command == 'S') {
                        val last = count - 4
                        for (k in 0..last step 4) {
                            nodes.add(ReflectiveCurveTo(values[k], values[k + 1], values[k + 2], values[k + 3]))
                        }
                    } else if (command == 'q') {
                        val last = count - 4
                        for (k in 0..last step 4) {
                            nodes.add(RelativeQuadTo(values[k], values[k + 1], values[k + 2], values[k + 3]))
                        }
                    } else if (command == 'Q') {
                        val last = count - 4
                        for (k in 0..last step 4) {
                            nodes.add(QuadTo(values[k], values[k + 1], values[k + 2], values[k + 3]))
                        }
                    } else if (command == 't') {
                        val last = count - 2
                        for (k in 0..last step 2) {
                            nodes.add(RelativeReflectiveQuadTo(values[k], values[k + 1]))
                        }
                    } else if (command == 'T') {
                        val last = count - 2
                        for (k in 0..last step 2) {
                            nodes.add(ReflectiveQuadTo(values[k], values[k + 1]))
                        }
                    } else if (command == 'a') {
                        // Each arc takes 7 values; the fourth and fifth become flags that are true
                        // for any value that compares unequal to 0.0f, including -0.0f.
                        val last = count - 7
                        for (k in 0..last step 7) {
                            val arc = RelativeArcTo(
                                values[k], values[k + 1], values[k + 2], values[k + 3].compareTo(0.0f) != 0,
                                values[k + 4].compareTo(0.0f) != 0, values[k + 5], values[k + 6]
                            )
                            nodes.add(arc)
                        }
                    } else {
                        // Letters are checked only here, after their numbers were already
                        // consumed, so an unknown letter such as x aborts the parse with the nodes
                        // added so far left in the list.
                        if (command != 'A') {
                            throw IllegalArgumentException("Unknown command for: " + command)
                        }
                        val last = count - 7
                        for (k in 0..last step 7) {
                            val arc = ArcTo(
                                values[k], values[k + 1], values[k + 2], values[k + 3].compareTo(0.0f) != 0,
                                values[k + 4].compareTo(0.0f) != 0, values[k + 5], values[k + 6]
                            )
                            nodes.add(arc)
                        }
                    }
                }
            } else {
                // No command letter remained, so parsing moves to where the scan stopped and the
                // outer loop ends.
                index = pos
            }
        }
    }

    /**
     * Registering an equal constructor again for the same key class and primitive class pair is
     * accepted and changes nothing; a non-equal one for a pair already present throws
     * GeneralSecurityException, and equality must hold in both directions.
     */
    @Throws(GeneralSecurityException::class)
    fun registerConstructor(primitiveConstructor: PrimitiveConstructor<*, *>) {
        // Constructors are keyed by their key class paired with the primitive class they build.
        // (Tink's PrimitiveConstructorIndex is private; a Pair compares the two classes the same way.)
        val index = Pair(primitiveConstructor.keyClass, primitiveConstructor.primitiveClass)
        val constructors = first as HashMap<Any?, Any?>
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as PrimitiveConstructor<*, *>
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " +
                        index
                )
            }
        } else {
            constructors[index] = primitiveConstructor
        }
    }

    /**
     * Null is rejected with NullPointerException before any lookup. Wrappers are keyed by their
     * primitive class alone, so a second, non-equal wrapper for the same primitive class throws
     * GeneralSecurityException, while an equal one is a no-op.
     */
    @Throws(GeneralSecurityException::class)
    fun registerWrapper(wrapper: PrimitiveWrapper<*, *>?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val primitiveClass = wrapper.primitiveClass
        val wrappers = second as HashMap<Any?, Any?>
        if (wrappers.containsKey(primitiveClass)) {
            val existing = wrappers[primitiveClass] as PrimitiveWrapper<*, *>
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" +
                        primitiveClass
                )
            }
        } else {
            wrappers[primitiveClass] = wrapper
        }
    }
}
