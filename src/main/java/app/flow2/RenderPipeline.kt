// Foundation's CoreTextFieldKt.bringSelectionEndIntoView; uses foundation internals
// (LegacyTextFieldState, TextLayoutResultProxy, computeSizeForDefaultText), which K2 accepts
// with these suppressions and a warning.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.flow2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Scrolls so the end of value's selection is visible, by asking painter to bring a rectangle at
 * that position into view.
 */
@OptIn(ExperimentalFoundationApi::class)
class RenderPipeline(
    private val painter: BringIntoViewRequester,
    private val value: TextFieldValue,
    private val titleHolder: LegacyTextFieldState,
    private val layoutHolder: TextLayoutResultProxy,
    private val style: OffsetMapping
) {
    suspend fun run() {
        val title = titleHolder.textDelegate
        val layout = layoutHolder.value
        // max is the later selection end, whichever direction the selection runs.
        val offset = value.selection.max
        // The offset is mapped to transformed indices, which layout's boxes use.
        val focusRect = style.originalToTransformed(offset).let { index ->
            when {
                index < layout.layoutInput.text.length -> layout.getBoundingBox(index)
                // Past the end of nonempty text, the last character's box is used: with length 5,
                // index 5 gives box 4.
                index != 0 -> layout.getBoundingBox(index - 1)
                else -> {
                    // Empty text has no box, so a 1-wide rect at the origin stands in, with the
                    // default-text height truncated to whole pixels.
                    val cursorHeight = computeSizeForDefaultText(
                        style = title.style,
                        fontFamilyResolver = title.fontFamilyResolver,
                        density = title.density
                    ).height
                    Rect(0f, 0f, 1f, cursorHeight.toInt().toFloat())
                }
            }
        }
        // run stays suspended while painter handles the request.
        painter.bringIntoView(focusRect)
    }
}
