package material

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Bridges to constructors javac cannot call (value-class parameters make them synthetic):
 * `KeyboardOptions(...)` and `TextStyle(...)`. Value classes are passed as their raw int/long.
 */
object TextInputs {
    /** `KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction)`; the rest default. */
    @JvmStatic @JvmName("keyboardOptions")
    fun keyboardOptions(
        capitalization: KeyboardCapitalization,
        autoCorrectEnabled: Boolean?,
        keyboardType: KeyboardType,
        imeAction: ImeAction,
    ): KeyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        autoCorrectEnabled = autoCorrectEnabled,
        keyboardType = keyboardType,
        imeAction = imeAction,
    )

    /** `TextStyle(fontSize, fontWeight, fontFamily, letterSpacing, textAlign)`; the rest default. */
    @JvmStatic @JvmName("textStyle")
    fun textStyle(
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textAlign: TextAlign,
    ): TextStyle = TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
    )
}
