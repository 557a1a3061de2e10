/*
 * Immutable catalog entry for one BLE type: an optional server id, a Chinese name and an asset
 * key. ScanCache.replaceEntries builds these, storing null for missing values. Equality and
 * hashing cover all three nullable fields, and toString labels the type VehiclePresentation.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;
import util.ComposeHelper;

public final class ManufacturerEntry {
   public final Integer serverId;
   public final String nameZh;
   public final String assetKey;

   public ManufacturerEntry(Integer serverId, String nameZh, String assetKey) {
      this.serverId = serverId;
      this.nameZh = nameZh;
      this.assetKey = assetKey;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ManufacturerEntry)) {
         return false;
      } else {
         ManufacturerEntry entry = (ManufacturerEntry)other;
         Integer otherServerId = entry.serverId;
         if(!Intrinsics.areEqual(this.serverId, otherServerId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.nameZh, entry.nameZh)) {
            return false;
         } else if(!Intrinsics.areEqual(this.assetKey, entry.assetKey)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Integer serverId = this.serverId;
      int serverIdHash;
      if(serverId == null) {
         serverIdHash = 0;
      } else {
         serverIdHash = serverId.hashCode();
      }

      // Null fields add 0; for example, serverId 5 with both strings null gives 5*31 = 155, then
      // 155*31 = 4805, plus 0, so 4805.
      int hash = serverIdHash * 31;
      String nameZh = this.nameZh;
      int nameHash;
      if(nameZh == null) {
         nameHash = 0;
      } else {
         nameHash = nameZh.hashCode();
      }

      hash = (hash + nameHash) * 31;
      String assetKey = this.assetKey;
      int assetHash;
      if(assetKey != null) {
         assetHash = assetKey.hashCode();
      } else {
         assetHash = 0;
      }

      return hash + assetHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("VehiclePresentation(serverId=").append(this.serverId).append(", nameZh=")
            .append(this.nameZh).append(", assetKey=");
      return ComposeHelper.appendAndBuild(builder, this.assetKey, ")");
   }
}
