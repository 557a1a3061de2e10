package material

import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridges to material3 `Icon-ww6aTOc` (ImageVector and Painter forms); defaults as in material3 1.3.1. */
object Icon {
    /**
     * A null contentDescription marks the icon as decorative for accessibility; give text when the
     * icon acts on its own.
     */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = M3Icon(imageVector, contentDescription, modifier, tint)

    /**
     * Same JVM name as the ImageVector form; the first parameter type tells them apart.
     * Color.Unspecified as tint draws the painter's own colours.
     */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = M3Icon(painter, contentDescription, modifier, tint)
}
