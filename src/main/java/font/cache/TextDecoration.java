/*
 * Base type for the font families in TypefaceRequest, with shared default, sans-serif and
 * monospace instances. Because NamedFontFamily compares by identity, using these shared instances
 * is what lets cache keys repeat.
 */
package font.cache;

import androidx.compose.ui.text.font.DefaultFontFamily;

public abstract class TextDecoration {
   public static final DefaultFontFamily defaultFamily;
   public static final NamedFontFamily sansSerif;
   public static final NamedFontFamily monospace;

   static {
      defaultFamily = new DefaultFontFamily();
      sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
      monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
   }
}
