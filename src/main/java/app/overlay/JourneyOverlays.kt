package app.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Pieces laid over the journey: the manual vehicle-SN entry under the scan list, and the footer. */
object JourneyOverlays {
    /** Lets the user type the vehicle SN when the vehicle does not show up in the scan. */
    @Composable
    fun deviceSelector(onSelect: (String) -> Unit) {
        // rememberSaveable keeps the typed SN across configuration changes.
        var sn by rememberSaveable { mutableStateOf("") }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // Every edit is trimmed and uppercased, so onSelect always gets an uppercase value
            // without leading or trailing spaces. Inner spaces stay.
            OutlinedTextField(sn, { sn = it.trim().uppercase() }, Modifier.weight(1f), singleLine = true, label = { Text("车辆 SN") })
            // Because input is trimmed, "blank" here means empty.
            TextButton({ onSelect(sn) }, enabled = sn.isNotBlank()) { Text("连接") }
        }
    }

    @Composable
    fun footer(modifier: Modifier) {
        // The caller's modifier comes first; 8 dp of padding is added after it.
        Text("App：26.08.28--02（27）", modifier.padding(8.dp), style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
    }
}
