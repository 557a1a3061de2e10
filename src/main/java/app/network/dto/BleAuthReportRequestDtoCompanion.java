package app.network.dto;

public final class BleAuthReportRequestDtoCompanion {
   /**
    * Returns the shared singleton; no per-call serializer is created.
    */
   public final X2.a_2 serializer() {
      return BleAuthReportRequestDtoSerializer.INSTANCE;
   }
}
