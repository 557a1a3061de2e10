package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/** Java-callable name for the indeterminate material3 `CircularProgressIndicator`; same parameters and defaults. */
object CircularLoader {
    /**
     * Indeterminate only: it spins without end and takes no progress value. The colour defaults
     * come from the current MaterialTheme, and the arguments must keep the material3 order because
     * they are passed by position.
     */
    @JvmStatic
    @JvmName("show")
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        color: Color = ProgressIndicatorDefaults.circularColor,
        strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    ) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
}
