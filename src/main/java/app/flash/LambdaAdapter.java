/*
 * One Function1 class serves many unrelated callbacks: kind selects the branch, and target holds
 * the captured object, cast to a different type in each branch. The branches map an update step to
 * a flash phase and forward it, keep the screen on during a disposable effect, and scale and fade
 * a graphics layer from one state value. Others enable a screen lock, start scanning and return a
 * cleanup action, set button semantics for a car entry, match reply frames against a read or a
 * command, and describe serial descriptor elements. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.flash;

import app.activation.FlashPhase;

import app.activation.KeepScreenOnEffect;

import app.ble.BfgCommand;

import app.ble.BfgReadSpec;

import app.ble.ReplyFrame;

import app.ble.UpdateStep;

import app.diagnostics.LogHub;

import app.screen.ScreenLock;

import app.scan.CarSignal;

import app.scan.CleanupAction;

import app.scan.ScanViewModel;

import app.semantics.Roles;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.Map;

public final class LambdaAdapter implements Function1 {
    public final Object target;
    public final int kind;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                UpdateStep update = (UpdateStep) value;
                int ordinal = update.ordinal();
                // The phase goes to the UiEventHandler target. That class's mode-0 branch ends the
                // previous phase and starts this one with a shared timestamp.
                FlashPhase phase;
                // The ordinal picks the phase in order: 0 BEGIN, 1 WRITE, 2 CRC, 3 RESET. Any
                // other ordinal throws NoWhenBranchMatchedException.
                if (ordinal == 0) {
                    phase = FlashPhase.BEGIN;
                } else if (ordinal == 1) {
                    phase = FlashPhase.WRITE;
                } else if (ordinal == 2) {
                    phase = FlashPhase.CRC;
                } else if (ordinal == 3) {
                    phase = FlashPhase.RESET;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ((UiEventHandler) this.target).invoke(phase);
                LogHub.INSTANCE.logVerbose("OtaFlasherImpl", "OTA phase: " + update);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                View view = (View) this.target;
                // The prior flag is read before it is forced on. The returned KeepScreenOnEffect
                // holds that original value together with the view.
                boolean keepScreenOn = view.getKeepScreenOn();
                view.setKeepScreenOn(true);
                return new KeepScreenOnEffect(view, keepScreenOn);
            case 2:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                State state = (State) this.target;
                // One state value drives both scales and alpha. For example, 0.5 draws the content
                // at half size and half opacity.
                graphicsLayerScope.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) state.getValue()).floatValue());
                graphicsLayerScope.setAlpha(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 3:
                // The map is only null-checked, and its contents are ignored.
                Intrinsics.checkNotNullParameter((Map) value, "<unused var>");
                ((ScreenLock) this.target).setEnabled(true);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                ScanViewModel scanViewModel = (ScanViewModel) this.target;
                // Scanning starts when the effect enters. The returned CleanupAction of kind 0
                // wraps the same view model as the effect's disposal result.
                scanViewModel.startScanning();
                return new CleanupAction(0, scanViewModel);
            case 5:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) value;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Role 0 is Role.Button.
                Roles.setRole(semantics, 0);
                CarSignal carSignal = (CarSignal) this.target;
                // The spoken label gives the car name (its advertised name, the sn field) and its
                // signal strength in dBm.
                SemanticsPropertiesKt.setContentDescription(semantics, "选择车辆 " + carSignal.sn + "，信号 " + carSignal.rssi + " dBm");
                return Unit.INSTANCE;
            case 6:
                ReplyFrame reply = (ReplyFrame) value;
                Intrinsics.checkNotNullParameter(reply, "it");
                BfgReadSpec readSpec = (BfgReadSpec) this.target;
                int sourceBoard = reply.sourceBoard;
                int board = readSpec.board;
                boolean matches = false;
                // A reply matches when it has the requested board and register index, and its cmd
                // is either the requested one or the fixed value 4. For example, with board 2, cmd
                // 1 and reg 7, replies (2,1,7) and (2,4,7) match but (3,1,7) does not.
                if (sourceBoard == board && (reply.cmd == 4 || reply.cmd == readSpec.cmd) && reply.index == readSpec.reg) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 7:
                ReplyFrame reply2 = (ReplyFrame) value;
                Intrinsics.checkNotNullParameter(reply2, "it");
                // Only the board and cmd 5 are checked; the reply's index is not compared.
                return Boolean.valueOf(reply2.sourceBoard == ((BfgCommand) this.target).board && reply2.cmd == 5);
            case 8:
                int index = ((Integer) value).intValue();
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) this.target;
                // Renders one element as "name: serialName". For example, an element id of type
                // Int gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            case 9:
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) value, "$this$buildSerialDescriptor");
                ((ObjectSerializer) this.target).getClass();
                return Unit.INSTANCE;
            default:
                int index2 = ((Integer) value).intValue();
                PluginGeneratedSerialDescriptor descriptor2 = (PluginGeneratedSerialDescriptor) this.target;
                // Uses the same formatting as kind 8, but for a plugin-generated descriptor.
                return descriptor2.getElementName(index2) + ": " + descriptor2.getElementDescriptor(index2).getSerialName();
        }
    }
}
