package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Java bridge for the [DrawScope] members whose JVM names are mangled (value-class parameters):
 * the type itself is the real [DrawScope].
 */
object DrawingScope {
    /** [DrawScope.drawLine] with a colour; parameters and defaults as the original. */
    @JvmStatic
    @JvmOverloads
    @JvmName("drawLine")
    fun drawLine(
        scope: DrawScope,
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float = androidx.compose.ui.graphics.drawscope.Stroke.HairlineWidth,
        cap: StrokeCap = androidx.compose.ui.graphics.drawscope.Stroke.DefaultCap,
        pathEffect: PathEffect? = null,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        blendMode: BlendMode = DrawScope.DefaultBlendMode,
    ) = scope.drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode)

    /** `dp.dp.toPx()` inside the scope. */
    @JvmStatic
    @JvmName("toPx")
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    /** [DrawScope.size]. */
    @JvmStatic
    @JvmName("getSize")
    fun getSize(scope: DrawScope): Size = scope.size
}
