/*
 * Holds a shared FontExceptionHandler under CoroutineExceptionHandler.Key, which
 * FontTypefaceLoader adds to its coroutine context.
 */
package font.cache;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontHandlers {
   public static final FontExceptionHandler exceptionHandler;

   static {
      CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
      exceptionHandler = new FontExceptionHandler(key);
   }
}
