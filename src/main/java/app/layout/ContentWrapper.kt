package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Shows its content as given (restart target of ContentRestartLambda variant 1). */
object ContentWrapper {
    @JvmStatic
    @Composable
    fun wrap(content: ComposableLambda) {
        // Called as a composable lambda: the current composer, then 0 for the changed flags.
        content.invoke(currentComposer, 0)
    }
}
