package text

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn

/**
 * Bridges for androidx.compose.ui.text.TextRange, a value class whose members Java cannot call
 * (mangled names). On the JVM a non-null TextRange is a packed long, so Java passes and gets longs;
 * a nullable TextRange is a boxed TextRange object.
 */
object TextRangeOps {
    /** TextRange.Zero (Java: TextRangeOps.getZERO()). */
    @JvmStatic
    @get:JvmName("getZERO")
    val ZERO: TextRange = TextRange.Zero

    /** Boxes a packed range as a TextRange object (for nullable TextRange values). */
    @JvmStatic
    @JvmName("box")
    fun box(range: TextRange): TextRange? = range

    /** The packed value of a boxed TextRange. */
    @JvmStatic
    @JvmName("packed")
    fun packed(range: TextRange?): TextRange = range!!

    /** TextRange equality. */
    @JvmStatic
    @JvmName("isSame")
    fun isSame(a: TextRange, b: TextRange): Boolean = a == b

    /** TextRange.toString(), e.g. "TextRange(1, 3)". */
    @JvmStatic
    @JvmName("describe")
    fun describe(range: TextRange): String = range.toString()

    /** TextRange.coerceIn(0, max). */
    @JvmStatic
    @JvmName("clampRange")
    fun clampRange(range: TextRange, max: Int): TextRange = range.coerceIn(0, max)
}
