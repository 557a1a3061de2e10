/*
 * Runs one small action chosen by kind on a single target object, cast to whatever type that kind
 * expects. Covered actions are opening a flow gate, building an HTTP client with a 5-second call
 * timeout, scaling a stage index, regenerating a keystore key with minimal attestation, computing
 * or building serialization descriptors, finishing an activity, starting a battery reset, and
 * invoking a wrapped Function0. Every kind above 8 falls to the default branch.
 */
package app.device;

import android.app.Activity;

import app.activation.ConnectStage;
import app.bfg.ui.MaintenanceViewModel;
import app.compat.DelayPolicy;
import app.diagnostics.LogHub;
import app.network.dto.BfgPlanParamsDto;
import app.network.dto.HttpClientFactory;

import device.cert.AttestationMode;
import device.cert.KeystoreKeyManager;
import device.cert.SecurityBackend;

import gate.FlowGate;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.flash.LambdaAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;

public final class FinishActivityAction implements Function0 {
   public final int kind;
   public final Object target;

   public FinishActivityAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            FlowGate gate = (FlowGate) target;
            Boolean value = Boolean.TRUE;
            MutableStateFlow flow = gate.opened;
            // Setting the gate's state flow to true publishes the opened state to its collectors.
            flow.setValue(value);
            return unit;
         }
         case 1: {
            // newBuilder derives a new client from the pinned one, leaving the pinned client's own
            // settings unchanged.
            OkHttpClient.Builder builder = ((HttpClientFactory) ((DelayPolicy) target).first).buildPinnedClient().newBuilder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(timeUnit, "unit");
            builder.callTimeout(5L, timeUnit);
            return builder.build();
         }
         case 2:
            // The index is converted to float before dividing, so the result is a fraction of
            // four: index 2 gives 0.5 and index 4 gives 1.0.
            return (float) ((ConnectStage) target).index / 4;
         case 3: {
            Float number = (Float) target;
            return number;
         }
         case 4: {
            KeystoreKeyManager manager = (KeystoreKeyManager) target;
            // The old key is deleted first, then a new one is generated in MINIMAL attestation
            // mode and the backend resolved with TEE passed in; a warning is logged before that
            // backend is returned.
            manager.deleteKey();
            manager.generateKey(null, false, AttestationMode.MINIMAL);
            SecurityBackend backend = manager.resolveBackend(SecurityBackend.TEE);
            LogHub logHub = LogHub.INSTANCE;
            LogHub.warn("KeystoreKeyManager",
                  "attestation \u5168\u90e8\u5931\u8d25\uff0c\u5df2\u7528\u65e0 attestation \u515c\u5e95\u751f\u6210\u8eab\u4efd\uff08\u670d\u52a1\u7aef\u5c06\u6309\u4f4e\u4fe1\u4efb\u6863\u964d\u7ea7\uff1a\u77ed\u8bc1\u4e66 + \u66f4\u7d27\u9650\u6d41\uff09");
            return backend;
         }
         case 5: {
            SerialDescriptorImpl descriptor = (SerialDescriptorImpl) target;
            // The lazy hash is hashCodeImpl(descriptor, typeParametersDescriptors); that array is
            // private to the library, and the descriptor's own hashCode() returns the same value.
            return descriptor.hashCode();
         }
         case 6:
            // Describes kotlin.Unit as an OBJECT kind with no element descriptors, built through a
            // LambdaAdapter over the target serializer.
            return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new LambdaAdapter(9, (ObjectSerializer) target));
         case 7: {
            Activity activity = (Activity) target;
            // A null activity is tolerated and nothing is finished.
            if (activity != null) {
               activity.finish();
            }
            return unit;
         }
         case 8: {
            BfgPlanParamsDto params = new BfgPlanParamsDto(null, null, null, 7);
            ((MaintenanceViewModel) target).runOperation("new_battery_reset", params);
            return unit;
         }
         default: {
            ((Function0) target).invoke();
            return unit;
         }
      }
   }
}
