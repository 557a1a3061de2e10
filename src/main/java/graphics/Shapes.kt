package graphics

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Bridges to shape/colour/border constructors Java cannot call (value-class parameters):
 * `RoundedCornerShape(Dp)`, `Color.copy(alpha)`, `BorderStroke(Dp, Brush)` (SolidColor: app.vector.VectorBuilder.solid).
 * Colours are packed longs, Dp values floats.
 */
object Shapes {
    /**
     * JvmName gives Java a stable name. Java passes the Dp as a float.
     */
    @JvmStatic @JvmName("rounded")
    fun rounded(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    /** `color.copy(alpha = alpha)`. */
    @JvmStatic @JvmName("copy")
    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /**
     * Width is a Dp passed as a float. Build the Brush with VectorBuilder.solid.
     */
    @JvmStatic @JvmName("border")
    fun border(width: Dp, brush: Brush): BorderStroke = BorderStroke(width, brush)
}
