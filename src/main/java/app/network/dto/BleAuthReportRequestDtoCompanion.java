/*
 * Hands out the one shared serializer instance for BleAuthReportRequestDto to callers that encode
 * or decode it.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BleAuthReportRequestDtoCompanion {
   public final KSerializer<BleAuthReportRequestDto> serializer() {
      return BleAuthReportRequestDtoSerializer.INSTANCE;
   }
}
