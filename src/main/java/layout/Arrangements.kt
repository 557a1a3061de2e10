package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** Bridges to `Arrangement.spacedBy` (mangled: Dp is a value class). Dp values are floats. */
object Arrangements {
    /**
     * All three overloads share the JVM name spacedBy; the alignment parameter type keeps them
     * apart for Java.
     */
    @JvmStatic @JvmName("spacedBy")
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    @JvmStatic @JvmName("spacedBy")
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space, alignment)

    @JvmStatic @JvmName("spacedBy")
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Arrangement.Vertical =
        Arrangement.spacedBy(space, alignment)
}
