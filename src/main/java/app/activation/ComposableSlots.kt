package app.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable text slots of the code entry, firmware page and small buttons (compiler
 * "ComposableSingletons"). The labels follow each slot's role.
 */
object ComposableSlots {
    /** Label of the authorisation code field. */
    @JvmField
    val authCodeLabelSlot: @Composable () -> Unit = { Text("授权码") }

    /** Placeholder of the code field: the code format. */
    @JvmField
    val authCodeSampleSlot: @Composable () -> Unit = { Text("XXXX-XXXX-XXXX-XXXX") }

    /** Button content opening the battery maintenance page. */
    @JvmField
    val maintenanceButtonSlot: @Composable RowScope.() -> Unit = { Text("电池维护") }

    /** Button content showing the error details. */
    @JvmField
    val detailsButtonSlot: @Composable RowScope.() -> Unit = { Text("详情") }

    /** Button content copying the diagnostics. */
    @JvmField
    val copyButtonSlot: @Composable RowScope.() -> Unit = { Text("复制") }

    /** Button content leaving the app (blocked environment). */
    @JvmField
    val exitButtonSlot: @Composable RowScope.() -> Unit = { Text("退出") }

    /** Button content of a cancel button. */
    @JvmField
    val cancelButtonSlot: @Composable RowScope.() -> Unit = { Text("取消") }
}
