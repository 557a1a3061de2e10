package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/**
 * Bridges to the layout/foundation modifiers whose JVM names are mangled (Dp and Color are value
 * classes). Dp values are floats, colours longs. `...Default` forms repeat Kotlin's `$default`
 * calls: bit n of `mask` set means argument n (after the receiver) takes its default (0.dp).
 */
object Modifiers {
    /**
     * These overloads share JVM names; every Dp arrives as a float, so only the argument count
     * tells the padding overloads apart.
     */
    @JvmStatic @JvmName("padding")
    fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    @JvmStatic @JvmName("padding")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /**
     * start and end follow the layout direction, so they swap sides in right-to-left layouts.
     */
    @JvmStatic @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
        modifier.padding(start, top, end, bottom)

    /** `padding(horizontal, vertical)` with defaults: mask 1 = horizontal, 2 = vertical. */
    @JvmStatic @JvmName("paddingDefault")
    fun paddingDefault(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) Dp(0f) else horizontal,
            vertical = if (mask and 2 != 0) Dp(0f) else vertical,
        )

    /** `padding(start, top, end, bottom)` with defaults: mask 1 start, 2 top, 4 end, 8 bottom. */
    @JvmStatic @JvmName("paddingDefault")
    fun paddingDefault(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) Dp(0f) else start,
            top = if (mask and 2 != 0) Dp(0f) else top,
            end = if (mask and 4 != 0) Dp(0f) else end,
            bottom = if (mask and 8 != 0) Dp(0f) else bottom,
        )

    /**
     * One size sets both width and height.
     */
    @JvmStatic @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic @JvmName("size")
    fun size(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    @JvmStatic @JvmName("width")
    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /**
     * There is no default here: Java passes Dp.Unspecified for an unbounded side, or uses
     * heightInDefault.
     */
    @JvmStatic @JvmName("heightIn")
    fun heightIn(modifier: Modifier, min: Dp, max: Dp): Modifier = modifier.heightIn(min, max)

    /** `heightIn` with defaults: mask 1 = min, 2 = max (Dp.Unspecified). */
    @JvmStatic @JvmName("heightInDefault")
    fun heightInDefault(modifier: Modifier, min: Dp, max: Dp, mask: Int): Modifier =
        modifier.heightIn(
            min = if (mask and 1 != 0) Dp.Unspecified else min,
            max = if (mask and 2 != 0) Dp.Unspecified else max,
        )

    @JvmStatic @JvmName("background")
    fun background(modifier: Modifier, color: Color, shape: Shape = RectangleShape): Modifier =
        modifier.background(color, shape)

    /**
     * Java passes all five arguments. onClickLabel and role only feed accessibility semantics, and
     * a false enabled ignores clicks.
     */
    @JvmStatic @JvmName("clickable")
    fun clickable(
        modifier: Modifier,
        enabled: Boolean = true,
        onClickLabel: String? = null,
        role: Role? = null,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(enabled, onClickLabel, role, onClick)
}
