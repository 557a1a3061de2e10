package font.cache;

public interface FontWeightResolver {
   boolean initialized = initialize();

   // Reads FontResourceHolder so that it is initialized together with this interface.
   static boolean initialize() {
      FontResourceHolder holder = FontResourceHolder.instance;
      return true;
   }

   /**
    * By default the requested weight is used unchanged.
    */
   default FontWeightDef resolveWeight(FontWeightDef weight) {
      return weight;
   }
}
