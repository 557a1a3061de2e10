package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback. Kinds 1 and 2 call RetryPanel, and every other kind calls ScanActions,
 * all with the same stored arguments.
 */
public final class DeviceRetryAction implements Function2 {
   public final int kind;
   public final Function1 retryAction;
   public final Function0 retryCondition;
   public final ScanViewModel stateHolder;
   public final int retryCount;

   public DeviceRetryAction(Function1 retryAction, Function0 retryCondition, ScanViewModel stateHolder, int retryCount, int kind) {
      this.kind = kind;
      this.retryAction = retryAction;
      this.retryCondition = retryCondition;
      this.stateHolder = stateHolder;
      this.retryCount = retryCount;
   }

   /**
    * Differs from the other constructor only in parameter order, and both set the same fields.
    */
   public DeviceRetryAction(ScanViewModel stateHolder, Function1 retryAction, Function0 retryCondition, int retryCount, int kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
      this.retryAction = retryAction;
      this.retryCondition = retryCondition;
      this.retryCount = retryCount;
   }

   @Override
   public Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer)first;
      Integer changedArgument = (Integer)second;
      switch(kind) {
         case 0: {
            // The incoming Integer is only unboxed and its value is ignored, so a null argument
            // throws.
            changedArgument.intValue();
            // retryCount is passed as the changed-flags value with bit 1 set, not used as a count.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.retryCount | 1);
            ScanViewModel stateHolder = this.stateHolder;
            Function1 retryAction = this.retryAction;
            BleScanScreenKt.ScanContent(changed, this.retryCondition, retryAction, stateHolder, composer);
            return Unit.INSTANCE;
         }
         case 1: {
            changedArgument.getClass();
            // Here the argument is only null-checked, and the stored flags go on with bit 1 set.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.retryCount | 1);
            ScanViewModel stateHolder = this.stateHolder;
            Function1 retryAction = this.retryAction;
            BleScanScreenKt.BleScanScreen(changed, this.retryCondition, retryAction, stateHolder, composer);
            return Unit.INSTANCE;
         }
         case 2: {
            changedArgument.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.retryCount | 1);
            Function0 retryCondition = this.retryCondition;
            ScanViewModel stateHolder = this.stateHolder;
            BleScanScreenKt.BleScanScreen(changed, retryCondition, this.retryAction, stateHolder, composer);
            return Unit.INSTANCE;
         }
         default: {
            changedArgument.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.retryCount | 1);
            ScanViewModel stateHolder = this.stateHolder;
            Function1 retryAction = this.retryAction;
            BleScanScreenKt.ScanContent(changed, this.retryCondition, retryAction, stateHolder, composer);
            return Unit.INSTANCE;
         }
      }
   }
}
