package app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: launches MainActivity under Robolectric and saves the screen as
 * target/screens/NN-name.png after each step. Commands come in the system property `commands`,
 * separated by ';' (Maven keeps standard input for itself):
 * `tap <text>`, `type <text>` (into the focused field, else the first one), `back`, `wait <ms>`, `shot <name>`, `quit`.
 * Run: mvn test -Dtest=StartApp  (or: mvn test -Dtest=StartApp -Dcommands='type ABCD2345EFGH6789;tap 校验并继续')
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private var step = 0

    @Test
    fun start() {
        val activity = launch(frames = 1)
        shot(activity.window.decorView, "check")
        settle()
        shot(activity.window.decorView, "start")
        System.getProperty("commands").orEmpty().split(';', '\n').filter { it.isNotBlank() }.forEach { line ->
            val cmd = line.substringBefore(' ').trim()
            val arg = line.substringAfter(' ', "").trim()
            when (cmd) {
                "tap" -> nodes(activity.window.decorView).firstOrNull { text(it).contains(arg) && SemanticsActions.OnClick in it.config }
                    ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } ?: println("no clickable text: $arg")
                "type" -> nodes(activity.window.decorView).filter { SemanticsActions.SetText in it.config }
                    .let { fields -> fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull() }
                    ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(arg)) } ?: println("no text field")
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> Thread.sleep(arg.toLongOrNull() ?: 500)
                "quit" -> return
            }
            settle()
            shot(activity.window.decorView, if (cmd == "shot") arg else cmd)
        }
    }


    private fun nodes(root: View): List<SemanticsNode> = when (root) {
        is RootForTest -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until root.childCount).flatMap { nodes(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") +
            " " + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" "))

    private fun shot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(step++, name.replace(Regex("[^\\w\\u4e00-\\u9fff-]"), "_")))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }
}
