package material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Bridges to material3 `ColorScheme` colour getters (mangled for Java: Color is a value class). */
object SchemeColors {
    /**
     * Each getter hands Java the colour as its packed long. Read the scheme from MaterialTheme
     * inside composition so the current theme applies.
     */
    @JvmStatic @JvmName("surface")
    fun surface(scheme: ColorScheme): Color = scheme.surface

    @JvmStatic @JvmName("surfaceVariant")
    fun surfaceVariant(scheme: ColorScheme): Color = scheme.surfaceVariant

    @JvmStatic @JvmName("error")
    fun error(scheme: ColorScheme): Color = scheme.error

    @JvmStatic @JvmName("errorContainer")
    fun errorContainer(scheme: ColorScheme): Color = scheme.errorContainer

    /**
     * Meant for content drawn on errorContainer.
     */
    @JvmStatic @JvmName("onErrorContainer")
    fun onErrorContainer(scheme: ColorScheme): Color = scheme.onErrorContainer
}
