package app.activation;

import app.bfg.ui.MaintenanceViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * When the flow is at the firmware selection step and a serial number is known, asks
 * the maintenance view model to load that device.
 */
public final class FirmwareSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public final JourneyUiState state;
   public final MaintenanceViewModel maintenance;

   public FirmwareSelectionJob(JourneyUiState state, MaintenanceViewModel maintenance, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.maintenance = maintenance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A fresh copy is made per call, so each start runs with its own continuation.
      FirmwareSelectionJob job = (FirmwareSelectionJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is ignored; only the captured state and view model are carried over.
      return new FirmwareSelectionJob(this.state, this.maintenance, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      JourneyUiState current = this.state;
      // Runs only on the SelectFirmware step; any other step leaves the view model untouched.
      if (current.step == FlowStep.SelectFirmware) {
         String sn = current.sn;
         // A null serial number means there is no device to load yet.
         if (sn != null) {
            maintenance.loadDevice(sn);
         }
      }

      return Unit.INSTANCE;
   }
}
