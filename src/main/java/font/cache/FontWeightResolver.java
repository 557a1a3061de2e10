package font.cache;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public interface FontWeightResolver {
   boolean initialized = initialize();

   // Reads FontResourceHolder so that it is initialized together with this interface.
   static boolean initialize() {
      PlatformResolveInterceptor.Companion holder = PlatformResolveInterceptor.Companion;
      return true;
   }

   /**
    * By default the requested weight is used unchanged.
    */
   default FontWeightDef resolveWeight(FontWeightDef weight) {
      return weight;
   }
}
