package app.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button contents of the bind and message dialogs (compiler "ComposableSingletons"). The first
 * commit does not hold their texts; these plain labels follow each slot's role.
 */
object BindingComposables {
    @JvmField
    val closeButtonSlot: @Composable RowScope.() -> Unit = { Text("关闭") }

    /**
     * Shows the same text as cancelButtonSlot. Each stays its own field so every dialog keeps its
     * own slot.
     */
    @JvmField
    val dismissButtonSlot: @Composable RowScope.() -> Unit = { Text("取消") }

    @JvmField
    val understoodButtonSlot: @Composable RowScope.() -> Unit = { Text("我知道了") }

    @JvmField
    val confirmBindButtonSlot: @Composable RowScope.() -> Unit = { Text("确认绑定") }

    @JvmField
    val cancelButtonSlot: @Composable RowScope.() -> Unit = { Text("取消") }
}
