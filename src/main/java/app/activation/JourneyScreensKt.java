package app.activation;

import F.J0_2;
import F.L0_2;
import F.P0;
import F.Q0_2;
import F.U0;
import F.a1_2;
import F.b1_2;
import F.c1_2;

import I.V0_2;
import I.W0_2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.BackAction;
import app.actions.ItemLambda;
import app.bfg.ui.MaintenanceViewModel;
import app.ble.AuthFailed;
import app.ble.AuthRequesting;
import app.ble.AuthState;
import app.ble.Authenticated;
import app.ble.Authenticating;
import app.ble.AwaitingCarConfirm;
import app.ble.ChannelOpening;
import app.session.FunctionReferenceAdapter;
import app.session.MessageContent;
import app.callbacks.SessionRecompose;
import app.session.StatusContent;
import app.session.TaskAction;
import app.events.BoundLambda;
import app.activation.SimpleLambdaB;
import app.flash.UiEventHandler;
import app.icons.AppIcons;
import app.overlay.JourneyOverlays;
import app.scan.BleScanScreenKt;
import app.ui2.ThemeTokens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class JourneyScreensKt {

    public static final List tips = p2.m_2.y(new String[]{
            "\u624b\u673a\u4e0e\u8f66\u8f86\u4fdd\u6301\u5728 3 \u7c73\u5185\uff0c\u786e\u4fdd\u84dd\u7259\u8fde\u63a5\u7a33\u5b9a",
            "\u4fdd\u6301 App \u5728\u524d\u53f0\u8fd0\u884c\uff0c\u4e0d\u8981\u5207\u6362\u5e94\u7528\u3001\u9501\u5c4f\u6216\u5173\u95ed\u84dd\u7259",
            "\u5173\u95ed\u8f66\u8f86\u81ea\u52a8\u9501\u8f66\u529f\u80fd\uff0c\u5e76\u786e\u4fdd\u8f66\u8f86\u6301\u7eed\u5f00\u673a\u3001\u4e0d\u8981\u65ad\u7535",
            "\u786e\u4fdd\u624b\u673a\u7535\u91cf\u5145\u8db3\uff0c\u5237\u5199\u5b8c\u6210\u524d\u4e0d\u8981\u4e2d\u9014\u79bb\u5f00"});

    /**
     * Renders the risk-confirmation step from the view model's current state. The two callbacks
     * are remembered and rebuilt only when the view model instance changes.
     */
    public static final void riskStep(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(-2026865287);
        int $changed2;
        // Compose packs three bits per parameter into $changed. When the caller did not already
        // mark the parameter, 4 is recorded if it changed since the last composition and 2 if it
        // did not.
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        // The body is skipped only when every parameter is known unchanged and the composer allows
        // skipping. Otherwise it recomposes.
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            JourneyUiState state = flashViewModel.getState();
            FirmwareChoice selectedFirmware = state.selectedFirmware;
            $composer.V(765605509);
            boolean changedInstance = $composer.h(flashViewModel);
            // This is the remember pattern. L() reads the stored slot, the empty sentinel means
            // nothing is stored yet, and f0() stores the new value. The same pattern repeats
            // throughout this file.
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (changedInstance || value == empty) {
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "setRiskConfirmed", "setRiskConfirmed(Z)V", 0, 5);
                $composer.f0(uiEventHandler);
                value = uiEventHandler;
            }
            C2.i_2 functionReference = (C2.i_2) value;
            $composer.q(false);
            B2.c_2 onRiskConfirmedChange = (B2.c_2) functionReference;
            $composer.V(765606848);
            boolean changedInstance2 = $composer.h(flashViewModel);
            Object value2 = $composer.L();
            if (changedInstance2 || value2 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "confirmRisk", "confirmRisk()V", 0, 11);
                $composer.f0(functionReferenceAdapter);
                value2 = functionReferenceAdapter;
            }
            C2.i_2 functionReference2 = (C2.i_2) value2;
            $composer.q(false);
            B2.a_2 onConfirm = (B2.a_2) functionReference2;
            riskConfirmation(selectedFirmware, state.riskConfirmed, onRiskConfirmedChange, onConfirm, $composer, 0);
        }
        // Registers how to restart this function with the same arguments when its state changes.
        // The composer returns null when it does not need a restart scope.
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 1);
        }
    }

    /**
     * Shows an error dialog that can only be closed through its own button. Its dismiss request is
     * a no-op, so tapping outside or pressing back does not close it.
     */
    public static final void dismissableDialog(B2.a_2 onDismiss, I.p_2 $composer, int $changed) {
        C2.k_2.e(onDismiss, "onDismiss");
        $composer.X(197775354);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(onDismiss) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            // The no-op dismiss action has no inputs, so it is created once and never rebuilt.
            $composer.V(1922355040);
            Object value = $composer.L();
            if (value == I.l_2.a) {
                value = new NoOpAction(0);
                $composer.f0(value);
            }
            B2.a_2 onDismissRequest = (B2.a_2) value;
            $composer.q(false);
            L0_2.a(onDismissRequest, Q.f.b(822316210, new ActionLambda(onDismiss, 2), $composer), null, null, null,
                    JourneyComposables.secureErrorTitle, JourneyComposables.secureErrorText, null, 0L, 0L, 0L, 0L,
                    0.0F, null, $composer, 1769526, 0, 16284);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new TextRecompose($changed, 2, onDismiss);
        }
    }

    /**
     * Full-size, scrollable column with 24 dp padding and 16 dp between children. The caller's
     * content runs inside the column scope.
     */
    public static final void pageContainer(Q.a_2 content, I.p_2 $composer, int $changed) {
        $composer.X(-1106947336);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(content) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            U.q_2 modifierE = androidx.compose.foundation.layout.a_2.e(p2.y_2.y(androidx.compose.foundation.layout.b_2.b,
                    p2.y_2.r($composer)), 24);
            r.g_2 spacing = r.j_2.g(16);
            // Moves the content parameter's change bits into the slot the content lambda expects,
            // and marks the scope argument as static.
            int $changed3 = $changed2 << 9 & 0x1c00 | 0x30;
            r.s_2 columnPolicy = r.q_2.a(spacing, U.b_2.p, $composer, 6);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierE);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            // Starts a layout node. On first composition the node is created; otherwise the
            // existing one is reused. The policy, locals, key hash and modifier are then written
            // to it in that order.
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, columnPolicy);
            I.d_2.R(s0.j_2.d, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            // The key hash is written only on insert or when it differs from the stored one, which
            // avoids needless node updates.
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD);
            content.f(r.t_2.a, $composer, $changed3 >> 6 & 0x70 | 6);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ContentRecompose(content, $changed, 0);
        }
    }

    /**
     * One entry of a step indicator. The entry is highlighted when previousStep equals
     * currentStep, and shown as passed when its ordinal is lower than currentStep's.
     */
    public static final void stepIndicator(StepState previousStep, StepState currentStep, I.p_2 $composer, int $changed) {
        $composer.X(-362491465);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(previousStep) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(currentStep) ? 32 : 16;
        }
        // With two parameters, 19 masks both change fields plus the force bit. 18 means both are
        // unchanged.
        if (($changed2 & 19) == 18 && $composer.C()) {
            $composer.Q();
        } else {
            int state = previousStep == currentStep ? 1 : 0;
            int state2 = previousStep.ordinal() < currentStep.ordinal() ? 1 : 0;
            U.n_2 modifier = U.n_2.a;
            U.q_2 modifierG = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.b_2.a, 0.0F, 2, 1);
            U.h_2 centerVertically = U.b_2.n;
            r.K_2 rowPolicy = r.J_2.a(r.j_2.a, centerVertically, $composer, 48);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierG);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, rowPolicy);
            I.d_2.R(s0.j_2.d, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD);
            // 8 dp dot. Colour precedence: current, then passed, then divider for steps still
            // ahead.
            r.m_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.h(modifier, 8),
                    state != 0 ? ThemeTokens.primary : state2 != 0 ? ThemeTokens.secondary : ThemeTokens.divider,
                    w.e_2.a), $composer, 0);
            r.c_2.b($composer, androidx.compose.foundation.layout.b_2.l(10));
            // The current step shows its activeLabel; every other step shows its plain label.
            String value = state != 0 ? previousStep.activeLabel : previousStep.label;
            B0.K_2 bodyMedium = ((b1_2) $composer.k(c1_2.a)).l;
            a1_2.b(value, null, state != 0 ? ThemeTokens.primary : state2 != 0 ? ThemeTokens.secondary : b0.H_2.d(4283782485L),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, $composer, 0, 0, 65530);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new SessionRecompose($changed, 3, previousStep, currentStep);
        }
    }

    /**
     * Shows the bind dialog only while the state holds a pending bind. With no pending bind it
     * returns early, and it still registers its restart scope first so the dialog appears once one
     * arrives.
     */
    public static final void errorContent(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(-551372403);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            PendingBind pendingBind = flashViewModel.getState().pendingBind;
            if (pendingBind == null) {
                I.s0_2 scope = $composer.u();
                if (scope != null) {
                    scope.d = new ViewModelRecompose(flashViewModel, $changed, 4);
                }
                return;
            }
            $composer.V(-961822505);
            Object value = $composer.L();
            if (value == I.l_2.a) {
                value = new NoOpAction(0);
                $composer.f0(value);
            }
            B2.a_2 onDismiss = (B2.a_2) value;
            $composer.q(false);
            // The dismiss request is a no-op, so the user must answer through one of the dialog's
            // buttons.
            L0_2.a(onDismiss, Q.f.b(-2000555963, new ViewModelLambda(flashViewModel, 0), $composer), null,
                    Q.f.b(1864753027, new ViewModelLambda(flashViewModel, 1), $composer), null,
                    JourneyComposables.bindTitle, Q.f.b(1220265568, new CaseLambda(0, pendingBind), $composer), null,
                    0L, 0L, 0L, 0L, 0.0F, null, $composer, 1772598, 0, 16276);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 5);
        }
    }

    /**
     * One-line row with a Bluetooth icon and the connected device name. The same 6 dp value serves
     * as both the vertical padding and the gap after the icon.
     */
    public static final void connectedBanner(String deviceName, I.p_2 $composer, int $changed) {
        $composer.X(-1705581434);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(deviceName) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            U.n_2 modifier = U.n_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            float gap = 6;
            U.q_2 modifierF = androidx.compose.foundation.layout.a_2.f(fillElement, 24, gap);
            r.K_2 rowPolicy = r.J_2.a(r.j_2.b, U.b_2.n, $composer, 54);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierF);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, rowPolicy);
            I.d_2.R(s0.j_2.d, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD);
            g0.f bluetoothConnected = (g0.f) AppIcons.bluetoothConnected.getValue();
            long primary = ThemeTokens.primary;
            F.a0_2.a(bluetoothConnected, "\u84dd\u7259\u5df2\u8fde\u63a5", androidx.compose.foundation.layout.b_2.h(modifier, 16),
                    primary, $composer, 3504, 0);
            r.c_2.b($composer, androidx.compose.foundation.layout.b_2.l(gap));
            a1_2.b("\u5df2\u8fde\u63a5 ".concat(deviceName), null, primary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, ((b1_2) $composer.k(c1_2.a)).n, $composer, 384, 0, 65530);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new TextRecompose($changed, 0, deviceName);
        }
    }

    /**
     * Selects the sub-screen by connection phase ordinal. Ordinal 2 shows a status message and
     * also the bind dialog when a bind is pending. An ordinal outside 0..3 throws.
     */
    public static final void stateContent(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(505068796);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            switch (flashViewModel.getState().phase.ordinal()) {
                case 0:
                    $composer.V(-2097567944);
                    deviceListContent(flashViewModel, $composer, $changed2 & 14);
                    $composer.q(false);
                    break;
                case 1:
                    $composer.V(-2097566186);
                    connectingContent(flashViewModel, $composer, $changed2 & 14);
                    $composer.q(false);
                    break;
                case 2:
                    $composer.V(-599978929);
                    loadingMessage("\u8f66\u8f86\u5df2\u8fde\u63a5", $composer, 6);
                    errorContent(flashViewModel, $composer, $changed2 & 14);
                    $composer.q(false);
                    break;
                case 3:
                    $composer.V(-2097560549);
                    loadingMessage("\u6b63\u5728\u7ed1\u5b9a\u8f66\u8f86\u2026", $composer, 6);
                    $composer.q(false);
                    break;
                default:
                    $composer.V(-2097569750);
                    $composer.q(false);
                    throw new N2.q_2();
            }
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 8);
        }
    }

    /**
     * Activation-code entry page. The six parameters take 3 change bits each, so 74899 masks all
     * six fields plus the force bit, and 74898 means all six are unchanged.
     */
    public static final void activationCodeInput(String activationCode, boolean precheckBusy, String precheckError,
            boolean precheckSuccess, B2.c_2 onCodeInput, B2.a_2 onSubmit, I.p_2 $composer, int $changed) {
        C2.k_2.e(activationCode, "activationCode");
        C2.k_2.e(onCodeInput, "onCodeInput");
        C2.k_2.e(onSubmit, "onSubmit");
        $composer.X(-302769621);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(activationCode) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.g(precheckBusy) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.f(precheckError) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.g(precheckSuccess) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.h(onCodeInput) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $changed2 |= $composer.h(onSubmit) ? 131072 : 65536;
        }
        if (($changed2 & 74899) == 74898 && $composer.C()) {
            $composer.Q();
        } else {
            Z.g_2 clipboardManager = (Z.g_2) $composer.k(t0.d0_2.g);
            int length = activationCode.length();
            // The caret is placed at the end of the code, as the collapsed selection (length,
            // length). For example, the code "ABC" gives selection 3..3, so typing always appends.
            H0.z_2 textFieldValue = new H0.z_2(activationCode, p3.d_2.j(length, length), 4);
            $composer.V(-483979474);
            // The submit action is rebuilt when the clipboard manager changes or when onSubmit's
            // change bits read 4 (changed). 458752 masks onSubmit's field.
            boolean changed = $composer.h(clipboardManager) | ($changed2 & 458752) == 131072;
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (changed || value == empty) {
                value = new TaskAction(clipboardManager, 1, onSubmit);
                $composer.f0(value);
            }
            B2.a_2 onSubmitAction = (B2.a_2) value;
            $composer.q(false);
            pageContainer(Q.f.b(-1718418100, new ActivationCodeContent(precheckError, precheckBusy, precheckSuccess,
                    onSubmitAction, clipboardManager, textFieldValue, onCodeInput), $composer), $composer, 6);
            Boolean key = precheckSuccess;
            $composer.V(-483897264);
            // 7168 masks precheckSuccess's field; 2048 means it changed.
            boolean successChanged = ($changed2 & 7168) == 2048;
            boolean changed2 = $composer.h(clipboardManager) | successChanged;
            Object value2 = $composer.L();
            if (changed2 || value2 == empty) {
                value2 = new ActivationCodeEffect(precheckSuccess, clipboardManager, null);
                $composer.f0(value2);
            }
            B2.e_2 effect = (B2.e_2) value2;
            $composer.q(false);
            // The effect is keyed on precheckSuccess, so it relaunches each time the precheck
            // result flips.
            I.d_2.e(effect, $composer, key);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ActivationCodeCallback(activationCode, precheckBusy, precheckError, precheckSuccess,
                    onCodeInput, onSubmit, $changed);
        }
    }

    /**
     * Connects the activation-code input to the view model. The precheck success flag comes from
     * the view model rather than from the state snapshot.
     */
    public static final void activationCodeStep(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(-1398124924);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            JourneyUiState state = flashViewModel.getState();
            String activationCode = state.activationCode;
            boolean precheckSuccess = flashViewModel.isPrecheckSuccess();
            $composer.V(813290139);
            boolean changedInstance = $composer.h(flashViewModel);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (changedInstance || value == empty) {
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "onCodeInput", "onCodeInput(Ljava/lang/String;)V", 0, 1);
                $composer.f0(uiEventHandler);
                value = uiEventHandler;
            }
            C2.i_2 functionReference = (C2.i_2) value;
            $composer.q(false);
            B2.c_2 onCodeInput = (B2.c_2) functionReference;
            $composer.V(813291290);
            boolean changedInstance2 = $composer.h(flashViewModel);
            Object value2 = $composer.L();
            if (changedInstance2 || value2 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "submitCode", "submitCode()V", 0, 3);
                $composer.f0(functionReferenceAdapter);
                value2 = functionReferenceAdapter;
            }
            C2.i_2 functionReference2 = (C2.i_2) value2;
            $composer.q(false);
            B2.a_2 onSubmit = (B2.a_2) functionReference2;
            activationCodeInput(activationCode, state.precheckBusy, state.precheckError, precheckSuccess, onCodeInput,
                    onSubmit, $composer, 0);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 7);
        }
    }

    /**
     * Thin wrapper around the activation-code step. It only forwards the view model's change bits
     * (mask 14).
     */
    public static final void codeStep(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(615515927);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            activationCodeStep(flashViewModel, $composer, $changed2 & 14);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 0);
        }
    }

    /**
     * Connection progress page. The auth state picks one of four stages, shown as "step/4". The
     * label of the current stage replaces that step's default title.
     */
    public static final void connectingProgress(String deviceName, ConnectPhase phase, AuthState auth, B2.a_2 onCancel,
            I.p_2 $composer, int $changed) {
        C2.k_2.e(phase, "phase");
        C2.k_2.e(auth, "auth");
        C2.k_2.e(onCancel, "onCancel");
        $composer.X(132028768);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(deviceName) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(phase) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(auth) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.h(onCancel) ? 2048 : 1024;
        }
        // Written inverted: the body runs unless all four parameters are unchanged and skipping is
        // allowed.
        if (($changed2 & 1171) != 1170 || !$composer.C()) {
            // Channel opening, auth requesting and awaiting car confirmation all map to step 3.
            // Authenticating and authenticated map to step 4. Failure and any other state map to
            // step 2. Only awaiting car confirmation sets the confirmation flag, which opens the
            // dialog further down.
            ConnectStage stage = auth instanceof ChannelOpening ? new ConnectStage(3, "\u6b63\u5728\u5efa\u7acb\u5b89\u5168\u901a\u9053", false)
                    : auth instanceof AuthRequesting ? new ConnectStage(3, "\u6b63\u5728\u8bf7\u6c42\u8f66\u8f86\u6388\u6743\u2026", false)
                    : auth instanceof AwaitingCarConfirm ? new ConnectStage(3, "\u8bf7\u5728\u8f66\u8f86\u7aef\u5b8c\u6210\u6388\u6743", true)
                    : auth instanceof Authenticating ? new ConnectStage(4, "\u8ba4\u8bc1\u6388\u6743\u4e2d", false)
                    : auth instanceof Authenticated ? new ConnectStage(4, "\u8ba4\u8bc1\u6210\u529f", false)
                    : auth instanceof AuthFailed ? new ConnectStage(2, "\u8fde\u63a5\u5931\u8d25", false)
                    : new ConnectStage(2, "\u641c\u7d22\u5e76\u8fde\u63a5\u8f66\u8f86", false);
            U.n_2 modifier = U.n_2.a;
            U.q_2 modifierE = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b, 24);
            r.g_2 spacing = r.j_2.g(18);
            U.g_2 alignment = U.b_2.p;
            r.s_2 columnPolicy = r.q_2.a(spacing, alignment, $composer, 6);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierE);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, $composer, columnPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, $composer, modifierD);
            r.s_2 headerPolicy = r.q_2.a(r.j_2.g(4), alignment, $composer, 6);
            int headerKeyHash = $composer.P;
            I.n0_2 headerLocalMap = $composer.m();
            U.q_2 headerModifier = U.a_2.d($composer, modifier);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, headerPolicy);
            I.d_2.R(setLocalMap, $composer, headerLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), headerKeyHash)) {
                A.k_2.v(headerKeyHash, $composer, headerKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, headerModifier);
            W0_2 localTypography = c1_2.a;
            B0.K_2 bodyMedium = ((b1_2) $composer.k(localTypography)).l;
            long secondary = ThemeTokens.secondary;
            a1_2.b("\u6b63\u5728\u8fde\u63a5\u8f66\u8f86", null, secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodyMedium, $composer, 390, 0, 65530);
            $composer.V(1864927556);
            // shown stays null when there is no device name, which lets the placeholder dash below
            // render in its place.
            o2.y_2 shown;
            if (deviceName == null) {
                shown = null;
            } else {
                p3.l_2.e(deviceName, null, true, null, 0L, $composer, 384, 26);
                shown = o2.y_2.a;
            }
            $composer.q(false);
            $composer.V(1864927531);
            if (shown == null) {
                B0.K_2 titleStyle = ((b1_2) $composer.k(localTypography)).c;
                a1_2.b("\u2014", null, ThemeTokens.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, $composer, 390, 0, 65530);
            }
            $composer.q(false);
            $composer.q(true);
            long divider = ThemeTokens.divider;
            L0_2.c(null, 0.0F, divider, $composer, 384, 3);
            int step = stage.step;
            a1_2.b("\u8fde\u63a5\u8fdb\u5ea6 \u00b7 " + step + "/4", null, secondary, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, ((b1_2) $composer.k(localTypography)).n, $composer, 384, 0, 65530);
            $composer.V(1384476177);
            // The progress lambda is rebuilt only when the stage object changes.
            boolean stageChanged = $composer.f(stage);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (stageChanged || value == empty) {
                value = new ItemLambda(2, stage);
                $composer.f0(value);
            }
            B2.a_2 progress = (B2.a_2) value;
            $composer.q(false);
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            float barHeight = 12;
            // Full-width bar, 12 dp tall with fully rounded ends (radius 99).
            U.q_2 barModifier = p3.d_2.p(androidx.compose.foundation.layout.b_2.d(fillElement, barHeight), w.e_2.a(99));
            long primary = ThemeTokens.primary;
            $composer.V(1384483980);
            Object value2 = $composer.L();
            // The stop-indicator drawer takes no inputs, so it is created once.
            if (value2 == empty) {
                value2 = new SimpleLambdaB(1);
                $composer.f0(value2);
            }
            B2.c_2 drawStopIndicator = (B2.c_2) value2;
            $composer.q(false);
            J0_2.b(progress, barModifier, primary, divider, 0, 0.0F, drawStopIndicator, $composer, 1576320);
            r.s_2 stepsPolicy = r.q_2.a(r.j_2.g(14), alignment, $composer, 6);
            int stepsKeyHash = $composer.P;
            I.n0_2 stepsLocalMap = $composer.m();
            U.q_2 stepsModifier = U.a_2.d($composer, modifier);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, stepsPolicy);
            I.d_2.R(setLocalMap, $composer, stepsLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), stepsKeyHash)) {
                A.k_2.v(stepsKeyHash, $composer, stepsKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, stepsModifier);
            $composer.V(1864954527);
            Iterator iterator = p2.m_2.y(new String[]{"\u51c6\u5907\u5b89\u5168\u8fde\u63a5",
                    "\u641c\u7d22\u5e76\u8fde\u63a5\u8f66\u8f86", "\u8f66\u8f86\u5b89\u5168\u786e\u8ba4",
                    "\u8ba4\u8bc1\u6388\u6743"}).iterator();
            int index = 0;
            boolean awaitingConfirm;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // awaitingConfirm is read on every pass so it is still set after the loop exits.
                // The dialog below depends on it.
                awaitingConfirm = stage.awaitingConfirm;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                // Steps are numbered from 1. A step is completed when its number is below
                // stage.step and active when it equals it. For example, at stage 3, steps 1 and 2
                // are completed, step 3 is active, and step 4 is pending.
                int number = index + 1;
                if (index < 0) {
                    p2.m_2.A();
                    throw null;
                }
                String label = (String) next;
                if (number == step) {
                    label = stage.label;
                }
                index = number;
                progressStep(index, label, number < step, number == step, awaitingConfirm && number == step, $composer, 0);
            }
            $composer.q(false);
            $composer.q(true);
            $composer.V(1384503463);
            // While the car must confirm, a dialog with a no-op dismiss stays up until the auth
            // state moves on.
            if (awaitingConfirm) {
                $composer.V(1384504652);
                Object value3 = $composer.L();
                if (value3 == empty) {
                    value3 = new NoOpAction(0);
                    $composer.f0(value3);
                }
                B2.a_2 onDismissRequest = (B2.a_2) value3;
                $composer.q(false);
                L0_2.a(onDismissRequest, JourneyComposables.awaitConfirmButton, null, null, null,
                        JourneyComposables.awaitConfirmTitle, JourneyComposables.awaitConfirmText, null, 0L, 0L, 0L, 0L,
                        0.0F, null, $composer, 1769526, 0, 16284);
            }
            $composer.q(false);
            // A weight-1 spacer pushes the tips card and the cancel button to the bottom.
            r.c_2.b($composer, r.t_2.b(modifier, 1.0F));
            long surfaceVariant = ((F.L_2) $composer.k(F.N_2.a)).r;
            w.d_2 shape = w.e_2.a(barHeight);
            FillElement fillElement2 = androidx.compose.foundation.layout.b_2.a;
            U0.a(fillElement2, shape, surfaceVariant, 0L, 0.0F, 0.0F, null, JourneyComposables.connectTipsContent, $composer,
                    12582918, 120);
            // Passes onCancel's change bits, shifted down from the fourth parameter slot, to the
            // button's first slot.
            L0_2.f(onCancel, fillElement2, false, null, null, null, null, null, null, JourneyComposables.cancelButtonContent,
                    $composer, $changed2 >> 9 & 0xe | 0x30000030, 508);
            $composer.q(true);
        } else {
            $composer.Q();
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ConnectingRecompose(deviceName, phase, auth, onCancel, $changed);
        }
    }

    /**
     * Collects the BLE auth state flow so that each auth change recomposes the progress page.
     */
    public static final void connectingContent(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(-431750981);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            JourneyUiState state = flashViewModel.getState();
            V0_2 authState = I.d_2.v(flashViewModel.bleState, $composer);
            String deviceName = state.deviceName;
            AuthState auth = (AuthState) authState.getValue();
            $composer.V(1454402951);
            boolean changedInstance = $composer.h(flashViewModel);
            Object value = $composer.L();
            if (changedInstance || value == I.l_2.a) {
                value = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "cancelConnecting", "cancelConnecting()V", 0, 4);
                $composer.f0(value);
            }
            C2.i_2 functionReference = (C2.i_2) value;
            $composer.q(false);
            B2.a_2 onCancel = (B2.a_2) functionReference;
            connectingProgress(deviceName, state.phase, auth, onCancel, $composer, 0);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 6);
        }
    }

    /**
     * One row of the connection checklist: a numbered 28 dp badge, a label, a "running" caption,
     * and a spinner on the active row only.
     */
    public static final void progressStep(int step, String label, boolean completed, boolean active,
            boolean awaitingConfirm, I.p_2 $composer, int $changed) {
        $composer.X(281083814);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.d(step) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(label) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.g(completed) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.g(active) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.g(awaitingConfirm) ? 16384 : 8192;
        }
        // 9363 masks the five parameter fields plus the force bit. 9362 means all five are
        // unchanged.
        if (($changed2 & 9363) == 9362 && $composer.C()) {
            $composer.Q();
        } else {
            U.n_2 modifier = U.n_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            U.h_2 centerVertically = U.b_2.n;
            r.K_2 rowPolicy = r.J_2.a(r.j_2.g(12), centerVertically, $composer, 54);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, fillElement);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, $composer, rowPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, $composer, modifierD);
            w.d_2 shape = w.e_2.a;
            $composer.V(205035077);
            long background;
            // Completed and active steps share the primary badge colour; pending steps use the
            // surface-variant colour.
            if (!completed && !active) {
                background = ((F.L_2) $composer.k(F.N_2.a)).r;
            } else {
                background = ThemeTokens.primary;
            }
            $composer.q(false);
            U0.a(androidx.compose.foundation.layout.b_2.h(modifier, 28), shape, background, 0L, 0.0F, 0.0F, null,
                    Q.f.b(940334565, new ProgressContent(step, completed, active), $composer), $composer, 12582918, 120);
            U.q_2 modifierA = r.L_2.a(1.0F);
            r.s_2 columnPolicy = r.q_2.a(r.j_2.c, U.b_2.p, $composer, 0);
            int columnKeyHash = $composer.P;
            I.n0_2 columnLocalMap = $composer.m();
            U.q_2 modifierD2 = U.a_2.d($composer, modifierA);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, columnPolicy);
            I.d_2.R(setLocalMap, $composer, columnLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), columnKeyHash)) {
                A.k_2.v(columnKeyHash, $composer, columnKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, modifierD2);
            B0.K_2 titleStyle;
            if (active) {
                $composer.V(-1588693671);
                titleStyle = ((b1_2) $composer.k(c1_2.a)).h;
            } else {
                $composer.V(-1588692328);
                titleStyle = ((b1_2) $composer.k(c1_2.a)).k;
            }
            $composer.q(false);
            // Colour precedence: awaiting confirmation, then active, then completed, then pending.
            a1_2.b(label, null, awaitingConfirm ? ThemeTokens.primary : active ? ThemeTokens.text : completed ? ThemeTokens.primary : ThemeTokens.secondary,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer,
                    $changed2 >> 3 & 0xe, 0, 65530);
            $composer.V(-1588683506);
            if (active) {
                B0.K_2 bodyMedium = ((b1_2) $composer.k(c1_2.a)).n;
                a1_2.b("\u6b63\u5728\u8fdb\u884c", null, ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodyMedium, $composer, 390, 0, 65530);
            }
            $composer.q(false);
            $composer.q(true);
            $composer.V(205068290);
            if (active) {
                long primary = ThemeTokens.primary;
                J0_2.a(androidx.compose.foundation.layout.b_2.h(modifier, 18), primary, 2, 0L, 0, $composer, 438, 24);
            }
            $composer.q(false);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ProgressStepRecompose(step, label, completed, active, awaitingConfirm, $changed);
        }
    }

    /**
     * Device picker. It holds a local showDetails flag for the diagnostics dialog, shows the
     * device card, the scan list in a weight-1 box, and the overlay device selector.
     */
    public static final void deviceListContent(FlashViewModel flashViewModel, I.p_2 $composer, int $changed) {
        $composer.X(1769599221);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            JourneyUiState state = flashViewModel.getState();
            $composer.V(1609570223);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (value == empty) {
                value = I.d_2.J(Boolean.FALSE, I.W_2.i);
                $composer.f0(value);
            }
            I.c0_2 showDetails = (I.c0_2) value;
            $composer.q(false);
            $composer.V(1609571608);
            // The dialog needs both the flag set and error details present. With null details
            // nothing is shown, even when the flag is true.
            if ((Boolean) showDetails.getValue()) {
                String errorDetails = state.errorDetails;
                if (errorDetails != null) {
                    $composer.V(-490949882);
                    Object value2 = $composer.L();
                    if (value2 == empty) {
                        value2 = new BooleanSetter(showDetails, 1);
                        $composer.f0(value2);
                    }
                    B2.a_2 onDismiss = (B2.a_2) value2;
                    $composer.q(false);
                    deviceInfoDialog(errorDetails, onDismiss, $composer, 48);
                }
            }
            $composer.q(false);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            r.s_2 columnPolicy = r.q_2.a(r.j_2.c, U.b_2.p, $composer, 0);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, fillMaxSize);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, $composer, columnPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, $composer, modifierD);
            AuthorizationUi connectionState = state.authorization;
            $composer.V(-490941124);
            boolean changedInstance = $composer.h(flashViewModel);
            Object value3 = $composer.L();
            if (changedInstance || value3 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "retryConnect", "retryConnect()V", 0, 5);
                $composer.f0(functionReferenceAdapter);
                value3 = functionReferenceAdapter;
            }
            C2.i_2 functionReference = (C2.i_2) value3;
            $composer.q(false);
            B2.a_2 onRetry = (B2.a_2) functionReference;
            $composer.V(-490937659);
            Object value4 = $composer.L();
            if (value4 == empty) {
                value4 = new BooleanSetter(showDetails, 2);
                $composer.f0(value4);
            }
            B2.a_2 onShowDetails = (B2.a_2) value4;
            $composer.q(false);
            String deviceName = state.deviceName;
            String details = state.errorDetails;
            // 196608 marks onShowDetails as static, since it is remembered without keys.
            deviceCard(connectionState, state.errorMessage, deviceName, onRetry, details, onShowDetails, $composer, 196608);
            U.q_2 modifierA = r.t_2.b(androidx.compose.foundation.layout.b_2.a, 1.0F);
            q0.F_2 boxPolicy = r.m_2.d(U.b_2.d, false);
            int boxKeyHash = $composer.P;
            I.n0_2 boxLocalMap = $composer.m();
            U.q_2 modifierD2 = U.a_2.d($composer, modifierA);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, boxPolicy);
            I.d_2.R(setLocalMap, $composer, boxLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), boxKeyHash)) {
                A.k_2.v(boxKeyHash, $composer, boxKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, modifierD2);
            $composer.V(2079372895);
            boolean changedInstance3 = $composer.h(flashViewModel);
            Object value5 = $composer.L();
            if (changedInstance3 || value5 == empty) {
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "onDeviceSelected", "onDeviceSelected(Ljava/lang/String;)V",
                        0, 2);
                $composer.f0(uiEventHandler);
                value5 = uiEventHandler;
            }
            C2.i_2 functionReference2 = (C2.i_2) value5;
            $composer.q(false);
            B2.c_2 onSelect = (B2.c_2) functionReference2;
            $composer.V(2079374621);
            boolean changedInstance4 = $composer.h(flashViewModel);
            Object value6 = $composer.L();
            if (changedInstance4 || value6 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter2 = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "reselectDevice", "reselectDevice()V", 0, 6);
                $composer.f0(functionReferenceAdapter2);
                value6 = functionReferenceAdapter2;
            }
            C2.i_2 functionReference3 = (C2.i_2) value6;
            $composer.q(false);
            // The scan list and the overlay selector each get their own remembered
            // onDeviceSelected reference, rebuilt when the view model changes.
            BleScanScreenKt.deviceScanList(0, (B2.a_2) functionReference3, onSelect, null, $composer);
            $composer.q(true);
            JourneyOverlays overlays = JourneyOverlays.INSTANCE;
            $composer.V(-490926560);
            boolean changedInstance5 = $composer.h(flashViewModel);
            Object value7 = $composer.L();
            if (changedInstance5 || value7 == empty) {
                UiEventHandler uiEventHandler2 = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "onDeviceSelected", "onDeviceSelected(Ljava/lang/String;)V",
                        0, 3);
                $composer.f0(uiEventHandler2);
                value7 = uiEventHandler2;
            }
            C2.i_2 functionReference4 = (C2.i_2) value7;
            $composer.q(false);
            overlays.deviceSelector((B2.c_2) functionReference4, $composer, 48);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(flashViewModel, $changed, 3);
        }
    }

    /**
     * Card with a title, an optional authorization banner, an optional error card, and a reconnect
     * button. Each optional part is shown only when its value is non-null.
     */
    public static final void deviceCard(AuthorizationUi connectionState, String errorMessage, String deviceName,
            B2.a_2 onRetryConnect, String errorDetails, B2.a_2 onShowDetails, I.p_2 $composer, int $changed) {
        C2.k_2.e(onRetryConnect, "onRetryConnect");
        $composer.X(-1920389721);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(connectionState) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(errorMessage) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.f(deviceName) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.h(onRetryConnect) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.f(errorDetails) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $changed2 |= $composer.h(onShowDetails) ? 131072 : 65536;
        }
        if (($changed2 & 74899) == 74898 && $composer.C()) {
            $composer.Q();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            float f = 16;
            U.q_2 modifierH = androidx.compose.foundation.layout.a_2.h(fillElement, f, f, f, 8);
            r.s_2 columnPolicy = r.q_2.a(r.j_2.g(12), U.b_2.p, $composer, 6);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierH);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, columnPolicy);
            I.d_2.R(s0.j_2.d, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD);
            a1_2.b("\u9009\u62e9\u8f66\u8f86", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((b1_2) $composer.k(c1_2.a)).c, $composer, 6, 0, 65534);
            $composer.V(2097852781);
            if (connectionState != null) {
                long primary = ThemeTokens.primary;
                // Banner fill is the primary colour at 8% alpha.
                long background = b0.s_2.b(0.08F, primary);
                U0.a(fillElement, w.e_2.a(10), background, primary, 0.0F, 0.0F, null,
                        Q.f.b(211021486, new CaseLambda(1, connectionState), $composer), $composer, 12586374, 112);
            }
            $composer.q(false);
            $composer.V(2097887475);
            if (errorMessage != null) {
                W0_2 localColors = F.N_2.a;
                long containerColor = ((F.L_2) $composer.k(localColors)).y;
                long contentColor = ((F.L_2) $composer.k(localColors)).z;
                U0.a(fillElement, ((P0) $composer.k(Q0_2.a)).b, containerColor, contentColor, 0.0F, 0.0F, null,
                        Q.f.b(-1226109453, new SupportContent(errorMessage, errorDetails, onShowDetails), $composer),
                        $composer, 12582918, 112);
            }
            $composer.q(false);
            $composer.V(2097924708);
            if (deviceName != null) {
                // Shifts deviceName's change bits into the button's onClick slot. The reconnect
                // button appears only when a previous device name exists.
                p3.l_2.b("\u91cd\u65b0\u8fde\u63a5\u8f66\u8f86 ".concat(deviceName), onRetryConnect, null, false, false,
                        $composer, $changed2 >> 6 & 0x70, 28);
            }
            $composer.q(false);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new DeviceCardRecompose(connectionState, errorMessage, deviceName, onRetryConnect, errorDetails,
                    onShowDetails, $changed);
        }
    }

    /**
     * Diagnostics dialog that appends device and OS details to the error text.
     */
    public static final void deviceInfoDialog(String details, B2.a_2 onDismiss, I.p_2 $composer, int $changed) {
        $composer.X(-125877856);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(details) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.h(onDismiss) ? 32 : 16;
        }
        if (($changed2 & 19) == 18 && $composer.C()) {
            $composer.Q();
        } else {
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            $composer.V(-940543960);
            // The combined text is rebuilt only when details changes (bits read 4). The Build
            // fields do not change while the process runs.
            boolean changed = ($changed2 & 14) == 4;
            Object value = $composer.L();
            if (changed || value == I.l_2.a) {
                value = details + "\n\u673a\u578b\uff1a" + Build.MANUFACTURER + " " + Build.MODEL
                        + "\n\u7cfb\u7edf\uff1aAndroid " + Build.VERSION.RELEASE + "\uff08API " + Build.VERSION.SDK_INT
                        + "\uff09\nApp\uff1a26.08.28--02\uff0827\uff09";
                C2.k_2.d(value, "toString(...)");
                $composer.f0(value);
            }
            String systemInfo = (String) value;
            $composer.q(false);
            L0_2.a(onDismiss, Q.f.b(658658280, new SupportContent(context, systemInfo, onDismiss), $composer), null,
                    Q.f.b(-47938326, new ActionLambda(onDismiss, 0), $composer), null, JourneyComposables.diagnosticsTitle,
                    Q.f.b(1039650413, new MessageContent(systemInfo, 1), $composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
                    $composer, $changed2 >> 3 & 0xe | 0x1b0c30, 0, 16276);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new SessionRecompose($changed, 2, details, onDismiss);
        }
    }

    /**
     * Tag showing one firmware field. The FirmwareType tag gets a tinted fill and a 1 dp border at
     * 45% primary, but only when selected. Unselected tags always use the secondary text colour.
     */
    public static final void firmwareVersionRow(String versionText, FirmwareField field, boolean selected, I.p_2 $composer,
            int $changed) {
        $composer.X(-2124552726);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(versionText) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(field) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.g(selected) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            FirmwareField firmwareType = FirmwareField.FirmwareType;
            long contentColor = !selected ? ThemeTokens.secondary : field == firmwareType ? ThemeTokens.primary : ThemeTokens.text;
            long background;
            if (!selected) {
                $composer.V(-50855488);
                background = ((F.L_2) $composer.k(F.N_2.a)).r;
                $composer.q(false);
            } else if (field == firmwareType) {
                $composer.V(-50853148);
                $composer.q(false);
                background = b0.s_2.b(0.1F, ThemeTokens.primary);
            } else {
                $composer.V(-50851200);
                background = ((F.L_2) $composer.k(F.N_2.a)).r;
                $composer.q(false);
            }
            w.d_2 shape = w.e_2.a(7);
            n.u_2 border;
            if (field == firmwareType && selected) {
                long borderColor = b0.s_2.b(0.45F, ThemeTokens.primary);
                border = new n.u_2(1, new b0.N_2(borderColor));
            } else {
                border = null;
            }
            U0.a(null, shape, background, contentColor, 0.0F, 0.0F, border,
                    Q.f.b(-1122757073, new StatusContent(field, 2, versionText), $composer), $composer, 12582912, 49);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ItemRecompose(versionText, field, selected, $changed);
        }
    }

    /**
     * Firmware selection page. Seven parameters give masks 599187 and 599186, by the same scheme
     * as the other composables.
     */
    public static final void firmwareSelectionSheet(boolean loading, String error, FirmwareCatalog catalog,
            B2.a_2 onReload, B2.c_2 onSelect, boolean enabled, B2.a_2 onCancel, I.p_2 $composer, int $changed) {
        C2.k_2.e(onReload, "onReload");
        C2.k_2.e(onSelect, "onSelect");
        $composer.X(1643040804);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.g(loading) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(error) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(catalog) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.h(onReload) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.h(onSelect) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $changed2 |= $composer.g(enabled) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $changed2 |= $composer.h(onCancel) ? 1048576 : 524288;
        }
        if (($changed2 & 599187) == 599186 && $composer.C()) {
            $composer.Q();
        } else {
            pageContainer(Q.f.b(-1933601531, new ActivationCodeContent(loading, catalog, error, onReload, onSelect, enabled,
                    onCancel), $composer), $composer, 6);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new FirmwareSheetRecompose(loading, error, catalog, onReload, onSelect, enabled, onCancel, $changed);
        }
    }

    /**
     * One firmware kind section. Ordinal 0 reads firstQuota and ordinal 1 reads secondQuota; any
     * other ordinal throws.
     */
    public static final void firmwareCountSection(FirmwareCatalog catalog, OtaKind kind, B2.c_2 onSelect,
            I.p_2 $composer, int $changed) {
        $composer.X(1976835136);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(catalog) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(kind) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(onSelect) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            catalog.getClass();
            int remainingCount;
            switch (kind.ordinal()) {
                case 0:
                    remainingCount = catalog.firstQuota;
                    break;
                case 1:
                    remainingCount = catalog.secondQuota;
                    break;
                default:
                    throw new N2.q_2();
            }
            ArrayList list = new ArrayList<>();
            // Keeps only the choices of this kind, in catalog order.
            for (Object element : catalog.choices) {
                if (((FirmwareChoice) element).kind == kind) {
                    list.add(element);
                }
            }
            r.g_2 spacing = r.j_2.g(8);
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            r.s_2 columnPolicy = r.q_2.a(spacing, U.b_2.p, $composer, 6);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, fillElement);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, $composer, columnPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, $composer, modifierD);
            r.K_2 rowPolicy = r.J_2.a(r.j_2.e, U.b_2.n, $composer, 54);
            int rowKeyHash = $composer.P;
            I.n0_2 rowLocalMap = $composer.m();
            U.q_2 modifierD2 = U.a_2.d($composer, fillElement);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, rowPolicy);
            I.d_2.R(setLocalMap, $composer, rowLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), rowKeyHash)) {
                A.k_2.v(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, modifierD2);
            W0_2 localTypography = c1_2.a;
            B0.K_2 titleMedium = ((b1_2) $composer.k(localTypography)).h;
            a1_2.b(kind.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                    $composer, 0, 0, 65534);
            String counterText = A.k_2.i(remainingCount, "\u5269\u4f59 ", " \u6b21");
            B0.K_2 bodyMedium = ((b1_2) $composer.k(localTypography)).l;
            $composer.V(-1008787117);
            // A positive quota uses the primary colour; zero or a negative quota uses the colour
            // scheme's error-like slot w, and adds the explanation line below.
            long counterColor = remainingCount > 0 ? ThemeTokens.primary : ((F.L_2) $composer.k(F.N_2.a)).w;
            $composer.q(false);
            a1_2.b(counterText, null, counterColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyMedium, $composer, 0, 0, 65530);
            $composer.q(true);
            $composer.V(2043132022);
            if (remainingCount <= 0) {
                B0.K_2 bodyMedium2 = ((b1_2) $composer.k(localTypography)).l;
                a1_2.b("\u8be5\u7c7b\u578b\u5269\u4f59\u6b21\u6570\u4e3a 0\uff0c\u65e0\u6cd5\u9009\u62e9\u3002", null,
                        ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium2,
                        $composer, 390, 0, 65530);
            }
            $composer.q(false);
            $composer.V(2043138671);
            if (list.isEmpty()) {
                B0.K_2 bodyMedium3 = ((b1_2) $composer.k(localTypography)).l;
                a1_2.b("\u6682\u65e0\u53ef\u7528\u56fa\u4ef6\u3002", null, ThemeTokens.secondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodyMedium3, $composer, 390, 0, 65530);
            }
            $composer.q(false);
            $composer.V(2043143465);
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    p2.m_2.A();
                    throw null;
                }
                FirmwareChoice choice = (FirmwareChoice) element;
                // Every item is disabled when the quota is at or below zero, even if choices
                // exist.
                boolean enabled = remainingCount > 0;
                $composer.V(-1008769316);
                // 896 masks onSelect's field, so the per-item click is rebuilt when onSelect or
                // the choice changes.
                boolean changedInstance = ($changed2 & 896) == 256 | $composer.f(choice);
                Object value = $composer.L();
                if (changedInstance || value == I.l_2.a) {
                    value = new TaskAction(onSelect, 2, choice);
                    $composer.f0(value);
                }
                B2.a_2 onSelectChoice = (B2.a_2) value;
                $composer.q(false);
                firmwareItem(choice, enabled, onSelectChoice, $composer, 0);
                $composer.V(2043147423);
                // No divider is drawn after the last item. x(list) is the last index.
                if (index != p2.m_2.x(list)) {
                    long divider = ThemeTokens.divider;
                    L0_2.c(androidx.compose.foundation.layout.a_2.i(U.n_2.a, 2, 0.0F, 0.0F, 0.0F, 14), 0.0F, divider,
                            $composer, 390, 2);
                }
                $composer.q(false);
                index = nextIndex;
            }
            $composer.q(false);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new FirmwareRecompose(catalog, kind, onSelect, $changed, 1);
        }
    }

    /**
     * Clickable firmware row. Clicks are disabled when enabled is false.
     */
    public static final void firmwareItem(FirmwareChoice choice, boolean enabled, B2.a_2 onClick, I.p_2 $composer,
            int $changed) {
        $composer.X(-673462593);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(choice) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.g(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(onClick) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            U.n_2 modifier = U.n_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            U.q_2 modifierA = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.d(fillElement,
                    enabled, null, onClick, 6), 0.0F, 12, 1);
            r.s_2 columnPolicy = r.q_2.a(r.j_2.c, U.b_2.p, $composer, 0);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierA);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, $composer, columnPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, $composer, modifierD);
            r.e_2 spaceBetween = r.j_2.e;
            U.h_2 centerVertically = U.b_2.n;
            r.K_2 rowPolicy = r.J_2.a(spaceBetween, centerVertically, $composer, 54);
            int rowKeyHash = $composer.P;
            I.n0_2 rowLocalMap = $composer.m();
            U.q_2 modifierD2 = U.a_2.d($composer, fillElement);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, rowPolicy);
            I.d_2.R(setLocalMap, $composer, rowLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), rowKeyHash)) {
                A.k_2.v(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, modifierD2);
            String name = choice.name;
            // An empty name falls back to the version text, so the title is never blank when a
            // version exists.
            String title = name.length() == 0 ? choice.versionText() : name;
            W0_2 localTypography = c1_2.a;
            B0.K_2 titleMedium = ((b1_2) $composer.k(localTypography)).j;
            long color = enabled ? ThemeTokens.text : ThemeTokens.secondary;
            // Title is limited to one line, with ellipsis overflow.
            a1_2.b(title, r.L_2.a(1.0F), color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleMedium, $composer, 0, 3120, 55288);
            $composer.q(true);
            $composer.V(-721609942);
            if (choice.description.length() > 0) {
                B0.K_2 bodyMedium = ((b1_2) $composer.k(localTypography)).l;
                long secondary = ThemeTokens.secondary;
                a1_2.b(choice.description, null, secondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        bodyMedium, $composer, 384, 3120, 55290);
            }
            $composer.q(false);
            float gap = 8;
            U.q_2 modifierI = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, gap, 0.0F, 0.0F, 13);
            r.K_2 tagsPolicy = r.J_2.a(r.j_2.g(gap), centerVertically, $composer, 54);
            int tagsKeyHash = $composer.P;
            I.n0_2 tagsLocalMap = $composer.m();
            U.q_2 modifierD3 = U.a_2.d($composer, modifierI);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, tagsPolicy);
            I.d_2.R(setLocalMap, $composer, tagsLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), tagsKeyHash)) {
                A.k_2.v(tagsKeyHash, $composer, tagsKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, modifierD3);
            String firmwareType = choice.firmwareType;
            // Null or blank firmware types are dropped, so only the version tag renders for them.
            if (firmwareType == null || K2.j_2.n0(firmwareType)) {
                firmwareType = null;
            }
            $composer.V(1546970295);
            if (firmwareType != null) {
                firmwareVersionRow(firmwareType, FirmwareField.FirmwareType, enabled, $composer, $changed2 << 3 & 0x380 | 0x30);
            }
            $composer.q(false);
            firmwareVersionRow(choice.versionText(), FirmwareField.Version, enabled, $composer, $changed2 << 3 & 0x380 | 0x30);
            $composer.q(true);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ItemRecompose(choice, enabled, onClick, $changed, 0);
        }
    }

    /**
     * Connects the firmware sheet to the view model. enabled and onConnectedClick are shifted up
     * by 12 bits into the sheet's sixth and seventh slots (mask 0x3f0000).
     */
    public static final void firmwareStep(FlashViewModel flashViewModel, boolean enabled, B2.a_2 onConnectedClick,
            I.p_2 $composer, int $changed) {
        $composer.X(-1319409651);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.g(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(onConnectedClick) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            JourneyUiState state = flashViewModel.getState();
            boolean loading = state.firmwaresLoading;
            $composer.V(87894222);
            boolean changedInstance = $composer.h(flashViewModel);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (changedInstance || value == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "loadFirmwares", "loadFirmwares()V", 0, 7);
                $composer.f0(functionReferenceAdapter);
                value = functionReferenceAdapter;
            }
            C2.i_2 functionReference = (C2.i_2) value;
            $composer.q(false);
            B2.a_2 onReload = (B2.a_2) functionReference;
            $composer.V(87895439);
            boolean changedInstance2 = $composer.h(flashViewModel);
            Object value2 = $composer.L();
            if (changedInstance2 || value2 == empty) {
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "selectFirmware",
                        "selectFirmware(Lcom/emotorflash/app/journey/FirmwareChoice;)V", 0, 4);
                $composer.f0(uiEventHandler);
                value2 = uiEventHandler;
            }
            C2.i_2 functionReference2 = (C2.i_2) value2;
            $composer.q(false);
            B2.c_2 onSelect = (B2.c_2) functionReference2;
            firmwareSelectionSheet(loading, state.firmwareError, state.firmwareCatalog, onReload, onSelect, enabled,
                    onConnectedClick, $composer, $changed2 << 12 & 0x3f0000);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ItemRecompose(flashViewModel, enabled, onConnectedClick, $changed, 2);
        }
    }

    /**
     * Flash page. After success it shows only the success content and returns early, registering
     * its own restart scope first.
     */
    public static final void journeyScreen(JourneyUiState state, B2.a_2 onStartFlash, B2.a_2 onFinish, I.p_2 $composer,
            int $changed) {
        C2.k_2.e(onStartFlash, "onStartFlash");
        C2.k_2.e(onFinish, "onFinish");
        $composer.X(443121098);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(state) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.h(onStartFlash) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(onFinish) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            $composer.V(-151044666);
            if (state.flashSucceeded) {
                flashSuccessContent(state, onFinish, $composer, $changed2 >> 3 & 0x70 | $changed2 & 0xe);
                $composer.q(false);
                I.s0_2 scope = $composer.u();
                if (scope != null) {
                    scope.d = new FlashJourneyRecompose(state, onStartFlash, onFinish, $changed, 0);
                }
                return;
            }
            $composer.q(false);
            pageContainer(Q.f.b(560540745, new StartFlashLambda(state, 0, onStartFlash), $composer), $composer, 6);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new FlashJourneyRecompose(state, onStartFlash, onFinish, $changed, 1);
        }
    }

    /**
     * Root of the journey. It resolves both view models from the nearest ViewModelStoreOwner
     * unless they were supplied, then lays out the step bar, the banner and the current step.
     */
    public static final void journeyScreenHost(FlashViewModel flashViewModel, MaintenanceViewModel maintenanceViewModel,
            I.p_2 $composer, int $changed) {
        $composer.X(-836034462);
        int $changed2;
        if (($changed & 6) == 0) {
            // The view model parameters are treated as default-provided, so their change state is
            // marked uncertain rather than compared.
            $changed2 = $changed | 2;
        } else {
            $changed2 = $changed;
        }
        FlashViewModel viewModel;
        MaintenanceViewModel maintenance;
        if (((($changed & 0x30) == 0 ? $changed2 | 0x10 : $changed2) & 0x13) == 18 && $composer.C()) {
            $composer.Q();
            viewModel = flashViewModel;
            maintenance = maintenanceViewModel;
        } else {
            $composer.S();
            // When the caller supplied the view models and defaults are not being recomputed, the
            // passed instances are kept.
            if (($changed & 1) != 0 && !$composer.A()) {
                $composer.Q();
                viewModel = flashViewModel;
                maintenance = maintenanceViewModel;
            } else {
                $composer.W(1890788296);
                androidx.lifecycle.U_2 owner = m1.b_2.a($composer);
                // Without an owner no view model can be created, so composition fails here with
                // this message.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                j2.f factory = k0.d_2.m(owner, $composer);
                $composer.W(1729797275);
                Z1.d_2 extras = owner instanceof androidx.lifecycle.j_2 ? ((b.l_2) (androidx.lifecycle.j_2) owner).f() : l1.a_2.c;
                androidx.lifecycle.O_2 created = p2.y_2.z(FlashViewModel.class, owner, factory, extras, $composer);
                $composer.q(false);
                $composer.q(false);
                viewModel = (FlashViewModel) created;
                $composer.W(1890788296);
                androidx.lifecycle.U_2 owner2 = m1.b_2.a($composer);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                j2.f factory2 = k0.d_2.m(owner2, $composer);
                $composer.W(1729797275);
                Z1.d_2 extras2 = owner2 instanceof androidx.lifecycle.j_2 ? ((b.l_2) (androidx.lifecycle.j_2) owner2).f()
                        : l1.a_2.c;
                androidx.lifecycle.O_2 created2 = p2.y_2.z(MaintenanceViewModel.class, owner2, factory2, extras2, $composer);
                $composer.q(false);
                $composer.q(false);
                maintenance = (MaintenanceViewModel) created2;
            }
            $composer.r();
            JourneyUiState state = viewModel.getState();
            V0_2 connectedDevice = I.d_2.v(viewModel.connectedDeviceName, $composer);
            $composer.V(-741754229);
            boolean secureChannelError = state.secureChannelError;
            I.W_2 empty = I.l_2.a;
            // The secure-channel error dialog is drawn on top of whatever step is current, and its
            // only way out is the dismiss action.
            if (secureChannelError) {
                $composer.V(-741752401);
                boolean changedInstance = $composer.h(viewModel);
                Object value = $composer.L();
                if (changedInstance || value == empty) {
                    FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, viewModel, FlashViewModel.class, "dismissSecureChannelError",
                            "dismissSecureChannelError()V", 0, 8);
                    $composer.f0(functionReferenceAdapter);
                    value = functionReferenceAdapter;
                }
                C2.i_2 functionReference = (C2.i_2) value;
                $composer.q(false);
                dismissableDialog((B2.a_2) functionReference, $composer, 0);
            }
            $composer.q(false);
            $composer.V(-741750688);
            Object pendingValue = $composer.L();
            I.W_2 policy = I.W_2.i;
            if (pendingValue == empty) {
                pendingValue = I.d_2.J(null, policy);
                $composer.f0(pendingValue);
            }
            I.c0_2 pendingAction = (I.c0_2) pendingValue;
            $composer.q(false);
            $composer.V(-741748236);
            Object showValue = $composer.L();
            if (showValue == empty) {
                showValue = I.d_2.J(Boolean.FALSE, policy);
                $composer.f0(showValue);
            }
            I.c0_2 showMaintenance = (I.c0_2) showValue;
            $composer.q(false);
            $composer.V(-741745903);
            boolean changed = $composer.h(state) | $composer.h(maintenance);
            Object effectValue = $composer.L();
            if (changed || effectValue == empty) {
                effectValue = new StepSyncEffect(state, maintenance, null);
                $composer.f0(effectValue);
            }
            B2.e_2 effect = (B2.e_2) effectValue;
            $composer.q(false);
            FlowStep step = state.step;
            String deviceName = state.deviceName;
            // The step sync effect relaunches whenever the step or the device name changes.
            I.d_2.f(step, deviceName, effect, $composer);
            $composer.V(-741742527);
            if ((Boolean) showMaintenance.getValue()) {
                // Maintenance replaces the whole screen, and only while a device name exists.
                // Otherwise the flag is cleared so it cannot reopen later on its own.
                if (deviceName != null) {
                    $composer.V(-741738320);
                    Object closeValue = $composer.L();
                    if (closeValue == empty) {
                        closeValue = new BooleanSetter(showMaintenance, 0);
                        $composer.f0(closeValue);
                    }
                    B2.a_2 onClose = (B2.a_2) closeValue;
                    $composer.q(false);
                    p2.y_2.a(deviceName, maintenance, onClose, $composer, 384);
                    $composer.q(false);
                    I.s0_2 scope = $composer.u();
                    if (scope != null) {
                        scope.d = new HostRecompose(viewModel, maintenance, $changed, 0);
                    }
                    return;
                }
                showMaintenance.setValue(Boolean.FALSE);
            }
            $composer.q(false);
            // Back is handled on every step except code entry, which leaves back to the system
            // there.
            boolean backEnabled = step != FlowStep.EnterCode;
            $composer.V(-741730454);
            boolean changed2 = $composer.h(state) | $composer.h(viewModel);
            Object backValue = $composer.L();
            if (changed2 || backValue == empty) {
                backValue = new BackAction(state, viewModel, pendingAction, 1);
                $composer.f0(backValue);
            }
            B2.a_2 onBack = (B2.a_2) backValue;
            $composer.q(false);
            E2.a_2.B(backEnabled, onBack, $composer, 0, 0);
            AuthorizationAction action = (AuthorizationAction) pendingAction.getValue();
            $composer.V(-741705855);
            // A pending interrupt action opens the confirmation dialog. Cancel clears the pending
            // action.
            if (action != null) {
                $composer.V(1423968422);
                Object cancelValue = $composer.L();
                if (cancelValue == empty) {
                    cancelValue = new BooleanSetter(pendingAction, 3);
                    $composer.f0(cancelValue);
                }
                B2.a_2 onCancel = (B2.a_2) cancelValue;
                $composer.q(false);
                $composer.V(1423970209);
                boolean changed3 = $composer.f(action) | $composer.h(viewModel);
                Object confirmValue = $composer.L();
                if (changed3 || confirmValue == empty) {
                    confirmValue = new BackAction(action, viewModel, pendingAction, 2);
                    $composer.f0(confirmValue);
                }
                B2.a_2 onConfirm = (B2.a_2) confirmValue;
                $composer.q(false);
                interruptDialog(action, onCancel, onConfirm, $composer, 48);
            }
            $composer.q(false);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            r.s_2 columnPolicy = r.q_2.a(r.j_2.c, U.b_2.p, $composer, 0);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, fillMaxSize);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, columnPolicy);
            I.d_2.R(s0.j_2.d, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD);
            v2.a_2 entries = FlowStep.ENTRIES;
            ArrayList labels = new ArrayList<>(p2.n_2.B(entries, 10));
            C2.b_2 iterator = new C2.b_2(5, entries);
            while (iterator.hasNext()) {
                labels.add(((FlowStep) iterator.next()).label);
            }
            int currentIndex = step.index;
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            E2.a_2.E(labels, currentIndex, androidx.compose.foundation.layout.a_2.f(fillElement, 12, 20), $composer, 384);
            String connectedName = (String) connectedDevice.getValue();
            $composer.V(1423999473);
            if (connectedName != null) {
                connectedBanner(connectedName, $composer, 0);
            }
            $composer.q(false);
            L0_2.c(null, 0.0F, ThemeTokens.divider, $composer, 384, 3);
            U.q_2 modifierA = r.t_2.b(fillElement, 1.0F);
            q0.F_2 boxPolicy = r.m_2.d(U.b_2.d, false);
            int boxKeyHash = $composer.P;
            I.n0_2 boxLocalMap = $composer.m();
            U.q_2 modifierD2 = U.a_2.d($composer, modifierA);
            s0.k_2.c.getClass();
            s0.o_2 constructor2 = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor2);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, boxPolicy);
            I.d_2.R(s0.j_2.d, $composer, boxLocalMap);
            s0.i_2 setKeyHash2 = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), boxKeyHash)) {
                A.k_2.v(boxKeyHash, $composer, boxKeyHash, setKeyHash2);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD2);
            // The step ordinal selects the body. Ordinal 2 also passes maintenance readiness as
            // the enabled flag. An unknown ordinal throws.
            switch (step.ordinal()) {
                case 0:
                    $composer.V(140550140);
                    codeStep(viewModel, $composer, 0);
                    $composer.q(false);
                    break;
                case 1:
                    $composer.V(140551873);
                    stateContent(viewModel, $composer, 0);
                    $composer.q(false);
                    break;
                case 2: {
                    $composer.V(140554094);
                    boolean ready = maintenance.getState().ready;
                    $composer.V(140558477);
                    Object openValue = $composer.L();
                    if (openValue == empty) {
                        openValue = new BooleanSetter(showMaintenance, 4);
                        $composer.f0(openValue);
                    }
                    B2.a_2 onOpen = (B2.a_2) openValue;
                    $composer.q(false);
                    firmwareStep(viewModel, ready, onOpen, $composer, 384);
                    $composer.q(false);
                    break;
                }
                case 3:
                    $composer.V(140561404);
                    riskStep(viewModel, $composer, 0);
                    $composer.q(false);
                    break;
                case 4:
                    $composer.V(140563005);
                    flashStep(viewModel, $composer, 0);
                    $composer.q(false);
                    break;
                default:
                    $composer.V(140548759);
                    $composer.q(false);
                    throw new N2.q_2();
            }
            $composer.V(140566563);
            ConnectPhase binding = ConnectPhase.Binding;
            if (state.phase == binding) {
                $composer.V(140569874);
                Object dismissValue = $composer.L();
                if (dismissValue == empty) {
                    dismissValue = new NoOpAction(0);
                    $composer.f0(dismissValue);
                }
                B2.a_2 onDismissRequest = (B2.a_2) dismissValue;
                $composer.q(false);
                L0_2.a(onDismissRequest, JourneyComposables.bindingButton, null, null, null, JourneyComposables.bindingTitle,
                        JourneyComposables.bindingText, null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, 1769526, 0, 16284);
                $composer.V(140580716);
                Object blockValue = $composer.L();
                if (blockValue == empty) {
                    blockValue = new NoOpAction(0);
                    $composer.f0(blockValue);
                }
                B2.a_2 blockBack = (B2.a_2) blockValue;
                $composer.q(false);
                // Swallow back presses while the vehicle is being bound.
                E2.a_2.B(true, blockBack, $composer, 54, 0);
            }
            $composer.q(false);
            $composer.q(true);
            JourneyOverlays.INSTANCE.footer(fillElement, $composer, 54);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new HostRecompose(viewModel, maintenance, $changed, 1);
        }
    }

    /**
     * Flash step. It keeps the screen on while the state asks for it and forwards start and back
     * actions to the journey screen.
     */
    public static final void flashStep(FlashViewModel viewModel, I.p_2 $composer, int $changed) {
        $composer.X(-1430715202);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(viewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            JourneyUiState state = viewModel.getState();
            $composer.V(1481131089);
            if (state.keepScreenOn) {
                keepScreenOn(0, $composer);
            }
            $composer.q(false);
            $composer.V(1481134324);
            boolean changedInstance = $composer.h(viewModel);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            if (changedInstance || value == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, viewModel, FlashViewModel.class, "startFlash", "startFlash()V", 0, 9);
                $composer.f0(functionReferenceAdapter);
                value = functionReferenceAdapter;
            }
            C2.i_2 functionReference = (C2.i_2) value;
            $composer.q(false);
            B2.a_2 onStartFlash = (B2.a_2) functionReference;
            $composer.V(1481135447);
            boolean changedInstance2 = $composer.h(viewModel);
            Object value2 = $composer.L();
            if (changedInstance2 || value2 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter2 = new FunctionReferenceAdapter(0, viewModel, FlashViewModel.class, "backFromFlash", "backFromFlash()V", 0, 10);
                $composer.f0(functionReferenceAdapter2);
                value2 = functionReferenceAdapter2;
            }
            C2.i_2 functionReference2 = (C2.i_2) value2;
            $composer.q(false);
            journeyScreen(state, onStartFlash, (B2.a_2) functionReference2, $composer, 0);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ViewModelRecompose(viewModel, $changed, 2);
        }
    }

    /**
     * Success screen. A check circle scales from 0.72 to 1.0 over 420 ms, followed by the total
     * duration and a finish button.
     */
    public static final void flashSuccessContent(JourneyUiState state, B2.a_2 onFinish, I.p_2 $composer, int $changed) {
        $composer.X(-1143947427);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.h(state) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.h(onFinish) ? 32 : 16;
        }
        if (($changed2 & 19) == 18 && $composer.C()) {
            $composer.Q();
        } else {
            $composer.V(-653455803);
            boolean succeeded = state.flashSucceeded;
            boolean changed = $composer.g(succeeded);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            // appeared is recreated false whenever flashSucceeded changes, which replays the
            // entrance animation.
            if (changed || value == empty) {
                value = I.d_2.J(Boolean.FALSE, I.W_2.i);
                $composer.f0(value);
            }
            I.c0_2 appeared = (I.c0_2) value;
            $composer.q(false);
            Boolean key = succeeded;
            $composer.V(-653452894);
            boolean changedInstance = $composer.f(appeared);
            Object value2 = $composer.L();
            if (changedInstance || value2 == empty) {
                value2 = new EnableStateJob(appeared, null);
                $composer.f0(value2);
            }
            B2.e_2 effect = (B2.e_2) value2;
            $composer.q(false);
            I.d_2.e(effect, $composer, key);
            float targetScale = ((Boolean) appeared.getValue()).booleanValue() ? 1.0F : 0.72F;
            m.l_2 animationSpec = m.e_2.l(420, 0, null, 6);
            // Compose's default spec is replaced by a spring with a 0.01 visibility threshold. The
            // 420 ms tween used here is not the default, so that branch does not run.
            if (animationSpec == m.h_2.a) {
                $composer.V(1125598679);
                boolean thresholdChanged = $composer.c(0.01F);
                Object value3 = $composer.L();
                if (thresholdChanged || value3 == empty) {
                    value3 = m.e_2.k(0.0F, 0.01F, 3);
                    $composer.f0(value3);
                }
                m.U_2 spring = (m.U_2) value3;
                $composer.q(false);
                animationSpec = spring;
            } else {
                $composer.V(1125708605);
                $composer.q(false);
            }
            V0_2 scale = m.h_2.a(targetScale, m.n0_2.a, animationSpec, 0.01F, "update-success-scale", null, $composer, 24576, 0);
            U.n_2 modifier = U.n_2.a;
            U.q_2 modifierE = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b, 24);
            U.g_2 centerHorizontally = U.b_2.q;
            r.s_2 columnPolicy = r.q_2.a(r.j_2.c, centerHorizontally, $composer, 48);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierE);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, $composer, columnPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, $composer, modifierD);
            r.c_2.b($composer, r.t_2.b(modifier, 0.7F));
            U.q_2 modifierH = androidx.compose.foundation.layout.b_2.h(modifier, 116);
            $composer.V(1736385162);
            boolean scaleChanged = $composer.f(scale);
            Object value4 = $composer.L();
            if (scaleChanged || value4 == empty) {
                value4 = new BoundLambda(2, scale);
                $composer.f0(value4);
            }
            B2.c_2 layerBlock = (B2.c_2) value4;
            $composer.q(false);
            U.q_2 scaledModifier = androidx.compose.ui.graphics.a_2.a(modifierH, layerBlock);
            long primary = ThemeTokens.primary;
            U.q_2 circleModifier = androidx.compose.foundation.a_2.a(scaledModifier, primary, w.e_2.a);
            q0.F_2 boxPolicy = r.m_2.d(U.b_2.h, false);
            int boxKeyHash = $composer.P;
            I.n0_2 boxLocalMap = $composer.m();
            U.q_2 modifierD2 = U.a_2.d($composer, circleModifier);
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(setMeasurePolicy, $composer, boxPolicy);
            I.d_2.R(setLocalMap, $composer, boxLocalMap);
            if ($composer.O || !C2.k_2.a($composer.L(), boxKeyHash)) {
                A.k_2.v(boxKeyHash, $composer, boxKeyHash, setKeyHash);
            }
            I.d_2.R(setModifier, $composer, modifierD2);
            // Lazily build and cache the check-mark vector.
            g0.f checkIcon = k0.d_2.b;
            // The icon is built once and stored in a static field, so later compositions reuse it.
            if (checkIcon == null) {
                g0.e_2 builder = new g0.e_2("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = g0.G_2.a;
                b0.N_2 fill = new b0.N_2(b0.s_2.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new g0.n_2(9.0F, 16.17F));
                path.add(new g0.m_2(4.83F, 12.0F));
                path.add(new g0.u_2(-1.42F, 1.41F));
                path.add(new g0.m_2(9.0F, 19.0F));
                path.add(new g0.m_2(21.0F, 7.0F));
                path.add(new g0.u_2(-1.41F, -1.41F));
                path.add(g0.j_2.c);
                g0.e_2.b(builder, path, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                checkIcon = builder.c();
                k0.d_2.b = checkIcon;
            }
            long white = b0.s_2.c;
            F.a0_2.a(checkIcon, null, androidx.compose.foundation.layout.b_2.h(modifier, 68), white, $composer, 3504, 0);
            $composer.q(true);
            r.c_2.b($composer, androidx.compose.foundation.layout.b_2.d(modifier, 32));
            W0_2 localTypography = c1_2.a;
            B0.K_2 titleStyle = ((b1_2) $composer.k(localTypography)).c;
            a1_2.b("\u66f4\u65b0\u5b8c\u6210", null, primary, 0L, null, G0.m_2.i, null, 0L, null, new M0.i_2(3), 0L, 0,
                    false, 0, 0, null, titleStyle, $composer, 196998, 0, 64986);
            r.c_2.b($composer, androidx.compose.foundation.layout.b_2.d(modifier, 10));
            B0.K_2 bodyLarge = ((b1_2) $composer.k(localTypography)).k;
            long secondary = ThemeTokens.secondary;
            a1_2.b("\u8bf7\u7b49\u5f85\u8f66\u8f86\u5b8c\u6210\u91cd\u542f\u3002", null, secondary, 0L, null, null, null, 0L,
                    null, new M0.i_2(3), 0L, 0, false, 0, 0, null, bodyLarge, $composer, 390, 0, 65018);
            r.c_2.b($composer, androidx.compose.foundation.layout.b_2.d(modifier, 14));
            // Fractional seconds are truncated. Under 60 only seconds are shown; otherwise minutes
            // come first, then the remainder. For example, 125 becomes 2 minutes and 5 seconds.
            int seconds = (int) state.elapsedSeconds;
            StringBuilder duration;
            if (seconds < 60) {
                duration = new StringBuilder();
            } else {
                int minutes = seconds / 60;
                seconds %= 60;
                duration = new StringBuilder();
                duration.append(minutes);
                duration.append("\u5206");
            }
            a1_2.b(A.k_2.l("\u603b\u7528\u65f6 ", duration.append(seconds).append("\u79d2").toString()), null, secondary, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((b1_2) $composer.k(localTypography)).l,
                    $composer, 384, 0, 65530);
            r.c_2.b($composer, r.t_2.b(modifier, 1.0F));
            p3.l_2.b("\u5b8c\u6210", onFinish, null, false, false, $composer, $changed2 & 0x70 | 6, 28);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new SessionRecompose($changed, 1, state, onFinish);
        }
    }

    /**
     * Confirmation for leaving mid-flow. Each action ordinal has its own title, message and
     * confirm label; any other ordinal throws.
     */
    public static final void interruptDialog(AuthorizationAction action, B2.a_2 onCancel, B2.a_2 onConfirm,
            I.p_2 $composer, int $changed) {
        $composer.X(1496668850);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(action) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.h(onCancel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(onConfirm) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            String title;
            String message;
            String confirmLabel;
            switch (action.ordinal()) {
                case 0:
                    title = "\u4e2d\u65ad\u672c\u6b21\u8fde\u63a5\uff1f";
                    message = "\u5c06\u505c\u6b62\u5f53\u524d\u84dd\u7259\u8fde\u63a5\u5e76\u8fd4\u56de\u8f66\u8f86\u5217\u8868\uff0c\u6388\u6743\u7801\u4ecd\u4f1a\u4fdd\u7559\uff0c\u53ef\u91cd\u65b0\u9009\u62e9\u8f66\u8f86\u3002";
                    confirmLabel = "\u4e2d\u65ad\u8fde\u63a5";
                    break;
                case 1:
                    title = "\u91cd\u65b0\u5f00\u59cb\u6388\u6743\uff1f";
                    message = "\u8fd4\u56de\u540e\u4f1a\u65ad\u5f00\u5f53\u524d\u8f66\u8f86\u5e76\u6e05\u7a7a\u672c\u8f6e\u6d41\u7a0b\uff0c\u9700\u8981\u91cd\u65b0\u8f93\u5165\u6388\u6743\u7801\u3002";
                    confirmLabel = "\u65ad\u5f00\u5e76\u91cd\u65b0\u6388\u6743";
                    break;
                case 2:
                    title = "\u6b63\u5728\u66f4\u65b0\uff0c\u6682\u65f6\u65e0\u6cd5\u8fd4\u56de";
                    message = "\u8bf7\u4fdd\u6301 App \u5728\u524d\u53f0\u5e76\u7b49\u5f85\u66f4\u65b0\u5b8c\u6210\u3002";
                    confirmLabel = "\u7ee7\u7eed\u7b49\u5f85";
                    break;
                default:
                    throw new N2.q_2();
            }
            $composer.V(-1445252494);
            // FlashLocked gets no cancel button, and its dismiss request is a no-op, so only the
            // confirm button closes it.
            Q.a_2 dismissButton = action == AuthorizationAction.FlashLocked ? null
                    : Q.f.b(66867173, new ActionLambda(onCancel, 1), $composer);
            $composer.q(false);
            $composer.V(-1445264101);
            Object value = $composer.L();
            if (value == I.l_2.a) {
                value = new NoOpAction(0);
                $composer.f0(value);
            }
            B2.a_2 onDismiss = (B2.a_2) value;
            $composer.q(false);
            L0_2.a(onDismiss, Q.f.b(622605050, new DismissLambda(action, onCancel, onConfirm, confirmLabel), $composer),
                    null, dismissButton, null, Q.f.b(-874455042, new MessageContent(title, 2), $composer),
                    Q.f.b(1972505407, new MessageContent(message, 3), $composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
                    $composer, 1769526, 0, 16276);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new FirmwareRecompose(action, onCancel, onConfirm, $changed, 0);
        }
    }

    /**
     * While this is in composition, the effect keyed on the host view holds the screen on. It is
     * re-applied if the view changes and released on dispose.
     */
    public static final void keepScreenOn(int $changed, I.p_2 $composer) {
        $composer.X(1180986779);
        if ($changed == 0 && $composer.C()) {
            $composer.Q();
        } else {
            View view = (View) $composer.k(AndroidCompositionLocals_androidKt.f_2);
            $composer.V(530583969);
            boolean changedInstance = $composer.h(view);
            Object value = $composer.L();
            if (changedInstance || value == I.l_2.a) {
                value = new BoundLambda(1, view);
                $composer.f0(value);
            }
            B2.c_2 effect = (B2.c_2) value;
            $composer.q(false);
            I.d_2.c(view, effect, $composer);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new KeepScreenRecompose($changed);
        }
    }

    /**
     * Spinner followed by a one-line status message, with 24 dp padding.
     */
    public static final void loadingMessage(String message, I.p_2 $composer, int $changed) {
        $composer.X(-1695628003);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(message) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            U.q_2 modifierE = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.a, 24);
            r.s_2 columnPolicy = r.q_2.a(r.j_2.g(12), U.b_2.p, $composer, 6);
            int keyHash = $composer.P;
            I.n0_2 localMap = $composer.m();
            U.q_2 modifierD = U.a_2.d($composer, modifierE);
            s0.k_2.c.getClass();
            s0.o_2 constructor = s0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.i0();
            }
            I.d_2.R(s0.j_2.e, $composer, columnPolicy);
            I.d_2.R(s0.j_2.d, $composer, localMap);
            s0.i_2 setKeyHash = s0.j_2.f;
            if ($composer.O || !C2.k_2.a($composer.L(), keyHash)) {
                A.k_2.v(keyHash, $composer, keyHash, setKeyHash);
            }
            I.d_2.R(s0.j_2.c, $composer, modifierD);
            J0_2.a(null, ThemeTokens.text, 0.0F, 0L, 0, $composer, 48, 29);
            a1_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((b1_2) $composer.k(c1_2.a)).j, $composer, $changed2 & 0xe, 0, 65534);
            $composer.q(true);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new TextRecompose($changed, 1, message);
        }
    }

    /**
     * Risk acknowledgement page. A 10 second countdown restarts for each firmware id and runs only
     * while the lifecycle is at least RESUMED. The confirmation is reset whenever the firmware
     * changes.
     */
    public static final void riskConfirmation(FirmwareChoice firmware, boolean riskConfirmed, B2.c_2 onRiskConfirmedChange,
            B2.a_2 onConfirm, I.p_2 $composer, int $changed) {
        C2.k_2.e(onRiskConfirmedChange, "onRiskConfirmedChange");
        C2.k_2.e(onConfirm, "onConfirm");
        $composer.X(-2113445151);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.f(firmware) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.g(riskConfirmed) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.h(onRiskConfirmedChange) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.h(onConfirm) ? 2048 : 1024;
        }
        if (($changed2 & 1171) == 1170 && $composer.C()) {
            $composer.Q();
        } else {
            String firmwareId = firmware != null ? firmware.id : null;
            $composer.V(-752864685);
            boolean idChanged = $composer.f(firmwareId);
            Object value = $composer.L();
            I.W_2 empty = I.l_2.a;
            I.W_2 policy = I.W_2.i;
            if (idChanged || value == empty) {
                // Recreated at 10 whenever the firmware id changes. A null firmware keeps its own
                // countdown under the null key.
                value = I.d_2.J(10, policy);
                $composer.f0(value);
            }
            I.c0_2 countdown = (I.c0_2) value;
            boolean countdownDone = false;
            $composer.q(false);
            androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) $composer.k(k1.b_2.a);
            $composer.V(-752860203);
            boolean ownerChanged = $composer.f(lifecycleOwner);
            Object value2 = $composer.L();
            if (ownerChanged || value2 == empty) {
                // Seeded from the owner's current lifecycle state, so the first frame is correct
                // before the observer fires.
                value2 = I.d_2.J(lifecycleOwner.d().c.compareTo(androidx.lifecycle.o_2.RESUMED) >= 0, policy);
                $composer.f0(value2);
            }
            I.c0_2 resumed = (I.c0_2) value2;
            $composer.q(false);
            $composer.V(-752854578);
            boolean changed = $composer.f(resumed) | $composer.h(lifecycleOwner);
            Object value3 = $composer.L();
            if (changed || value3 == empty) {
                value3 = new LifecycleLambda(lifecycleOwner, 0, resumed);
                $composer.f0(value3);
            }
            B2.c_2 observer = (B2.c_2) value3;
            $composer.q(false);
            I.d_2.c(lifecycleOwner, observer, $composer);
            String resetKey = firmware != null ? firmware.id : null;
            $composer.V(-752840736);
            boolean callbackChanged = ($changed2 & 896) == 256;
            Object value4 = $composer.L();
            if (callbackChanged || value4 == empty) {
                value4 = new RiskResetEffect(onRiskConfirmedChange, null);
                $composer.f0(value4);
            }
            B2.e_2 resetEffect = (B2.e_2) value4;
            $composer.q(false);
            // Keyed on firmware id, so each newly selected firmware starts unconfirmed.
            I.d_2.e(resetEffect, $composer, resetKey);
            String countdownKey = firmware != null ? firmware.id : null;
            Boolean isResumed = (Boolean) resumed.getValue();
            isResumed.getClass();
            $composer.V(-752837689);
            boolean changed2 = $composer.f(resumed) | $composer.f(countdown) | $composer.h(lifecycleOwner);
            Object value5 = $composer.L();
            if (changed2 || value5 == empty) {
                value5 = new CountdownLoop(lifecycleOwner, resumed, countdown, null);
                $composer.f0(value5);
            }
            B2.e_2 countdownEffect = (B2.e_2) value5;
            $composer.q(false);
            // The loop relaunches when either the firmware or the resumed flag changes. Going to
            // the background therefore stops it, and coming back restarts it from the current
            // count.
            I.d_2.f(countdownKey, isResumed, countdownEffect, $composer);
            // Finished only when the count has reached exactly zero.
            boolean finished = readCountdown(countdown) == 0 ? true : countdownDone;
            pageContainer(Q.f.b(56440706, new RiskContent(firmware, riskConfirmed, finished, onRiskConfirmedChange,
                    onConfirm, countdown), $composer), $composer, 6);
        }
        I.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new RiskRecompose(firmware, riskConfirmed, onRiskConfirmedChange, onConfirm, $changed);
        }
    }

    public static final int readCountdown(I.c0_2 countdown) {
        return ((Number) countdown.getValue()).intValue();
    }
}
