// Uses Compose ui-text internals (TextLayout, Layout.getLineForOffset); K2 accepts these
// suppressions with a warning.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.text

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.text.android.TextLayout
// Aliased so that the one-argument member Layout.getLineForOffset does not hide it.
import androidx.compose.ui.text.android.getLineForOffset as lineForOffset

internal class HorizontalPositionCache {
    /**
     * Minus one never equals a key built from a non-negative offset, so the first lookup always
     * computes.
     */
    private var cachedOffset: Int = -1
    private var cachedResult = 0f

    fun getHorizontalPosition(
        offset: Int,
        usePrimaryDirection: Boolean,
        updateCache: Boolean,
        forcePrimary: Boolean
    ): Float = with(layout as TextLayout) {
        // Boundary detection only runs in primary-direction mode, so otherwise the key always uses
        // the non-boundary slot.
        val atBoundary = if (usePrimaryDirection) {
            val lineNum = this@with.layout.lineForOffset(offset, usePrimaryDirection)
            offset == layout.getLineStart(lineNum) || offset == getLineEnd(lineNum)
        } else {
            false
        }
        // The key packs the offset with the boundary flag and the requested horizontal kind.
        val key = offset * 4 + when {
            forcePrimary -> if (atBoundary) 0 else 1
            else -> if (atBoundary) 2 else 3
        }
        // Only the last computed key is held, so alternating offsets recompute each time.
        if (cachedOffset == key) return cachedResult
        val position = if (forcePrimary) {
            getPrimaryHorizontal(offset, usePrimaryDirection)
        } else {
            getSecondaryHorizontal(offset, usePrimaryDirection)
        }
        // When updateCache is false, a result is returned without replacing the stored entry.
        if (updateCache) {
            cachedOffset = key
            cachedResult = position
        }
        return position
    }

    constructor(cacheKey: Int, layout: ScrollScope) {
        this.cachedOffset = cacheKey
        this.layout = layout
    }

    constructor(layout: TextLayout) {
        this.layout = layout
    }

    suspend fun accumulateOffset(value: Float) {
        cachedResult = cachedResult + (layout as ScrollScope).scrollBy(value)
    }

    val layout: Any
}
