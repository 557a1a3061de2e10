package app.device;

import android.app.Activity;

import app.activation.ConnectStage;
import app.bfg.ui.MaintenanceViewModel;
import app.compat.DelayPolicy;
import app.diagnostics.LogHub;
import app.flow.MutableFlow;
import app.network.dto.BfgPlanParamsDto;
import app.network.dto.HttpClientFactory;

import common.SharedUtils;

import device.cert.AttestationMode;
import device.cert.KeystoreKeyManager;
import device.cert.SecurityBackend;

import gate.FlowGate;

import http.ClientBuilder;
import http.HttpClient;
import http.util.Durations;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import serial.builtins.SerialDescriptorBuilder;
import serial.builtins.SerialDescriptors;
import serial.descriptors.ClassDescriptor;
import serial.descriptors.ObjectKind;
import serial.descriptors.TypeParameterDescriptor;

import visitors.DebugLabelPropertyVisitor;

/**
 * One Function0 type serves several unrelated callbacks. kind picks the branch, and target is cast
 * to the type that branch expects, so a mismatched pair fails with ClassCastException.
 */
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
            MutableFlow flow = gate._flow;
            flow.emit(null, value);
            return unit;
         }
         case 1: {
            // Each call derives a new client from the pinned one, with a 5-second call timeout.
            ClientBuilder builder = ((HttpClientFactory) ((DelayPolicy) target).primary).buildPinnedClient().newBuilder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(timeUnit, "unit");
            builder.callTimeout = Durations.of(5L, timeUnit);
            return new HttpClient(builder);
         }
         case 2:
            // The integer index is cast to float before dividing, so index 2 gives 0.5 rather than
            // 0.
            return (float) ((ConnectStage) target).index / 4;
         case 3: {
            Float number = (Float) target;
            return number;
         }
         case 4: {
            // The existing identity is deleted before a new one is generated with minimal
            // attestation. The reported backend defaults to TEE when the manager has none.
            KeystoreKeyManager manager = (KeystoreKeyManager) target;
            manager.deleteIdentity();
            manager.generateIdentity(null, false, AttestationMode.MINIMAL);
            SecurityBackend backend = manager.securityBackendOr(SecurityBackend.TEE);
            LogHub logHub = LogHub.INSTANCE;
            Logger.warn("KeystoreKeyManager",
                  "attestation \u5168\u90e8\u5931\u8d25\uff0c\u5df2\u7528\u65e0 attestation \u515c\u5e95\u751f\u6210\u8eab\u4efd\uff08\u670d\u52a1\u7aef\u5c06\u6309\u4f4e\u4fe1\u4efb\u6863\u964d\u7ea7\uff1a\u77ed\u8bc1\u4e66 + \u66f4\u7d27\u9650\u6d41\uff09");
            return backend;
         }
         case 5: {
            ClassDescriptor descriptor = (ClassDescriptor) target;
            return SerialDescriptors.create(descriptor, descriptor.typeParameters);
         }
         case 6:
            return SharedUtils.buildClassSerialDescriptor("kotlin.Unit", ObjectKind.INSTANCE, new TypeParameterDescriptor[0], new DebugLabelPropertyVisitor(9, (SerialDescriptorBuilder) target));
         case 7: {
            // A null activity is tolerated and nothing is finished.
            Activity activity = (Activity) target;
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
         // Any kind above 8 treats target as a Function0 and runs it.
         default: {
            ((Function0) target).invoke();
            return unit;
         }
      }
   }
}
