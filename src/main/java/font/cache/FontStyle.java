/*
 * Wraps an int font style. Equality and hash go by that int, and toString prints 0 as Normal, 1 as
 * Italic and any other value as Invalid.
 */
package font.cache;

public final class FontStyle {
   public final int style;

   public FontStyle(int style) {
      this.style = style;
   }

   /**
    * Plain int comparison; TypefaceRequest uses it to compare raw style ints without creating
    * FontStyle objects.
    */
   public static final boolean isSame(int first, int second) {
      return first == second;
   }

   @Override
   public boolean equals(Object other) {
      if(other instanceof FontStyle && this.style == ((FontStyle)other).style) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.style);
   }

   @Override
   public String toString() {
      String text;
      if(isSame(this.style, 0)) {
         text = "Normal";
      } else if(isSame(this.style, 1)) {
         text = "Italic";
      } else {
         text = "Invalid";
      }

      return text;
   }
}
