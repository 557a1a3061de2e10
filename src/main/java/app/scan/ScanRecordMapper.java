package app.scan;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ble.AdvertInfo;
import app.ble.AdvertParser;
import app.ble.BleConnection;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import app.network.dto.ApiClient;

/**
 * One Function1 for three jobs picked by kind. Kind 0 parses manufacturer data from a ScanResult,
 * kind 1 closes a BleConnection, and any other kind cancels an Call.
 */
public final class ScanRecordMapper implements Function1 {
   public final int kind;
   public final Object target;

   public ScanRecordMapper(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The client is not kept, and this constructor always builds the cancel kind.
    */
   public ScanRecordMapper(ApiClient client, Call call) {
      this.kind = 2;
      this.target = call;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
         case 0: {
            // Returns null when the scan record or the data for this id is missing, or when
            // neither id order parses.
            int manufacturerId = ((Number)argument).intValue();
            ScanRecord scanRecord = ((ScanResult)this.target).getScanRecord();
            if(scanRecord != null) {
               byte[] data = scanRecord.getManufacturerSpecificData(manufacturerId);
               if(data != null) {
                  // The byte-swapped manufacturer id is tried first, then the raw one.
                  AdvertInfo info = AdvertParser.parseAdvert(AdvertParser.swapBytes(manufacturerId), data);
                  if(info == null) {
                     info = AdvertParser.parseAdvert(manufacturerId, data);
                  }

                  return info;
               }
            }

            return null;
         }
         case 1: {
            ((BleConnection)this.target).close();
            return Unit.INSTANCE;
         }
         default: {
            Call call = (Call)this.target;

            try {
               call.cancel();
            } catch (Throwable e) {
               // Cancel failures are wrapped and discarded, and the result is always Unit.
               ResultKt.createFailure(e);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
