@file:JvmName("FileTextKt")

package app.filetext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Shows its content as given (restart target of ContentRestartLambda's default variant). */
@Composable
fun show(content: ComposableLambda) {
    // Passing 0 as the changed flags gives content no hint that its inputs are unchanged.
    content.invoke(currentComposer, 0)
}
