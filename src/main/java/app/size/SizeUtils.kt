package app.size

import androidx.compose.ui.geometry.Size

/** Java bridge for [Size.width] and [Size.height] (mangled getters of a value class). */
object SizeUtils {
    /**
     * Static, so Java passes the packed Size and gets a plain float.
     */
    @JvmStatic
    @JvmName("getWidth")
    fun getWidth(size: Size): Float = size.width

    @JvmStatic
    @JvmName("getHeight")
    fun getHeight(size: Size): Float = size.height
}
