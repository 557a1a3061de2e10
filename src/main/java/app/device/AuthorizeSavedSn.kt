package app.device

import auth.AuthCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block ActionDispatcher kind 0 hands to runBlocking: authorizes the saved serial with its
 * saved code. The last argument is the continuation slot of the original suspend lambda (null).
 */
class AuthorizeSavedSn(
    private val callback: AuthCallback,
    private val sn: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    /**
     * The scope is unused. runBlocking's caller blocks until authorize returns, and its result is
     * passed through unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = callback.authorize(sn, code)
}
