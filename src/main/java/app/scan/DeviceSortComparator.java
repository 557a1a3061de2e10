package app.scan;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * The kind picks both the tie-breaker and the element type. Kinds 0 and 1 compare CarSignal, and
 * kind 2 and above compare RankedItem.
 */
public final class DeviceSortComparator implements Comparator {
   public final int kind;
   public final Comparator comparator;

   /**
    * The single-argument form always builds kind 2.
    */
   public DeviceSortComparator(Comparator comparator) {
      this.kind = 2;
      this.comparator = comparator;
   }

   public DeviceSortComparator(Comparator comparator, int kind) {
      this.kind = kind;
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
         case 0: {
            int result = ((DeviceSortComparator)this.comparator).compare(first, second);
            // Devices still tied are then ordered by sn.
            return result == 0 ? ComparisonsKt.compareValues(((CarSignal)first).sn, ((CarSignal)second).sn) : result;
         }
         case 1: {
            int result = ((DevicePriorityComparator)this.comparator).compare(first, second);
            // Ties then put higher smoothedRssi first, because second is compared to first.
            return result == 0
                  ? ComparisonsKt.compareValues(Double.valueOf(((CarSignal)second).smoothedRssi), Double.valueOf(((CarSignal)first).smoothedRssi))
                  : result;
         }
         // Kinds 2 and above were Compose UI's own layout-node ordering comparators (library code
         // sharing this class); Compose runs its own copies and nothing in the app creates
         // them, so their lines are kept as a comment.
         default:
            throw new IllegalStateException("unknown comparator kind " + this.kind);
         /*
         case 2: {
            int result = this.comparator.compare(first, second);
            if(result == 0) {
               LayoutNode firstNode = ((RankedItem)first).node;
               LayoutNode secondNode = ((RankedItem)second).node;
               // Ties are then ordered by LayoutNode depth.
               result = LayoutNode.DepthComparator.compare(firstNode, secondNode);
            }

            return result;
         }
         default: {
            // Remaining ties fall back to ascending rank.
            int result = ((DeviceSortComparator)this.comparator).compare(first, second);
            return result == 0
                  ? ComparisonsKt.compareValues(Integer.valueOf(((RankedItem)first).rank), Integer.valueOf(((RankedItem)second).rank))
                  : result;
         }
         */
      }
   }
}
