package app.scan;

import B0.K_2;

import D1.E_2;
import D1.a0_2;

import F.J0_2;
import F.L0_2;
import F.L_2;
import F.N_2;
import F.a1_2;
import F.b1_2;
import F.c1_2;

import I.G_2;
import I.V0_2;
import I.W0_2;
import I.W_2;
import I.c0_2;
import I.n0_2;
import I.s0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import app.permission.PermissionRequester;
import app.theme.ThemeTokens;

import java.util.Iterator;
import java.util.List;

import r.J_2;

public abstract class BleScanScreenKt {
    public static final float IconSize = 64;
    public static final float ScanRingSize = 80;
    public static final float DeviceIconSize = IconSize;
    public static final float SheetHeight = 284;

    /**
     * Skips recomposition only when both parameters are known unchanged; otherwise it draws the
     * full-width content and re-registers itself for restart.
     */
    public static final void ScanContainer(CarSignal carSignal, Function0 action, Composer composer, int changed) {
        composer.X(1246182536);
        int dirty;
        // Each parameter owns a 3-bit slot in the change mask. When its slot is still 0, the
        // composer compares it against the stored value and writes 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            dirty = (composer.f(carSignal) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Masking with 0x13 keeps the lowest bit and one bit from each parameter's slot. A result
        // of 18 means both slots read "same", so the body can be skipped if the composer allows
        // it.
        if ((((changed & 0x30) == 0 ? dirty | (composer.h(action) ? 32 : 16) : dirty) & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            r.c_2.a(androidx.compose.foundation.layout.b_2.a, null, false,
                    Q.f.b(-660737826, new a0_2(action, carSignal), composer), composer, 3078);
        }
        // The restart lambda captures the original mask, so a later recomposition of this scope
        // re-runs with the same arguments.
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new C1.j_2(changed, 4, carSignal, action);
        }
    }

    /**
     * Shows a centred, padded column with a message and one button. Callers in this file use it
     * for the location, denied-permission and request-permission prompts.
     */
    public static final void MessageWithAction(String message, String actionLabel, Function0 onAction, Composer composer,
            int changed) {
        composer.X(1281003468);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(actionLabel) ? 32 : 16;
        }
        // The three slots sit at bits 0–2, 3–5 and 6–8. 0x93 picks one "same" bit from each, and
        // 146 (0x92) means all three are unchanged.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.h(onAction) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            U.n_2 modifier = U.n_2.a;
            U.q_2 columnModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b, 24);
            r.b_2 topArrangement = r.j_2.a;
            r.s_2 columnPolicy = r.q_2.a(new r.g_2(16, false, new r.i_2(2, 1)), U.b_2.q, composer, 54);
            int compoundKey = composer.P;
            n0_2 localMap = composer.m();
            U.q_2 materializedModifier = U.a_2.d(composer, columnModifier);
            s0.k_2.c.getClass();
            s0.o_2 nodeConstructor = s0.j_2.b;
            composer.Z();
            // While inserting, a new layout node is created. Otherwise the existing node is reused
            // and only its properties are updated below.
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            I.d_2.R(s0.j_2.e, composer, columnPolicy);
            I.d_2.R(s0.j_2.d, composer, localMap);
            s0.i_2 setCompoundKey = s0.j_2.f;
            // The compound key is written on first insert, or when the stored key differs, so
            // saved state stays tied to this position.
            if (composer.O || !C2.k_2.a(composer.L(), compoundKey)) {
                A.k_2.v(compoundKey, composer, compoundKey, setCompoundKey);
            }
            I.d_2.R(s0.j_2.c, composer, materializedModifier);
            K_2 textStyle = ((b1_2) composer.k(c1_2.a)).k;
            a1_2.b(message, null, ThemeTokens.textPrimary, 0L, null, null, null, 0L, null, new M0.i_2(3), 0L, 0, false,
                    0, 0, null, textStyle, composer, dirtyAll & 0xe | 0x180, 0, 65018);
            L0_2.f(onAction, androidx.compose.foundation.layout.b_2.e(modifier, 48, Float.NaN), false, null, null, null,
                    null, null, null, Q.f.b(892746047, new m_2(0, actionLabel), composer), composer,
                    dirtyAll >> 6 & 0xe | 0x30000030, 508);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new D1.A_2(message, actionLabel, onAction, changed, 2);
        }
    }

    /**
     * Collects the view model's state flows and either shows a settings prompt or the device list.
     * Every V(...) group opened here must be closed by q(false) before leaving, including on the
     * early return.
     */
    public static final void ScanContent(int changed, Function0 onToggleScan, Function1 onDeviceSelected,
            ScanViewModel scanViewModel, Composer composer) {
        composer.X(-710673794);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(scanViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDeviceSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onToggleScan) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            // Each of these collections subscribes during composition, and any emission recomposes
            // this function.
            V0_2 devicesState = I.d_2.v(scanViewModel.getDevices(), composer);
            c0_2 scanningState = I.d_2.v(scanViewModel.getScanning(), composer);
            V0_2 messageState = I.d_2.v(scanViewModel.getMessage(), composer);
            V0_2 progressState = I.d_2.v(scanViewModel.getProgress(), composer);
            c0_2 retryCountState = I.d_2.v(scanViewModel.getRetryCount(), composer);
            V0_2 bluetoothEnabledState = I.d_2.v(scanViewModel.getBluetoothEnabled(), composer);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) composer.k(k1.b_2.a);
            composer.V(-132424254);
            // The lifecycle effect is rebuilt only when the view model or the lifecycle owner
            // instance changes. Otherwise the remembered one is reused.
            boolean lifecycleChanged = composer.h(scanViewModel) | composer.h(lifecycleOwner);
            Object lifecycleValue = composer.L();
            W_2 empty = Composer.Companion.getEmpty();
            // A remembered value is recreated when its inputs changed, or when the slot still
            // holds the empty sentinel on first composition.
            if (lifecycleChanged || lifecycleValue == empty) {
                lifecycleValue = new E_2(lifecycleOwner, 3, scanViewModel);
                composer.f0(lifecycleValue);
            }
            Function1 lifecycleEffect = (Function1) lifecycleValue;
            composer.q(false);
            I.d_2.c(lifecycleOwner, lifecycleEffect, composer);
            composer.V(-132412648);
            // When this state is true, the location-settings prompt is shown instead of the list,
            // and the scan-start effect below is never registered.
            if ((Boolean) bluetoothEnabledState.getValue()) {
                composer.V(-132407286);
                boolean contextChanged = composer.h(context);
                Object settingsValue = composer.L();
                if (contextChanged || settingsValue == empty) {
                    settingsValue = new k_2(context, 0);
                    composer.f0(settingsValue);
                }
                Function0 openLocationSettings = (Function0) settingsValue;
                composer.q(false);
                MessageWithAction("扫描附近车辆需要打开系统定位开关（Android 10 / 11 的系统限制，与位置信息无关）。", "打开定位设置",
                        openLocationSettings, composer, 54);
                // Closes the group opened before the branch. The restart scope is registered here
                // because the early return skips the one at the end of the function.
                composer.q(false);
                s0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new i_2(scanViewModel, onDeviceSelected, onToggleScan, changed, 3);
                }
                return;
            }
            composer.q(false);
            o2.y_2 unitKey = Unit.INSTANCE;
            composer.V(-132400491);
            boolean viewModelChanged = composer.h(scanViewModel);
            Object startValue = composer.L();
            if (viewModelChanged || startValue == empty) {
                startValue = new B1.m_2(4, scanViewModel);
                composer.f0(startValue);
            }
            Function1 startEffect = (Function1) startValue;
            composer.q(false);
            // A constant key means this effect is launched once per entry into composition, not on
            // every recomposition.
            I.d_2.c(unitKey, startEffect, composer);
            List devices = (List) devicesState.getValue();
            boolean scanning = (Boolean) scanningState.getValue();
            String message = (String) messageState.getValue();
            int progress = ((Number) progressState.getValue()).intValue();
            int retryCount = ((Number) retryCountState.getValue()).intValue();
            composer.V(-132391825);
            // (dirty & 0x380) == 256 is true only when the onToggleScan slot reports "changed" (4
            // in bits 6–8). Together with the state and view-model checks, this rebuilds the
            // action whenever any value it captures is replaced.
            boolean toggleChanged = composer.f(scanningState) | composer.f(retryCountState) | composer.h(scanViewModel)
                    | (dirty & 0x380) == 256;
            Object toggleValue = composer.L();
            if (toggleChanged || toggleValue == empty) {
                toggleValue = new ScanAction(scanViewModel, onToggleScan, scanningState, retryCountState);
                composer.f0(toggleValue);
            }
            Function0 toggleScan = (Function0) toggleValue;
            composer.q(false);
            composer.V(-132382998);
            // (dirty & 0x70) == 32 means the onDeviceSelected slot is marked "changed".
            boolean selectChanged = composer.h(scanViewModel) | (dirty & 0x70) == 32;
            Object selectValue = composer.L();
            if (selectChanged || selectValue == empty) {
                selectValue = new E_2(scanViewModel, 4, onDeviceSelected);
                composer.f0(selectValue);
            }
            Function1 selectDevice = (Function1) selectValue;
            composer.q(false);
            composer.V(-132379095);
            boolean interactionChanged = composer.h(scanViewModel);
            Object interactionValue = composer.L();
            if (interactionChanged || interactionValue == empty) {
                // A bound reference to setListInteraction, so list touches report a boolean back
                // to the view model.
                B1.d_2 setListInteraction = new B1.d_2(1, scanViewModel, ScanViewModel.class, "setListInteraction",
                        "setListInteraction(Z)V", 0, 6);
                composer.f0(setListInteraction);
                interactionValue = setListInteraction;
            }
            C2.i_2 listInteraction = (C2.i_2) interactionValue;
            composer.q(false);
            DeviceList(devices, scanning, message, progress, retryCount, toggleScan, selectDevice,
                    (Function1) listInteraction, composer, 0);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new i_2(scanViewModel, onDeviceSelected, onToggleScan, changed, 0);
        }
    }

    /**
     * Renders a header with a title, a status line and a toggle button, then an optional message,
     * then the list or an empty hint. Null devices or callbacks fail the checks below before
     * anything is composed.
     */
    public static final void DeviceList(List devices, boolean scanning, String message, int progress,
            int cooldownSeconds, Function0 onToggleScan, Function1 onDeviceSelected, Function1 onListInteractionChanged,
            Composer composer, int changed) {
        C2.k_2.e(devices, "devices");
        C2.k_2.e(onToggleScan, "onToggleScan");
        C2.k_2.e(onDeviceSelected, "onDeviceSelected");
        C2.k_2.e(onListInteractionChanged, "onListInteractionChanged");
        composer.X(-985253942);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(devices) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(scanning) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(message) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(cooldownSeconds) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onToggleScan) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onDeviceSelected) ? 1048576 : 524288;
        }
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composer.h(onListInteractionChanged) ? 8388608 : 4194304)
                : dirty;
        // 0x492493 takes one bit from each of the eight 3-bit slots, and 4793490 is the pattern
        // where every slot reads "same".
        if ((dirtyAll & 0x492493) == 4793490 && composer.C()) {
            composer.Q();
        } else {
            U.n_2 modifier = U.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            float spacing = 4;
            U.q_2 columnModifier = androidx.compose.foundation.layout.a_2.f(fillMaxSize, 16, spacing);
            r.g_2 columnArrangement = r.j_2.g(spacing);
            U.g_2 centerHorizontally = U.b_2.p;
            r.s_2 columnPolicy = r.q_2.a(columnArrangement, centerHorizontally, composer, 6);
            int columnKey = composer.P;
            n0_2 columnLocals = composer.m();
            U.q_2 columnMaterialized = U.a_2.d(composer, columnModifier);
            s0.k_2.c.getClass();
            s0.o_2 nodeConstructor = s0.j_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            s0.i_2 setMeasurePolicy = s0.j_2.e;
            I.d_2.R(setMeasurePolicy, composer, columnPolicy);
            s0.i_2 setLocalMap = s0.j_2.d;
            I.d_2.R(setLocalMap, composer, columnLocals);
            s0.i_2 setCompoundKey = s0.j_2.f;
            if (composer.O || !C2.k_2.a(composer.L(), columnKey)) {
                A.k_2.v(columnKey, composer, columnKey, setCompoundKey);
            }
            s0.i_2 setModifier = s0.j_2.c;
            I.d_2.R(setModifier, composer, columnMaterialized);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            float rowHeight = 48;
            U.q_2 headerModifier = androidx.compose.foundation.layout.b_2.e(fillMaxWidth, rowHeight, Float.NaN);
            r.e_2 spaceBetween = r.j_2.e;
            U.h_2 centerVertically = U.b_2.n;
            r.K_2 headerPolicy = J_2.a(spaceBetween, centerVertically, composer, 54);
            int headerKey = composer.P;
            n0_2 headerLocals = composer.m();
            U.q_2 headerMaterialized = U.a_2.d(composer, headerModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            I.d_2.R(setMeasurePolicy, composer, headerPolicy);
            I.d_2.R(setLocalMap, composer, headerLocals);
            if (composer.O || !C2.k_2.a(composer.L(), headerKey)) {
                A.k_2.v(headerKey, composer, headerKey, setCompoundKey);
            }
            I.d_2.R(setModifier, composer, headerMaterialized);
            float thinSpacing = 2;
            r.s_2 titleColumnPolicy = r.q_2.a(r.j_2.g(thinSpacing), centerHorizontally, composer, 6);
            int titleColumnKey = composer.P;
            n0_2 titleColumnLocals = composer.m();
            U.q_2 titleColumnMaterialized = U.a_2.d(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            I.d_2.R(setMeasurePolicy, composer, titleColumnPolicy);
            I.d_2.R(setLocalMap, composer, titleColumnLocals);
            if (composer.O || !C2.k_2.a(composer.L(), titleColumnKey)) {
                A.k_2.v(titleColumnKey, composer, titleColumnKey, setCompoundKey);
            }
            I.d_2.R(setModifier, composer, titleColumnMaterialized);
            r.K_2 titleRowPolicy = J_2.a(r.j_2.g(8), centerVertically, composer, 54);
            int titleRowKey = composer.P;
            n0_2 titleRowLocals = composer.m();
            U.q_2 titleRowMaterialized = U.a_2.d(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            I.d_2.R(setMeasurePolicy, composer, titleRowPolicy);
            I.d_2.R(setLocalMap, composer, titleRowLocals);
            if (composer.O || !C2.k_2.a(composer.L(), titleRowKey)) {
                A.k_2.v(titleRowKey, composer, titleRowKey, setCompoundKey);
            }
            I.d_2.R(setModifier, composer, titleRowMaterialized);
            W0_2 localTypography = c1_2.a;
            a1_2.b("附近车辆", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((b1_2) composer.k(localTypography)).h, composer, 6, 0, 65534);
            composer.V(1470200276);
            // A small progress indicator appears while scanning and also during the cooldown
            // countdown.
            if (scanning || cooldownSeconds > 0) {
                J0_2.a(androidx.compose.foundation.layout.b_2.h(modifier, 14), 0L, thinSpacing, 0L, 0, composer, 390,
                        26);
            }
            composer.q(false);
            composer.q(true);
            // Status priority is cooldown, then scanning, then empty, then a count. For example, a
            // cooldown of 5 shows the countdown text with 5 even if scanning is also true, and 3
            // devices with no scan and no cooldown shows a count of 3.
            String status = cooldownSeconds > 0
                    ? A.k_2.i(cooldownSeconds, "系统限制扫描频率，", "s 后自动开始")
                    : scanning ? "正在扫描"
                    : devices.isEmpty() ? "未发现车辆"
                    : A.k_2.i(devices.size(), "已发现 ", " 辆");
            K_2 statusStyle = ((b1_2) composer.k(localTypography)).l;
            long textColor = ThemeTokens.textPrimary;
            a1_2.b(status, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    statusStyle, composer, 384, 0, 65530);
            composer.q(true);
            L0_2.f(onToggleScan, androidx.compose.foundation.layout.b_2.e(modifier, rowHeight, Float.NaN), false, null,
                    null, null, null, null, null,
                    Q.f.b(-331501997, new o_2(cooldownSeconds, progress, scanning), composer), composer,
                    dirtyAll >> 15 & 0xe | 0x30000030, 508);
            composer.q(true);
            composer.V(-342920799);
            // The message line is drawn only when a message is present. Its group is closed either
            // way.
            if (message != null) {
                long secondaryColor = ((L_2) composer.k(N_2.a)).w;
                K_2 messageStyle = ((b1_2) composer.k(localTypography)).l;
                a1_2.b(message, androidx.compose.foundation.layout.a_2.i(fillMaxWidth, 0.0F, 0.0F, 0.0F, spacing, 7),
                        secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                        composer, 48, 0, 65528);
            }
            composer.q(false);
            if (devices.isEmpty()) {
                composer.V(-2040299927);
                // Weight 1 lets the empty hint or the list take all the height left under the
                // header.
                U.q_2 emptyModifier = r.t_2.b(fillMaxWidth, 1.0F);
                r.s_2 emptyPolicy = r.q_2.a(r.j_2.d, U.b_2.q, composer, 54);
                int emptyKey = composer.P;
                n0_2 emptyLocals = composer.m();
                U.q_2 emptyMaterialized = U.a_2.d(composer, emptyModifier);
                composer.Z();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.i0();
                }
                I.d_2.R(setMeasurePolicy, composer, emptyPolicy);
                I.d_2.R(setLocalMap, composer, emptyLocals);
                if (composer.O || !C2.k_2.a(composer.L(), emptyKey)) {
                    A.k_2.v(emptyKey, composer, emptyKey, setCompoundKey);
                }
                I.d_2.R(setModifier, composer, emptyMaterialized);
                // The hint text depends on whether a scan is running.
                a1_2.b(scanning ? "请保持车辆开机，并关闭自动锁车" : "请保持车辆开机并关闭自动锁车，然后重新扫描", null, textColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((b1_2) composer.k(localTypography)).l, composer, 384, 0, 65530);
                composer.q(true);
                composer.q(false);
            } else {
                composer.V(-2039581812);
                U.q_2 listModifier = r.t_2.b(fillMaxWidth, 1.0F);
                composer.V(-342880499);
                // Checks whether the onListInteractionChanged slot (bits 22–24) is marked
                // "changed". If so, the pointer handler is rebuilt so it does not keep calling an
                // old callback.
                boolean interactionChanged = (dirtyAll & 0x1c00000) == 8388608;
                Object pointerValue = composer.L();
                W_2 empty = Composer.Companion.getEmpty();
                if (interactionChanged || pointerValue == empty) {
                    pointerValue = new q_2(onListInteractionChanged, null);
                    composer.f0(pointerValue);
                }
                Function2 pointerHandler = (Function2) pointerValue;
                composer.q(false);
                // Reports touch interaction on the list to the caller.
                U.q_2 pointerModifier = m0.w_2.a(listModifier, onListInteractionChanged, pointerHandler);
                composer.V(-342864107);
                // The item builder captures both the list and the selection callback, so it is
                // rebuilt when either changes.
                boolean itemsChanged = composer.h(devices) | (dirtyAll & 0x380000) == 1048576;
                Object itemsValue = composer.L();
                if (itemsChanged || itemsValue == empty) {
                    itemsValue = new E_2(devices, 2, onDeviceSelected);
                    composer.f0(itemsValue);
                }
                Function1 listContent = (Function1) itemsValue;
                composer.q(false);
                k0.c_2.a(pointerModifier, null, null, false, null, null, null, false, listContent, composer, 0);
                composer.q(false);
            }
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new j_2(devices, scanning, message, progress, cooldownSeconds, onToggleScan, onDeviceSelected,
                    onListInteractionChanged, changed);
        }
    }

    /**
     * Entry point. It resolves the view model, checks discovery availability and permissions, then
     * shows the scan content or a permission prompt.
     */
    public static final void BleScanScreen(int changed, Function0 onToggleScan, Function1 onDeviceSelected,
            ScanViewModel scanViewModel, Composer composer) {
        C2.k_2.e(onDeviceSelected, "onDeviceSelected");
        composer.X(1849498101);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDeviceSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onToggleScan) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The view model slot is always marked static (0x80), because the code below always
            // resolves its own value from the store owner.
            dirty |= 0x80;
        }
        ScanViewModel viewModel;
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
            viewModel = scanViewModel;
        } else {
            composer.S();
            W_2 empty = Composer.Companion.getEmpty();
            int dirtyDefaults;
            // When only skipping default resolution, the parameter value passed in is kept and the
            // store lookup is skipped.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.Q();
                viewModel = scanViewModel;
                dirtyDefaults = dirty & ~0x380;
            } else {
                composer.W(1890788296);
                U_2 storeOwner = m1.b_2.a(composer);
                if (storeOwner == null) {
                    // Without a ViewModelStoreOwner, no view model can be obtained, so composition
                    // fails here.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                j2.f factory = k0.d_2.m(storeOwner, composer);
                composer.W(1729797275);
                Z1.d_2 extras = storeOwner instanceof androidx.lifecycle.j_2
                        ? ((b.l_2) (androidx.lifecycle.j_2) storeOwner).f()
                        : l1.a_2.c;
                O_2 createdModel = p2.y_2.z(ScanViewModel.class, storeOwner, factory, extras, composer);
                composer.q(false);
                composer.q(false);
                viewModel = (ScanViewModel) createdModel;
                dirtyDefaults = dirty & ~0x380;
            }
            composer.r();
            composer.V(1121360087);
            // When discovery is unavailable, the permission flow is bypassed entirely and the
            // content is shown directly.
            if (!viewModel.getDiscovery().getAvailable()) {
                // Shifting left by 3 and masking with 0x3f0 moves the callback slots into the
                // positions ScanContent expects for onDeviceSelected and onToggleScan.
                ScanContent(dirtyDefaults << 3 & 0x3f0, onToggleScan, onDeviceSelected, viewModel, composer);
                composer.q(false);
                s0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new i_2(onDeviceSelected, onToggleScan, viewModel, changed, 1);
                }
                return;
            }
            composer.q(false);
            composer.V(950069270);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.V(-430901389);
            boolean contextChanged = composer.f(context);
            Object requesterValue = composer.L();
            Context registryContext = null;
            // The requester is created once per distinct context. Recreating it on every
            // recomposition would lose its granted and denied state.
            if (contextChanged || requesterValue == empty) {
                // Unwrap the context chain to find the hosting Activity, if any.
                Context current = context;
                Activity activity;
                // Walks the wrapper chain until an Activity is found. If a non-wrapper context is
                // reached first, the result is null.
                while (true) {
                    if (current instanceof Activity) {
                        activity = (Activity) current;
                        break;
                    }
                    if (!(current instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    current = ((ContextWrapper) current).getBaseContext();
                    C2.k_2.d(current, "getBaseContext(...)");
                }
                // Android 12+ uses the dedicated Bluetooth permissions; older versions need fine location.
                String[] permissions = Build.VERSION.SDK_INT >= 31
                        ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}
                        : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                requesterValue = new PermissionRequester(context, activity, permissions);
                composer.f0(requesterValue);
            }
            PermissionRequester permissionRequester = (PermissionRequester) requesterValue;
            composer.q(false);
            G0.a_2 contract = new G0.a_2(19, false);
            composer.V(-430889328);
            boolean requesterChanged = composer.f(permissionRequester);
            Object resultValue = composer.L();
            if (requesterChanged || resultValue == empty) {
                resultValue = new B1.m_2(3, permissionRequester);
                composer.f0(resultValue);
            }
            Function1 onPermissionResult = (Function1) resultValue;
            composer.q(false);
            composer.W(-1408504823);
            I.d_2.N(contract, composer);
            c0_2 currentOnResult = I.d_2.N(onPermissionResult, composer);
            // The launcher key is saveable state, so it survives configuration changes and matches
            // the same registry entry again.
            String launcherKey = (String) p3.d_2.E(new Object[0], null, c.b_2.f, composer, 3072, 6);
            I.z_2 registryOwnerLocal = c.g_2.a;
            composer.W(1418020823);
            e.f registryOwner = (e.f) composer.k(c.g_2.a);
            // If no registry owner is supplied through the local, the context wrapper chain is
            // searched for one. If none is found, the check below throws.
            if (registryOwner == null) {
                for (Context current = (Context) composer.k(AndroidCompositionLocals_androidKt.b); current instanceof ContextWrapper; current = ((ContextWrapper) current)
                        .getBaseContext()) {
                    if (current instanceof e.f) {
                        registryContext = current;
                        break;
                    }
                }
                registryOwner = (e.f) registryContext;
            }
            composer.q(false);
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            b.l_2 activityOwner = (b.l_2) registryOwner;
            composer.W(-1672765924);
            Object holderValue = composer.L();
            // The holder and launcher are remembered with no keys, so their identity stays fixed
            // for the life of this composition.
            if (holderValue == empty) {
                holderValue = new c.a_2();
                composer.f0(holderValue);
            }
            c.a_2 launcherHolder = (c.a_2) holderValue;
            composer.q(false);
            composer.W(-1672765850);
            Object launcherValue = composer.L();
            if (launcherValue == empty) {
                launcherValue = new c.i_2(launcherHolder);
                composer.f0(launcherValue);
            }
            c.i_2 launcher = (c.i_2) launcherValue;
            composer.q(false);
            composer.W(-1672765582);
            boolean holderChanged = composer.f(launcherHolder);
            b.j_2 registry = activityOwner.k;
            // Registration is redone when the registry, key, contract or result callback changes,
            // so results always reach the current handler.
            boolean registerChanged = holderChanged | composer.f(registry) | composer.f(launcherKey)
                    | composer.f(contract) | composer.f(currentOnResult);
            Object registerValue = composer.L();
            if (registerChanged || registerValue == empty) {
                registerValue = new Q0.f(launcherHolder, registry, launcherKey, contract, currentOnResult);
                composer.f0(registerValue);
            }
            Function1 registerEffect = (Function1) registerValue;
            composer.q(false);
            boolean registryChanged = composer.f(registry);
            boolean effectChanged = composer.f(launcherKey) | registryChanged | composer.f(contract);
            Object effectValue = composer.L();
            if (effectChanged || effectValue == empty) {
                effectValue = new G_2(registerEffect);
                composer.f0(effectValue);
            }
            G_2 registerDisposable = (G_2) effectValue;
            composer.q(false);
            composer.V(-430885548);
            boolean launchChanged = composer.h(launcher) | composer.f(permissionRequester);
            Object launchValue = composer.L();
            if (launchChanged || launchValue == empty) {
                launchValue = new C1.o_2(launcher, 3, permissionRequester);
                composer.f0(launchValue);
            }
            Function0 launchRequest = (Function0) launchValue;
            composer.q(false);
            // Reassigned on every composition, so the requester always launches through the
            // current launcher.
            permissionRequester.onResult = launchRequest;
            androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) composer.k(k1.b_2.a);
            composer.V(-430879402);
            boolean observerChanged = composer.f(permissionRequester) | composer.h(lifecycleOwner);
            Object observerValue = composer.L();
            if (observerChanged || observerValue == empty) {
                observerValue = new E_2(lifecycleOwner, 1, permissionRequester);
                composer.f0(observerValue);
            }
            Function1 lifecycleEffect = (Function1) observerValue;
            composer.q(false);
            I.d_2.c(lifecycleOwner, lifecycleEffect, composer);
            composer.q(false);
            // Granted takes priority over permanently denied. The request prompt is shown only
            // when neither state is true.
            if ((Boolean) permissionRequester.granted.getValue()) {
                composer.V(1121369785);
                ScanContent(dirtyDefaults << 3 & 0x3f0, onToggleScan, onDeviceSelected, viewModel, composer);
                composer.q(false);
            } else if ((Boolean) permissionRequester.permanentlyDenied.getValue()) {
                composer.V(1121376689);
                composer.V(1121380615);
                boolean settingsChanged = composer.f(permissionRequester);
                Object settingsValue = composer.L();
                if (settingsChanged || settingsValue == empty) {
                    settingsValue = new C1.m_2(0, permissionRequester, PermissionRequester.class, "openAppSettings",
                            "openAppSettings()V", 0, 12);
                    composer.f0(settingsValue);
                }
                C2.i_2 openAppSettings = (C2.i_2) settingsValue;
                composer.q(false);
                MessageWithAction("蓝牙权限已被永久拒绝，无法扫描设备。请到系统设置手动开启。", "去系统设置", (Function0) openAppSettings,
                        composer, 54);
                composer.q(false);
            } else {
                composer.V(1121383296);
                composer.V(1121386943);
                boolean requestChanged = composer.f(permissionRequester);
                Object requestValue = composer.L();
                if (requestChanged || requestValue == empty) {
                    requestValue = new C1.m_2(0, permissionRequester, PermissionRequester.class, "request",
                            "request()V", 0, 13);
                    composer.f0(requestValue);
                }
                C2.i_2 request = (C2.i_2) requestValue;
                composer.q(false);
                MessageWithAction("扫描附近的 BLE 设备需要蓝牙权限。", "授予蓝牙权限", (Function0) request, composer, 54);
                composer.q(false);
            }
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new i_2(onDeviceSelected, onToggleScan, viewModel, changed, 2);
        }
    }

    /**
     * Draws five bars of rising height. The level is clamped to 1..5, so level 0 still lights one
     * bar and level 9 lights all five.
     */
    public static final void ScanningIndicator(int level, Composer composer, int changed) {
        composer.X(1577740198);
        if ((((changed & 6) == 0 ? (composer.d(level) ? 4 : 2) | changed : changed) & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            int bars = p3.l_2.s(level, 1, 5);
            // 4 or 5 bars use the good colour, 3 bars use the warning colour, and 1 or 2 bars use
            // the error colour. For example, level 3 lights bars of heights 6, 8 and 10 in the
            // warning colour.
            long activeColor = bars >= 4 ? ThemeTokens.good : bars == 3 ? ThemeTokens.warning : ThemeTokens.error;
            U.n_2 modifier = U.n_2.a;
            U.q_2 rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 16, Float.NaN);
            r.K_2 rowPolicy = J_2.a(r.j_2.g(2), U.b_2.o, composer, 54);
            int compoundKey = composer.P;
            n0_2 localMap = composer.m();
            U.q_2 materializedModifier = U.a_2.d(composer, rowModifier);
            s0.k_2.c.getClass();
            s0.o_2 nodeConstructor = s0.j_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            I.d_2.R(s0.j_2.e, composer, rowPolicy);
            I.d_2.R(s0.j_2.d, composer, localMap);
            s0.i_2 setCompoundKey = s0.j_2.f;
            if (composer.O || !C2.k_2.a(composer.L(), compoundKey)) {
                A.k_2.v(compoundKey, composer, compoundKey, setCompoundKey);
            }
            I.d_2.R(s0.j_2.c, composer, materializedModifier);
            composer.V(175658890);
            // One bar per height; the first `bars` bars are drawn in the active color.
            Iterator iterator = p2.m_2.y(new N0.e_2[]{new N0.e_2(6), new N0.e_2(8), new N0.e_2(10), new N0.e_2(12),
                    new N0.e_2(14)}).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object barHeight = iterator.next();
                int nextIndex = index + 1;
                // A negative index can only come from overflow of the counter. With five items it
                // is never reached.
                if (index < 0) {
                    p2.m_2.A();
                    throw null;
                }
                r.m_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.i(modifier, 3,
                        ((N0.e_2) barHeight).d), index < bars ? activeColor : ThemeTokens.inactive, w.e_2.a(1)),
                        composer, 0);
                index = nextIndex;
            }
            composer.q(false);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new h_2(level, changed);
        }
    }
}
