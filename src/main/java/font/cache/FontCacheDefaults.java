/*
 * Holds the DelayPolicy(6) that FontTypefaceLoader uses as its lock and LRU typeface cache.
 */
package font.cache;

import androidx.compose.ui.text.font.AsyncTypefaceCache;

import app.compat.DelayPolicy;

public abstract class FontCacheDefaults {
   public static final DelayPolicy defaultCache;

   static {
      defaultCache = new DelayPolicy(6);
      new AsyncTypefaceCache();
   }
}
