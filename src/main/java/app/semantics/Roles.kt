package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Java bridge for the `role` semantics property (its setter's JVM name is mangled). */
object Roles {
    /**
     * Static, so Java calls Roles.setRole(receiver, role) without going through INSTANCE.
     */
    @JvmStatic
    @JvmName("setRole")
    fun setRole(receiver: SemanticsPropertyReceiver, role: Role) {
        receiver.role = role
    }
}
