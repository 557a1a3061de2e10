package layout

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Bridge to foundation `Modifier.toggleable` (mangled: `Role` is a value class). */
object SelectionModifiers {
    /**
     * value is the current state; each click calls onValueChange with the flipped value, and the
     * caller must store it for the toggle to show.
     */
    @JvmStatic @JvmName("toggleable")
    fun toggleable(
        modifier: Modifier,
        value: Boolean,
        enabled: Boolean = true,
        role: Role? = null,
        onValueChange: (Boolean) -> Unit,
    ): Modifier = modifier.toggleable(value, enabled, role, onValueChange)
}
