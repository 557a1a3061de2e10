/*
 * Font family given by a system family name, with a separate label that toString returns. Equality
 * is object identity, so requests match only when they share an instance such as
 * TextDecoration.sansSerif.
 */
package font.cache;

public final class NamedFontFamily extends TextDecoration {
   public final String familyName;
   public final String displayName;

   public NamedFontFamily(String familyName, String displayName) {
      this.familyName = familyName;
      this.displayName = displayName;
   }

   @Override
   public String toString() {
      return this.displayName;
   }
}
