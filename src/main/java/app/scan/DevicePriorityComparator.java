/*
 * Orders CarSignal records first by DiscoveredDeviceComparator's RSSI buckets, then by an integer
 * priority looked up by address. Lower priority numbers sort earlier. DeviceSortComparator kind 1
 * wraps this comparator and breaks the remaining ties by smoothed RSSI.
 */
package app.scan;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.LinkedHashMap;

public final class DevicePriorityComparator implements Comparator {
   public final DiscoveredDeviceComparator baseComparator;
   /**
    * Maps an address to an Integer priority. The map is held by reference, so entries changed
    * later affect later comparisons.
    */
   public final LinkedHashMap priorityMap;

   public DevicePriorityComparator(DiscoveredDeviceComparator baseComparator, LinkedHashMap priorityMap) {
      this.baseComparator = baseComparator;
      this.priorityMap = priorityMap;
   }

   // Ties are broken by the priority stored per address; unknown addresses go last.
   @Override
   public final int compare(Object first, Object second) {
      int result = this.baseComparator.compare(first, second);
      if(result == 0) {
         String firstAddress = ((CarSignal)first).address;
         LinkedHashMap priorityMap = this.priorityMap;
         Integer firstPriority = (Integer)priorityMap.get(firstAddress);
         // A missing address counts as Integer.MAX_VALUE; for example, priority 2 against an
         // unknown address compares 2 with MAX_VALUE, so the known device comes first.
         Integer firstValue = firstPriority == null ? Integer.valueOf(Integer.MAX_VALUE) : firstPriority;
         Integer secondPriority = (Integer)priorityMap.get(((CarSignal)second).address);
         result = ComparisonsKt.compareValues(firstValue, secondPriority == null ? Integer.valueOf(Integer.MAX_VALUE) : secondPriority);
      }

      return result;
   }
}
