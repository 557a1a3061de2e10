// kotlinx-coroutines-android's HandlerDispatcherKt; HandlerContext is internal there, which K2
// accepts with these suppressions and a warning.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.ble.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

/**
 * 主线程异步 Handler：通过反射调用 `Handler.createAsync` 创建，失败时为 null。
 */
abstract class MainThreadHandler {
    companion object {
        const val zero = 0

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Reflection failure is caught, so class initialisation never throws here and the handler
         * is simply null.
         */
        private val mainAsyncHandler: HandlerContext? = runCatching {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()

        fun createAsyncHandler(looper: Looper): Handler {
            // createAsync is static, so it is invoked with a null receiver.
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            return handler
        }
    }
}
