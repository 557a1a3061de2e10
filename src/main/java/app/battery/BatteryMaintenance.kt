@file:JvmName("BatteryMaintenanceKt")

package app.battery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bfg.ui.MaintenanceViewModel
import app.bfg.ui.ModelOption
import app.bfg.ui.ModelSelection
import app.device.ActionDispatcher
import app.device.FinishActivityAction
import app.network.dto.ApiCallHandler
import app.network.dto.BfgPlanParamsDto

/** The operation FinishActivityAction kind 8 starts (its plan params are all defaults). */
private const val NEW_BATTERY_RESET = "new_battery_reset"

/**
 * Full-screen battery gauge maintenance of vehicle [sn], shown over the journey while the user
 * keeps it open. Back (system or button) drops a pending plan and closes, unless a request or
 * write is running (ActionDispatcher kind 5).
 */
@Composable
fun BatteryScreen(sn: String, vm: MaintenanceViewModel, onClose: () -> Unit) {
    val state = vm.state
    // Rebuilt on every composition, so system back and the Back button both act on this
    // composition's state.
    val back = ActionDispatcher(state, vm, onClose, 5)
    // BackHandler is enabled by default. While this screen is shown, system back always goes to
    // back and never reaches the activity.
    BackHandler { back.invoke() }

    val profile = state.profile
    // Keyed on state.selection, so a new selection object replaces this one. A null selection gets
    // a fresh ModelSelection that lasts until state.selection changes.
    val selection = remember(state.selection) { state.selection ?: ModelSelection() }
    // Tier and platform picks reset to null whenever profile changes, so a pick made under another
    // profile is never reused.
    val tierState = remember(profile) { mutableStateOf<Int?>(null) }
    val platformState = remember(profile) { mutableStateOf<Int?>(null) }
    val tierDialog = remember { mutableStateOf(false) }
    val platformDialog = remember { mutableStateOf(false) }
    val tier = tierState.value
    val platform = platformState.value
    // Written on every composition. It is non-null only when profile, tier and platform are all
    // set, and is cleared otherwise.
    selection.current = if (profile != null && tier != null && platform != null) {
        ModelOption.findModelOption(profile, tier, platform)
    } else {
        null
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("电池计量板维护", style = MaterialTheme.typography.titleLarge)
            Text("车辆：$sn", style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider()

            if (state.loading) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator()
                    Text("正在读取计量板…")
                }
            }
            state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // An empty warning is treated the same as no warning.
            profile?.warning?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }

            state.dump?.let { dump ->
                Text("计量板读数", style = MaterialTheme.typography.titleMedium)
                dumpRow("型号代码", dump.modelCode)
                dumpRow("电量 %", dump.soc)
                dumpRow("总压 (0.01V)", dump.packVoltageCv)
                dumpRow("电流 mA", dump.currentMa)
                dumpRow("剩余 mAh", dump.remainMah)
                dumpRow("额定 mAh", dump.ratedMah)
                dumpRow("满充 mAh", dump.fullChargeMah)
                dumpRow("循环次数", dump.cycles)
                dumpRow("健康度 %", dump.soh)
                // Only the byte count of the raw data is shown, not its contents.
                Text("原始数据：${dump.raw.size} 字节", style = MaterialTheme.typography.bodySmall)
            }

            // The model pickers and operations appear only once a profile exists and state.ready
            // is true.
            if (profile != null && state.ready) {
                HorizontalDivider()
                Text("电池型号", style = MaterialTheme.typography.titleMedium)
                ActionButton(
                    label = tier?.let { "容量档位 $it" } ?: "选择容量档位",
                    enabled = !state.busy && profile.tiers.isNotEmpty(),
                    onClick = { tierDialog.value = true },
                )
                ActionButton(
                    label = profile.platforms.firstOrNull { it.code == platform }?.let { "${it.volts}V" } ?: "选择电压平台",
                    enabled = !state.busy && profile.platforms.isNotEmpty(),
                    onClick = { platformDialog.value = true },
                )
                selection.current?.let { Text("额定容量：${it.ratedMah} mAh") }

                HorizontalDivider()
                // Operations are enabled only when nothing is running and no plan awaits
                // confirmation. Each one also needs a complete model selection.
                val idle = !state.busy && state.plan == null
                for (operation in profile.operations) {
                    if (operation == NEW_BATTERY_RESET) {
                        // Its writes are the picked model's (MaintenanceViewModel.registerWrites).
                        ActionButton("新电池重置", idle && selection.current != null) { FinishActivityAction(8, vm).invoke() }
                    } else {
                        val option = selection.current
                        ActionButton(operation, idle && option != null) {
                            // Params come from the selection captured at this composition. The
                            // button is disabled while that selection is null.
                            vm.runOperation(operation, BfgPlanParamsDto(option?.tierCode, option?.platformCode, option?.ratedMah))
                        }
                    }
                }
            }

            state.plan?.let { plan ->
                HorizontalDivider()
                Text(plan.title, style = MaterialTheme.typography.titleMedium)
                for (line in plan.impact) {
                    Text("• $line", style = MaterialTheme.typography.bodyMedium)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = vm::cancelPending, enabled = !state.busy) { Text("取消") }
                    // Confirm unlocks only when the countdown is zero or below. Until then the
                    // label shows the seconds left, for example 3 gives "3s".
                    Button(onClick = vm::confirm, enabled = !state.busy && state.confirmCountdown <= 0) {
                        Text(if (state.confirmCountdown > 0) "确认（${state.confirmCountdown}s）" else "确认执行")
                    }
                }
            }

            if (state.busy) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator()
                    Text("正在执行，请保持靠近车辆…")
                }
            }

            HorizontalDivider()
            // Disabled while busy, in line with back refusing to close during a request or write.
            TextButton(onClick = { back.invoke() }, enabled = !state.busy) { Text("返回") }
        }
    }

    // The open flags are not keyed on profile. A dialog left open stays requested across a profile
    // change and shows again once a profile exists.
    if (profile != null && tierDialog.value) {
        pickerDialog(tierDialog, "选择容量档位", profile.tiers) { tierDto ->
            // Tier pick: ActionDispatcher default branch closes the dialog and passes the code on.
            val onSelect: (Int?) -> Unit = { code -> tierState.value = code }
            ActionDispatcher(onSelect, tierDto, tierDialog, 7) to "档位 ${tierDto.code}"
        }
    }
    if (profile != null && platformDialog.value) {
        pickerDialog(platformDialog, "选择电压平台", profile.platforms) { platformDto ->
            // Platform pick: ApiCallHandler's default branch stores the code and clears the tier
            // when no model matches the pair.
            val onSelect = ApiCallHandler(platformState, tierState, selection, profile, 1)
            ActionDispatcher(onSelect, platformDto, platformDialog, 6) to "${platformDto.volts}V"
        }
    }
}

/** A full-width button of the maintenance page. */
@Composable
fun ActionButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(label)
    }
}

@Composable
private fun dumpRow(label: String, value: Int?) {
    if (value != null) {
        Text("$label：$value", style = MaterialTheme.typography.bodyMedium)
    }
}

/** A list dialog; [item] gives each entry's click action and label. */
@Composable
private fun <T> pickerDialog(
    visible: MutableState<Boolean>,
    title: String,
    items: List<T>,
    item: (T) -> Pair<() -> Any?, String>,
) {
    // With no confirm button, tapping an entry is the only way to pick. Outside taps and Cancel
    // only hide the dialog.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { visible.value = false }) { Text("取消") } },
        title = { Text(title) },
        text = {
            Column {
                for (entry in items) {
                    // item runs for every entry on each composition, building a fresh action and
                    // label each time.
                    val (action, label) = item(entry)
                    Text(
                        label,
                        modifier = Modifier.fillMaxWidth().clickable { action() }.padding(vertical = 12.dp),
                    )
                }
            }
        },
    )
}
