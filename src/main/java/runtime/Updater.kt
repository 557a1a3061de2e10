package runtime

import androidx.compose.runtime.Composer

/**
 * Bridge for Compose's `Updater.set` (a value-class member Java cannot call). Writes [value] into
 * the current layout node through [block] when the node is being inserted or the value changed.
 * Argument order is the one the expanded Java code uses: setter, composer, value.
 */
object Updater {
    @JvmStatic
    @JvmName("set")
    fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) {
        // The library call takes value before block; this bridge swaps the two to keep the order
        // the Java callers use.
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    }
}
