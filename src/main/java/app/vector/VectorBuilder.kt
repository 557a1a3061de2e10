package app.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Java bridge for [ImageVector.Builder] calls Java cannot make (synthetic constructors and
 * mangled `addPath`); every parameter not named here keeps the library default.
 */
object VectorBuilder {
    /** `ImageVector.Builder(name, w.dp, h.dp, viewportWidth, viewportHeight)`: tint, blend mode and autoMirror default. */
    @JvmStatic
    @JvmName("builder")
    fun builder(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
    ): ImageVector.Builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

    /** `builder.addPath(pathData, fill = fill)`: every other path attribute defaults. */
    @JvmStatic
    @JvmName("addPath")
    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(pathData = pathData, fill = fill)

    /** `builder.addGroup(translationY = translationY)`: every other group attribute defaults. */
    @JvmStatic
    @JvmName("addGroup")
    fun addGroup(builder: ImageVector.Builder, translationY: Float): ImageVector.Builder =
        builder.addGroup(translationY = translationY)

    /** `SolidColor(color)`. */
    @JvmStatic
    @JvmName("solid")
    fun solid(color: Color): SolidColor = SolidColor(color)
}
