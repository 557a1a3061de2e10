/*
 * Builds a lookup from BLE type to ManufacturerEntry out of a catalog list and publishes it by
 * replacing the volatile map field in one write. Readers therefore see either the old map or the
 * complete new one. The field stays null until replaceEntries first runs.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;
import app.lazy.LazyFactory;
import app.network.dto.VehicleCatalogEntryPlain;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class ScanCache {
   public volatile Object map;

   // Keeps the first entry per positive BLE type; non-positive ids and blank texts become null.
   public final void replaceEntries(List entries) {
      Intrinsics.checkNotNullParameter(entries, "entries");
      // The list size is only a capacity hint; duplicates and non-positive types make the map
      // smaller.
      LinkedHashMap byBleType = new LinkedHashMap<>(entries.size());
      for(VehicleCatalogEntryPlain entry : (List<VehicleCatalogEntryPlain>)entries) {
         int bleType = entry.bleType;
         // For example, entries (type 3, server 0) then (type 3, server 7) give key 3 with
         // serverId null; the second entry is ignored.
         if(bleType > 0 && !byBleType.containsKey(bleType)) {
            Integer key = entry.bleType;
            int serverIdValue = entry.serverId;
            Integer serverId = serverIdValue;
            String assetKey = null;
            if(serverIdValue <= 0) {
               serverId = null;
            }

            String nameZh = entry.vehicleCategoryZh;
            if(nameZh == null || StringsKt.isBlank(nameZh)) {
               nameZh = null;
            }

            String rawAssetKey = entry.assetKey;
            if(rawAssetKey == null || StringsKt.isBlank(rawAssetKey)) {
               rawAssetKey = null;
            }

            // A non-blank asset key is kept only if LazyFactory.resolveOrNull returns something
            // for it; otherwise the entry stores null.
            if(rawAssetKey != null && LazyFactory.resolveOrNull(rawAssetKey) != null) {
               assetKey = rawAssetKey;
            }

            byBleType.put(key, new ManufacturerEntry(serverId, nameZh, assetKey));
         }
      }

      // The map is built fully before it is assigned, so code still holding the previous map keeps
      // a consistent copy.
      this.map = byBleType;
   }
}
