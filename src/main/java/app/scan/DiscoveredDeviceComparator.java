/*
 * Orders CarSignal records by smoothed RSSI rounded to whole numbers and grouped in steps of 6, so
 * devices within one step tie.
 */
package app.scan;

import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;
import java.util.Comparator;

public final class DiscoveredDeviceComparator implements Comparator {
   // Higher smoothed RSSI first, grouped in steps of 6.
   @Override
   public final int compare(Object first, Object second) {
      // floorDiv keeps the buckets even across negative values: -60 falls in bucket -10 and -65 in
      // bucket -11, so -60 sorts first. With plain division, -5 through 5 would all share bucket
      // 0.
      int secondBucket = Math.floorDiv(MathKt.roundToInt(((CarSignal)second).smoothedRssi), 6);
      int firstBucket = Math.floorDiv(MathKt.roundToInt(((CarSignal)first).smoothedRssi), 6);
      return ComparisonsKt.compareValues(secondBucket, firstBucket);
   }
}
