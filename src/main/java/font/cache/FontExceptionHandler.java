/*
 * Coroutine context element registered under the key given to its constructor; FontHandlers
 * creates one with CoroutineExceptionHandler.Key.
 */
package font.cache;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public FontExceptionHandler(CoroutineContext.Key key) {
      super(key);
   }

   // Failures while loading fonts are dropped.
   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
   }
}
