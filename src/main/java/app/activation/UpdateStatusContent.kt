/*
 * Builds the Compose content for a vehicle firmware update screen and for one row of a
 * scanned-vehicle list. UpdateStatusContent reads a JourneyUiState and shows the firmware details.
 * While a flash runs, it also shows progress, elapsed time and a stage list derived from the
 * recorded flash timings, followed by errors, blocking reasons and the start button, whose click
 * goes to the caller's startFlash. deviceRowContent wraps DeviceRow as a slot lambda. DeviceRow
 * sizes its icon from the available width and turns the signal strength into a bar count. Colours
 * come from ThemeTokens through the private getters below.
 */
package app.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.scan.BleScanScreenKt
import app.scan.CarSignal
import app.ui2.ThemeTokens
import widgets.ActionButtons

/** Colours of this file, from the shared tokens. */
private val AccentColor get() = Color(ThemeTokens.primary.toULong())
/**
 * Each colour is a getter, so it is rebuilt from the current packed token value on every read
 * rather than stored once.
 */
private val MutedTextColor get() = Color(ThemeTokens.secondary.toULong())
private val TrackColor get() = Color(ThemeTokens.divider.toULong())
private val ButtonTextColor get() = Color(ThemeTokens.text.toULong())

@Composable
fun ColumnScope.UpdateStatusContent(
    state: JourneyUiState,
    startFlash: () -> Unit,
) {
    ActionButtons.title("车辆更新", null)
    // Firmware details are optional. When firmware is null nothing is shown, and an empty name or
    // description is skipped on its own.
    state.firmware?.let { firmware ->
        if (firmware.name.isNotEmpty()) {
            Text(
                firmware.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.displaySmall,
            )
        }
        if (firmware.description.isNotEmpty()) {
            Text(firmware.description, color = MutedTextColor, style = MaterialTheme.typography.bodySmall)
        }
    }
    // Every progress and stage view inside this block appears only while a flash is running.
    if (state.flashBusy) {
        // Clamping keeps the percentage and bar in range. For example, 1.2 shows 100% and -0.1
        // shows 0%. A null value stays null and selects the indeterminate branch.
        val progress = state.flashProgress?.coerceIn(0f, 1f)
        if (progress == null) {
            Text(
                "准备中",
                color = AccentColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall,
            )
            // This overload takes no progress value, so the bar animates indefinitely. The 99
            // percent corner clip rounds the bar ends, which StrokeCap.Butt leaves square.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
                    .height(8.dp)
                    .clip(RoundedCornerShape(99)),
                color = AccentColor,
                trackColor = TrackColor,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
            )
        } else {
            Row(verticalAlignment = Alignment.Bottom) {
                // The percentage is truncated, not rounded. For example, 0.456 becomes 45.6 and
                // shows 45%.
                Text(
                    "${(progress * 100).toInt()}%",
                    color = AccentColor,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                    style = MaterialTheme.typography.displayLarge,
                )
                Spacer(Modifier.width(8.dp))
                // Elapsed time is truncated to whole seconds. 45.9 shows 45s, and 125 shows 2m5s
                // (125 / 60 = 2, 125 % 60 = 5).
                val totalSeconds = state.flashElapsedSec.toInt()
                val elapsed =
                    if (totalSeconds < 60) "${totalSeconds}s" else "${totalSeconds / 60}m${totalSeconds % 60}s"
                Text(elapsed, color = MutedTextColor, style = MaterialTheme.typography.bodyLarge)
            }
            // drawStopIndicator is given an empty lambda, so no stop mark is drawn at the end of
            // the track.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
                    .height(8.dp)
                    .clip(RoundedCornerShape(99)),
                color = AccentColor,
                trackColor = TrackColor,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
        // The current phase is the latest one that has not ended yet, else the first recorded one.
        val steps = state.flashTimings.filterIsInstance<FlashTiming>()
        // Example: timings BEGIN(ended), WRITE(open), CRC(open) give CRC. If all timings have
        // ended, the first one recorded is used. Elements that are not FlashTiming were already
        // dropped by the filter above.
        val active =
            steps.asReversed().firstOrNull { it.endedAtMs == null }?.phase ?: steps.firstOrNull()?.phase
        val currentStage = when (active) {
            // With no timings at all, the stage falls back to whether a progress value exists.
            // This matches the percentage and indeterminate branches above.
            null -> if (state.flashProgress == null) StepState.PREPARING else StepState.APPLYING
            FlashPhase.BEGIN, FlashPhase.WRITE, FlashPhase.CRC -> StepState.APPLYING
            FlashPhase.RESET, FlashPhase.DONE -> StepState.FINISHING
            FlashPhase.DISPATCH, FlashPhase.DOWNLOAD, FlashPhase.VERIFY -> StepState.PREPARING
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Every StepState entry is drawn in declaration order, each one paired with the
            // current stage.
            StepState.entries.forEach { stage -> JourneyScreensKt.stepIndicator(stage, currentStage, currentComposer, 0) }
        }
        // This notice is shown only while busy. The warning at the next check covers the idle
        // state.
        Text(
            "请保持车辆开启，并将手机靠近车辆。完成前请勿退出 App、锁屏或关闭蓝牙。",
            color = MutedTextColor,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // A flash error is shown whether or not a flash is still running.
    state.flashError?.let {
        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }
    // Shown before and after a flash, so the idle screen always carries this warning.
    if (!state.flashBusy) {
        Text(
            "更新期间请勿远离车辆、切换 App 到后台、锁屏或关闭蓝牙。",
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Each blocking reason becomes its own bulleted line in the error colour. An empty list adds
    // nothing.
    state.blockedReasons.forEach {
        Text("· $it", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }
    // The button disappears once the flash has completed. While busy it keeps startFlash as its
    // click action and only changes its label and loading flag.
    if (!state.flashCompleted) {
        ActionButtons.button(
            label = if (state.flashBusy) "更新中…" else "开始更新",
            onClick = startFlash,
            loading = state.flashBusy,
        )
    }
}

/**
 * Writes an action's label inside a button row. FlashLocked uses the accent colour and every other
 * action uses the regular text colour.
 */
@Composable
fun RowScope.JourneyButtonLabel(label: String, action: AuthorizationAction) {
    // FlashLocked gets the accent colour so that action's label stands apart from the others.
    Text(label, color = if (action == AuthorizationAction.FlashLocked) AccentColor else ButtonTextColor)
}

/** Row content of BleScanScreenKt.ScanContainer (a BoxWithConstraints slot): one scanned vehicle. */
fun deviceRowContent(onClick: () -> Unit, device: CarSignal): @Composable BoxWithConstraintsScope.() -> Unit = {
    DeviceRow(device, onClick)
}


/**
 * Lays out one clickable scanned-vehicle row: an icon, a name and serial number on the left, and
 * signal bars with the dBm value on the right. It uses maxWidth from the BoxWithConstraints scope
 * to choose the icon width.
 */
@Composable
private fun BoxWithConstraintsScope.DeviceRow(device: CarSignal, onClick: () -> Unit) {
    // Rows narrower than CompactRowWidth get the compact icon width, and all others get the wide
    // one. Both widths share the same DeviceIconHeight.
    val iconWidth = if (maxWidth < BleScanScreenKt.CompactRowWidth.dp) BleScanScreenKt.CompactIconWidth.dp else BleScanScreenKt.WideIconWidth.dp
    // The row's accessibility description is the serial number, not the name. The minimum height
    // keeps the tap target at 56dp or more.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .heightIn(min = 56.dp)
            .semantics { contentDescription = device.sn }
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the left group take all leftover width, so the signal column on the
        // right keeps its natural size.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(iconWidth, BleScanScreenKt.DeviceIconHeight.dp), contentAlignment = Alignment.Center) {
                // assetKey is treated as a numeric drawable resource id. A null or non-numeric key
                // falls back to the generic vector icon.
                val iconRes = device.assetKey?.toIntOrNull()
                if (iconRes != null) {
                    Image(
                        painterResource(iconRes),
                        contentDescription = device.vehicleNameZh,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(
                        AppIcons.electricMoped.value as ImageVector,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = MutedTextColor,
                    )
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // When the name is missing, the serial number is the only text and gets the larger
                // 15sp size instead of 13sp.
                val name = device.vehicleNameZh
                if (name != null) {
                    Text(
                        name,
                        color = Color(ThemeTokens.text.toULong()),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                ActionButtons.labelText(
                    device.sn,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = if (name == null) 15.sp else 13.sp),
                    color = MutedTextColor,
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // Example: -65 dBm fails the -60 test but passes -70, so it shows 4 bars. -90
                // fails every threshold and shows 1 bar.
                val rssi = device.rssi
                // Signal strength in dBm mapped to one to five bars.
                BleScanScreenKt.SignalBars(
                    if (rssi >= -60) 5 else if (rssi >= -70) 4 else if (rssi >= -78) 3 else if (rssi >= -85) 2 else 1,
                    currentComposer,
                    0,
                )
                Text("$rssi dBm", color = MutedTextColor, style = MaterialTheme.typography.labelSmall)
            }
            // The trailing arrow is decorative only, so it has no content description.
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AccentColor.copy(alpha = 0.55f),
            )
        }
    }
}
