package app.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Dialog titles, texts and buttons of the journey screens (compiler "ComposableSingletons"). The
 * texts follow each slot's role as the screens use it (secure channel error, bind, await
 * vehicle confirmation, binding, diagnostics).
 */
object JourneyComposables {
    @JvmField
    val secureErrorTitle: @Composable () -> Unit = { Text("安全通道异常") }

    @JvmField
    val secureErrorText: @Composable () -> Unit = { Text("与车辆的安全通道建立失败，请重新连接车辆后再试。") }

    @JvmField
    val bindTitle: @Composable () -> Unit = { Text("绑定车辆") }

    /**
     * Shows the same text as cancelButtonContent, but without a RowScope receiver.
     */
    @JvmField
    val awaitConfirmButton: @Composable () -> Unit = { Text("取消") }

    @JvmField
    val awaitConfirmTitle: @Composable () -> Unit = { Text("等待车辆确认") }

    @JvmField
    val awaitConfirmText: @Composable () -> Unit = { Text("请在车辆端确认授权请求。") }

    /** Tips card of the connecting page: the numbered [JourneyScreensKt.tips]. */
    @JvmField
    val connectTipsContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Tips are numbered from 1, so the first shows as "1. " followed by its text.
            JourneyScreensKt.tips.forEachIndexed { index, tip ->
                Text("${index + 1}. $tip", style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @JvmField
    val diagnosticsTitle: @Composable () -> Unit = { Text("诊断信息") }

    @JvmField
    val bindingButton: @Composable () -> Unit = { Text("请稍候") }

    @JvmField
    val bindingTitle: @Composable () -> Unit = { Text("正在绑定车辆…") }

    @JvmField
    val bindingText: @Composable () -> Unit = { Text("请保持车辆开机并靠近手机。") }

    /**
     * Same text as awaitConfirmButton, kept separate for button rows.
     */
    @JvmField
    val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("取消") }
}
