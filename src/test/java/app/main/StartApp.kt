package app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: launches MainActivity under Robolectric and saves the screen as
 * target/screens/NN-name.png after each step. Commands come in the system property `commands`,
 * separated by ';' (Maven keeps standard input for itself):
 * `tap <text>`, `type <text>` (into the focused field, else the first one), `back`, `wait <ms>` (of the app's
 * clock), `shot <name>`, `quit`. Bluetooth permission requests are allowed as a user would on the system dialog.
 * Run: mvn test -Dtest=StartApp  (or: mvn test -Dtest=StartApp -Dcommands='type ABCD2345EFGH6789;tap 校验并继续')
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private var step = 0

    @Test
    fun start() {
        // The first screen, 00-check, is saved after one frame and before settle(), so the screen
        // as it is before settling is kept as well.
        val activity = launch(frames = 1)
        shot(activity.window.decorView, "check")
        settle()
        shot(activity.window.decorView, "start")
        // Pieces are split on ';' and newlines, and blank ones are dropped. Every piece, known or
        // not (including "shot"), is settled and saved as a screen named by its argument for shot,
        // else by its command word.
        System.getProperty("commands").orEmpty().split(';', '\n').filter { it.isNotBlank() }.forEach { line ->
            val cmd = line.substringBefore(' ').trim()
            // A command with no space gives "" here, not the command itself.
            val arg = line.substringAfter(' ', "").trim()
            when (cmd) {
                "tap" -> if (!tap(arg)) println("no clickable text: $arg")
                "type" -> if (!type(arg)) println("no text field")
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "scroll" -> nodes().firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, arg.toFloatOrNull() ?: 1000f)
                "wait" -> settle(((arg.toLongOrNull() ?: 500) / 16).toInt())
                "quit" -> return
            }
            settle()
            shot(activity.window.decorView, if (cmd == "shot") arg else cmd)
        }
    }



    private fun shot(view: View, name: String) {
        // Bitmap.createBitmap throws on a zero width or height, which a view not yet laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Dialogs are windows of their own: drawn centred over a dimmed screen.
        windows().filter { it !== view }.forEach { dialog ->
            canvas.drawColor(0x66000000)
            canvas.save()
            // Centres the dialog, e.g. a 1080 px wide screen with a 900 px dialog gives an x
            // offset of 90.
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // Java's \w is ASCII only, so CJK characters are let through explicitly. Step 3 with "my
        // shot" gives 03-my_shot.png, and the two-digit number keeps the files in step order.
        val file = File("target/screens/%02d-%s.png".format(step++, name.replace(Regex("[^\\w\\u4e00-\\u9fff-]"), "_")))
        // The output stream fails if target/screens does not exist yet.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }
}
