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

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.Map;

/**
 * One Function1 type for several callbacks; kind picks the handler and target is cast to match it.
 */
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
                FlashPhase phase;
                // Maps each update step to a phase by position, so the two enums must keep the
                // same order; any other step throws.
                if (ordinal == 0) {
                    phase = FlashPhase.BEGIN;
                } else if (ordinal == 1) {
                    phase = FlashPhase.WRITE;
                } else if (ordinal == 2) {
                    phase = FlashPhase.CRC;
                } else if (ordinal == 3) {
                    phase = FlashPhase.RESET;
                } else {
                    throw new N2.q_2();
                }
                ((UiEventHandler) this.target).invoke(phase);
                // The phase change goes to the handler before it is logged.
                LogHub.INSTANCE.logVerbose("OtaFlasherImpl", "OTA phase: " + update);
                return Unit.INSTANCE;
            case 1:
                C2.k_2.e((I.I_2) value, "$this$DisposableEffect");
                View view = (View) this.target;
                // The old keep-screen-on value is saved so the effect can put it back when it is
                // disposed.
                boolean keepScreenOn = view.getKeepScreenOn();
                view.setKeepScreenOn(true);
                return new KeepScreenOnEffect(view, keepScreenOn);
            case 2:
                b0.J_2 graphicsLayerScope = (b0.J_2) value;
                C2.k_2.e(graphicsLayerScope, "$this$graphicsLayer");
                I.V0_2 state = (I.V0_2) this.target;
                // The same state value is applied to three properties of the layer, so they always
                // change together.
                graphicsLayerScope.e(((Number) state.getValue()).floatValue());
                graphicsLayerScope.f(((Number) state.getValue()).floatValue());
                graphicsLayerScope.b(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 3:
                C2.k_2.e((Map) value, "<unused var>");
                ((ScreenLock) this.target).setEnabled(true);
                return Unit.INSTANCE;
            case 4:
                C2.k_2.e((I.I_2) value, "$this$DisposableEffect");
                ScanViewModel scanViewModel = (ScanViewModel) this.target;
                // Scanning starts when the effect is entered and the returned cleanup runs when it
                // leaves.
                scanViewModel.startScanning();
                return new CleanupAction(0, scanViewModel);
            case 5:
                z0.i_2 semantics = (z0.i_2) value;
                C2.k_2.e(semantics, "$this$semantics");
                z0.r_2.e(semantics, 0);
                CarSignal carSignal = (CarSignal) this.target;
                // The spoken label gives the car name and its signal strength in dBm.
                z0.r_2.d(semantics, "选择车辆 " + carSignal.name + "，信号 " + carSignal.rssi + " dBm");
                return Unit.INSTANCE;
            case 6:
                ReplyFrame reply = (ReplyFrame) value;
                C2.k_2.e(reply, "it");
                BfgReadSpec readSpec = (BfgReadSpec) this.target;
                int sourceBoard = reply.sourceBoard;
                int board = readSpec.board;
                boolean matches = false;
                // A reply matches on the same board and register, with cmd either the requested
                // one or 4.
                if (sourceBoard == board && (reply.cmd == 4 || reply.cmd == readSpec.cmd) && reply.index == readSpec.reg) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 7:
                ReplyFrame reply2 = (ReplyFrame) value;
                C2.k_2.e(reply2, "it");
                // Only a cmd-5 reply from the command's own board matches.
                return Boolean.valueOf(reply2.sourceBoard == ((BfgCommand) this.target).board && reply2.cmd == 5);
            case 8:
                int index = ((Integer) value).intValue();
                Z2.f descriptor = (Z2.f) this.target;
                // Builds a "name: kind" line for the element at the given index; the index must be
                // in range.
                return descriptor.e[index] + ": " + descriptor.f[index].d();
            case 9:
                C2.k_2.e((Z2.a_2) value, "$this$buildSerialDescriptor");
                ((b3.L_2) this.target).getClass();
                return Unit.INSTANCE;
            default:
                int index2 = ((Integer) value).intValue();
                b3.O_2 descriptor2 = (b3.O_2) this.target;
                return descriptor2.e[index2] + ": " + descriptor2.h(index2).d();
        }
    }
}
