package font.cache;

import app.context.ContextBase;
import app.context.ContextKey;
import app.context.ContextValue;
import app.coroutines.ExceptionHandler;

/**
 * Exception handler for the font loading scope. It ignores every exception and its context.
 */
public final class FontExceptionHandler extends ContextBase implements ExceptionHandler {
   public FontExceptionHandler(ContextKey key) {
      super(key);
   }

   // Failures while loading fonts are dropped.
   @Override
   public void handleException(Throwable exception, ContextValue context) {
   }
}
