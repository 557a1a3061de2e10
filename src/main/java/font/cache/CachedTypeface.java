package font.cache;

import app.runtime.MutableState;

/**
 * A loaded value. Only entries with isFinal set stay in the font cache.
 */
public final class CachedTypeface implements MutableState {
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
