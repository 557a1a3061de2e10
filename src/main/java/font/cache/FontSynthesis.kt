package font.cache

import androidx.compose.ui.text.font.FontSynthesis as RealFontSynthesis

/**
 * Bridges for androidx.compose.ui.text.font.FontSynthesis, a value class (an int on the JVM)
 * whose equals and toString Java cannot call.
 */
object FontSynthesis {
    /**
     * Compares the underlying int values, like Kotlin's == on the value class. Java cannot call
     * the mangled equals itself.
     */
    @JvmStatic
    @JvmName("isSynthesis")
    fun isSynthesis(first: RealFontSynthesis, second: RealFontSynthesis): Boolean = first == second

    /** "None", "Weight", "Style", "All" or "Invalid". */
    @JvmStatic
    @JvmName("toDebugString")
    fun toDebugString(synthesis: RealFontSynthesis): String = synthesis.toString()
}
