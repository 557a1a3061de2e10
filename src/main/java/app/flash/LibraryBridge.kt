@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flash

import android.graphics.Rect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.calculateBoundingRect
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Java bridge for the Compose members UiEventHandler's library modes refer to: foundation's
 * Kotlin-internal `TextFieldKeyInput.process` (mangled JVM name) and
 * `AndroidComposeView.registerOnEndApplyChangesListener` (javac cannot read that class file), and
 * the FocusDirection / focus-rectangle helpers of `AndroidComposeView.onMoveFocusInChildren`.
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

    /** True for FocusDirection.Enter and Exit (values 7 and 8); [direction] is a boxed FocusDirection. */
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic
    fun isEnterOrExit(direction: Any): Boolean {
        // A value that is not a boxed FocusDirection makes this cast throw ClassCastException.
        val d = direction as FocusDirection
        return d == FocusDirection.Enter || d == FocusDirection.Exit
    }

    /** The android.view.View FOCUS_* constant for a boxed FocusDirection, or null when none matches. */
    @JvmStatic
    fun toAndroidFocusDirection(direction: Any): Int? = (direction as FocusDirection).toAndroidFocusDirection()

    /**
     * AndroidComposeView.onFetchFocusRect as an android Rect: the focused Compose node's bounds when
     * the view itself has focus, else the bounds of the focused child view; null when neither.
     */
    @JvmStatic
    fun fetchFocusRect(view: Any): Rect? {
        // The cast throws when view is not an AndroidComposeView.
        val composeView = view as AndroidComposeView
        // When the view itself holds focus, the Compose focus owner supplies the rectangle.
        // Otherwise findFocus looks for a focused child, and null results when nothing in the
        // hierarchy has focus.
        val rect = if (composeView.isFocused) composeView.focusOwner.getFocusRect() else composeView.findFocus()?.calculateBoundingRect()
        // Converts Compose's float rectangle into an android Rect with integer edges.
        return rect?.toAndroidRect()
    }
}
