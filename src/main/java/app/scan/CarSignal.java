/*
 * Immutable record of one discovered BLE device: serial, address and raw RSSI, optional type,
 * protocol and server id, vehicle name, asset key and a smoothed RSSI. Equality and hashing cover
 * all nine fields, so two sightings with any differing value, even just the RSSI, are different
 * objects. The comparators in this package sort these records by smoothedRssi and address.
 */
package app.scan;

import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import util.ComposeHelper;

public final class CarSignal {
   /**
    * hashCode calls sn.hashCode() directly, so sn must not be null for instances that get hashed.
    */
   public final String sn;
   public final String address;
   public final int rssi;
   public final Integer bleType;
   public final Integer protocolVersion;
   public final Integer serverId;
   public final String vehicleNameZh;
   public final String assetKey;
   /**
    * DiscoveredDeviceComparator groups devices by this value in steps of 6. DeviceSortComparator
    * kind 1 then orders by it, highest first.
    */
   public final double smoothedRssi;

   public CarSignal(String sn, String address, int rssi, Integer bleType, Integer protocolVersion, Integer serverId, String vehicleNameZh, String assetKey, double smoothedRssi) {
      this.sn = sn;
      this.address = address;
      this.rssi = rssi;
      this.bleType = bleType;
      this.protocolVersion = protocolVersion;
      this.serverId = serverId;
      this.vehicleNameZh = vehicleNameZh;
      this.assetKey = assetKey;
      this.smoothedRssi = smoothedRssi;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CarSignal)) {
         return false;
      } else {
         CarSignal signal = (CarSignal)other;
         String otherSn = signal.sn;
         if(!Intrinsics.areEqual(this.sn, otherSn)) {
            return false;
         } else if(!Intrinsics.areEqual(this.address, signal.address)) {
            return false;
         } else if(this.rssi != signal.rssi) {
            return false;
         } else if(!Intrinsics.areEqual(this.bleType, signal.bleType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.protocolVersion, signal.protocolVersion)) {
            return false;
         } else if(!Intrinsics.areEqual(this.serverId, signal.serverId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.vehicleNameZh, signal.vehicleNameZh)) {
            return false;
         } else if(!Intrinsics.areEqual(this.assetKey, signal.assetKey)) {
            return false;
         } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode so that equal objects hash alike.
            return Double.compare(this.smoothedRssi, signal.smoothedRssi) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash starts from sn's hash times 31; HashUtil then folds in address and rssi with
      // multiplier 31.
      int hash = HashUtil.hashString(this.sn.hashCode() * 31, 31, this.address);
      hash = HashUtil.combine(this.rssi, hash, 31);
      Integer bleType = this.bleType;
      int bleTypeHash;
      // Each nullable field adds 0 when null and its own hash otherwise, before the running total
      // is multiplied by 31.
      if(bleType == null) {
         bleTypeHash = 0;
      } else {
         bleTypeHash = bleType.hashCode();
      }

      hash = (hash + bleTypeHash) * 31;
      Integer protocolVersion = this.protocolVersion;
      int protocolHash;
      if(protocolVersion == null) {
         protocolHash = 0;
      } else {
         protocolHash = protocolVersion.hashCode();
      }

      hash = (hash + protocolHash) * 31;
      Integer serverId = this.serverId;
      int serverIdHash;
      if(serverId == null) {
         serverIdHash = 0;
      } else {
         serverIdHash = serverId.hashCode();
      }

      hash = (hash + serverIdHash) * 31;
      String vehicleNameZh = this.vehicleNameZh;
      int nameHash;
      if(vehicleNameZh == null) {
         nameHash = 0;
      } else {
         nameHash = vehicleNameZh.hashCode();
      }

      hash = (hash + nameHash) * 31;
      String assetKey = this.assetKey;
      int assetHash;
      if(assetKey != null) {
         assetHash = assetKey.hashCode();
      } else {
         assetHash = 0;
      }

      hash = (hash + assetHash) * 31;
      // The smoothed RSSI hash is added last, with no further multiply.
      return Double.hashCode(this.smoothedRssi) + hash;
   }

   @Override
   public String toString() {
      // The text calls the type DiscoveredDevice; the fields appear in declaration order.
      return "DiscoveredDevice(sn=" + this.sn + ", address=" + this.address + ", rssi=" + this.rssi + ", bleType=" + this.bleType
            + ", protocolVersion=" + this.protocolVersion + ", serverId=" + this.serverId + ", vehicleNameZh=" + this.vehicleNameZh
            + ", assetKey=" + this.assetKey + ", smoothedRssi=" + this.smoothedRssi + ")";
   }
}
