package text.edit

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign

/**
 * Bridges for text values Java cannot build: `TextFieldValue(String, TextRange)` (constructor is
 * synthetic for javac) and a boxed `TextAlign` from its int value (1 Left, 2 Right, 3 Center,
 * 4 Justify, 5 Start, 6 End).
 */
object TextFields {
    /**
     * A selection outside the text is coerced into 0..text.length by TextFieldValue.
     */
    @JvmStatic @JvmName("value")
    fun value(text: String, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)

    /**
     * Any other int, 0 included, gives TextAlign.Unspecified and never null.
     */
    @JvmStatic @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
