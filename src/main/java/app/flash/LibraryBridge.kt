@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flash

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Java bridge for the Compose members UiEventHandler's library modes refer to: foundation's
 * Kotlin-internal `TextFieldKeyInput.process` (mangled JVM name) and
 * `AndroidComposeView.registerOnEndApplyChangesListener` (javac cannot read that class file).
 */
internal object LibraryBridge {
    /** `keyInput.process(event)`; [event] is a boxed Compose KeyEvent. */
    @JvmStatic
    fun process(keyInput: TextFieldKeyInput, event: Any): Boolean = keyInput.process(event as KeyEvent)

    /** `(view as AndroidComposeView).registerOnEndApplyChangesListener(listener)`. */
    @JvmStatic
    fun registerOnEndApplyChangesListener(view: Any, listener: () -> Unit) {
        (view as AndroidComposeView).registerOnEndApplyChangesListener(listener)
    }
}
