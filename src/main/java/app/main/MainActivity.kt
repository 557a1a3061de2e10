package app.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import security.guard.EnvironmentCheckContents

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { EnvironmentCheckContents.environmentCheckLambda.invoke(androidx.compose.runtime.currentComposer, 0) } }
    }
}
