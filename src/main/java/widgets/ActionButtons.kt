package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.ThemeTokens

/**
 * The app's small design-system composables used by the journey screens (plain material3
 * compositions). Java callers pass `null` for the
 * modifier of [title] and [infoRow], which take no default mask.
 */
object ActionButtons {
    /** Page title of a step. */
    @JvmStatic
    @Composable
    fun title(text: String, modifier: Modifier?) {
        // A null modifier falls back to the empty Modifier, because Java gets no default for it.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** Full-width primary button; while [loading] it shows a small spinner and is not clickable. */
    @JvmStatic
    @Composable
    fun button(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
    ) {
        // loading also disables the button, so taps cannot fire onClick while work runs. The
        // button fills the width whatever modifier is passed.
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled && !loading) {
            if (loading) {
                // An 18 dp spinner and an 8 dp gap sit before the label inside the button's row.
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(label)
        }
    }

    /** One "label: value" line of a details block. */
    @JvmStatic
    @Composable
    fun infoRow(label: String, value: String, modifier: Modifier?) {
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Color(ULong) takes the number as an already packed colour, not as an ARGB int.
            Text(label, color = Color(ThemeTokens.secondary.toULong()), style = MaterialTheme.typography.bodyMedium)
            // The value takes the rest of the row and is end-aligned. The label is measured first,
            // so a long value wraps while the label keeps its width.
            Text(value, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.End)
        }
    }

    /** A single-line label, optionally bold. */
    @JvmStatic
    @JvmName("labelText")
    @Composable
    fun labelText(
        text: String,
        modifier: Modifier = Modifier,
        bold: Boolean = false,
        style: TextStyle? = null,
        color: Color = Color.Unspecified,
    ) {
        // Text is kept to one line and cut with an ellipsis. A null style means bodyMedium, and
        // bold false keeps the style's own weight.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontWeight = if (bold) FontWeight.SemiBold else null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = style ?: MaterialTheme.typography.bodyMedium,
        )
    }

    /** Horizontal progress bar of the flow steps: one dot and label per step. */
    @JvmStatic
    @Composable
    fun stepBar(labels: List<String>, currentIndex: Int, modifier: Modifier?) {
        // SpaceBetween pins the first and last steps to the edges when the row is wider than its
        // content.
        Row(
            modifier = modifier ?: Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Steps before currentIndex are done and the current one is highlighted, with later
            // ones dimmed. An index past the end shows every step as done, and a negative one
            // shows every step as pending.
            labels.forEachIndexed { index, label ->
                val color = when {
                    index == currentIndex -> Color(ThemeTokens.primary.toULong())
                    index < currentIndex -> Color(ThemeTokens.secondary.toULong())
                    else -> Color(ThemeTokens.divider.toULong())
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // A 10 dp dot in the step's colour sits above the label.
                    Box(Modifier.size(10.dp).background(color, CircleShape))
                    Spacer(Modifier.height(4.dp))
                    Text(label, color = color, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 2.dp))
                }
            }
        }
    }
}
