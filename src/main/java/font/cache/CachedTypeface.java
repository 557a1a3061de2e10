/*
 * Compose State holding a loaded typeface value; isFinal decides whether FontTypefaceLoader may
 * keep the value in its cache.
 */
package font.cache;

import androidx.compose.runtime.State;

public final class CachedTypeface implements State {
   public final Object value;
   public final boolean isFinal;

   public CachedTypeface(Object value, boolean isFinal) {
      this.value = value;
      this.isFinal = isFinal;
   }

   @Override
   public Object getValue() {
      return this.value;
   }
}
