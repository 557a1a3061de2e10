package app.flow2

import text.edit.TextFieldValue
import text.edit.TextStyle
import geometry.FocusRectSource
import paint.Painter
import text.TextRangeOps

class RenderPipeline(
    private val painter: Painter,
    private val value: TextFieldValue,
    private val titleHolder: TitleHolder,
    private val layoutHolder: LayoutHolder,
    private val style: TextStyle
) {
    suspend fun run() {
        val title = titleHolder.title
        val layout = layoutHolder.layout
        val offset = TextRangeOps.endOffset(value.range)
        // The cursor rectangle comes from the mapped offset and falls into one of three cases,
        // depending on where it lands relative to the laid-out text.
        val focusRect = style.mapOffset(offset).let { index ->
            when {
                index < layout.input.text.value.length -> layout.boundingBox(index)
                // At or past the end of non-empty text, use the last character's box, so a cursor
                // after the final character still gets a rectangle.
                index != 0 -> layout.boundingBox(index - 1)
                else -> {
                    // Empty text has no character box, so the height is measured from the title
                    // spec instead.
                    val cursorWidth = TextMeasureUtils.measureWidth(
                        title = title.spec,
                        textMeasurer = title.measurer,
                        density = title.density
                    )
                    FocusRectSource(0f, 0f, 1f, cursorWidth.toInt().toFloat())
                }
            }
        }
        painter.reveal(focusRect)
    }
}
