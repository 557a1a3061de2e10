package font.cache;

import app.coroutines.ExceptionKey;

/**
 * Holds a single shared FontExceptionHandler keyed by ExceptionKey.instance.
 */
public final class FontHandlers {
   public static final FontExceptionHandler exceptionHandler;

   static {
      ExceptionKey key = ExceptionKey.instance;
      exceptionHandler = new FontExceptionHandler(key);
   }
}
