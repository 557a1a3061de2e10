/*
 * Builds the Compose screen that finds nearby vehicles over Bluetooth Low Energy. BleScanScreen
 * obtains a ScanViewModel. When the model's discovery is enabled, it runs a runtime-permission
 * flow through a remembered PermissionRequester and an activity-result launcher, and shows
 * MessageWithAction prompts until access is granted. ScanContent collects the view model's flows
 * and shows a location-settings prompt while location is off; otherwise it starts the scan effect
 * and passes plain values plus remembered callbacks to DeviceList, which draws the header, status
 * line, error text and device list. ScanContainer and SignalBars are smaller pieces, and each
 * composable re-registers itself with its own arguments so that it can be recomposed alone.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.activation.ThreeArgumentRestartLambda;
import app.activation.ScreenEffectLambda;
import app.activation.UpdateStatusContentKt;
import app.callbacks.SessionRecompose;
import app.flash.LambdaAdapter;
import app.flash.UiEventHandler;
import app.permission.PermissionRequester;
import app.session.FunctionReferenceAdapter;
import app.ui2.ThemeTokens;

import graphics.Shapes;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import layout.Arrangements;
import layout.Modifiers;
import material.BasicText;
import material.CircularLoader;
import material.SchemeColors;
import runtime.Updater;
import text.edit.TextFields;
import util.ComposeHelper;

/**
 * Holds the screen's composables as static methods, each taking a Composer and a changed bit
 * field. The field gives each parameter a 3-bit slot starting at bit 1: value 2 means the caller
 * knows the value is unchanged, 4 means changed, and 0 means this method must compare it itself.
 * Bit 0 forces recomposition.
 */
public abstract class BleScanScreenKt {
    /**
     * Icon width for the compact layout, in the same float units that the Modifiers size helpers
     * take.
     */
    public static final float CompactIconWidth = 64;
    /**
     * Icon width for the wider layout; 16 more than the compact width.
     */
    public static final float WideIconWidth = 80;
    /**
     * Defined as CompactIconWidth, so the device icon height stays 64 even when the wide width of
     * 80 is used.
     */
    public static final float DeviceIconHeight = CompactIconWidth;
    /**
     * Row width constant for the compact layout, kept next to the icon sizes it is paired with.
     */
    public static final float CompactRowWidth = 284;

    /**
     * Wraps a device row in a full-width BoxWithConstraints, so the content lambda from
     * deviceRowContent can read the available width and choose a layout.
     */
    public static final void ScanContainer(CarSignal carSignal, Function0 action, Composer composer, int changed) {
        // The numeric key identifies this group in the composition's slot table. Changing it makes
        // Compose treat the content as new and discard remembered state beneath it.
        composer.startRestartGroup(1246182536);
        int dirty;
        // Slot 0 (carSignal) is compared with equals via changed, while slot 1 (action) is
        // compared by instance. Each stores 4 if it differs from the last composition and 2 if it
        // does not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(carSignal) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0x13 covers the force bit plus the low bit pair of each slot. It equals 18 only
        // when both slots read 2 (unchanged) and no recomposition is forced; for example changed=0
        // with both comparisons false gives 2|16=18, so the body is skipped if the composer allows
        // it.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(action) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The 3078 flag word tells BoxWithConstraints that its modifier and content lambda are
            // stable. Recomposition of the box is driven by the lambda built from action and
            // carSignal.
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, false,
                    (Function3) UpdateStatusContentKt.deviceRowContent(action, carSignal), composer, 3078, 6);
        }
        // endRestartGroup returns null when nothing in the body read observable state. Only a
        // non-null scope needs a restart lambda.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda that calls this method again with the same carSignal, action and
            // original changed value, so Compose can recompose this function alone.
            scope.updateScope(new SessionRecompose(changed, 4, carSignal, action));
        }
    }

    /**
     * Draws a full-screen centred column with an explanatory message and one button, which calls
     * onAction when tapped. The permission and location branches of the screen reuse it.
     */
    public static final void MessageWithAction(String message, String actionLabel, Function0 onAction, Composer composer,
            int changed) {
        composer.startRestartGroup(1281003468);
        int dirty;
        // Slots: message in 0, actionLabel in 1, and onAction in 2. The two strings are compared
        // by equals and the callback by instance.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(actionLabel) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onAction) ? 256 : 128) : dirty;
        // Mask 0x93 checks the force bit and the three slots. 146 is 2+16+128, meaning all three
        // parameters are reported unchanged.
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // The column fills the screen with padding 24. Its children are spaced 16 apart and
            // the group is centred both vertically and horizontally.
            Modifier columnModifier = Modifiers.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 24);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            // The 54 flag word marks both the arrangement and the alignment as static, so the
            // measure policy is not rebuilt from them.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16, Alignment.Companion.getCenterVertically()), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Starts the layout node. On first composition (inserting) a new ComposeUiNode is
            // created; afterwards the existing node is reused, and the setters below only push
            // values that have changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, which avoids a redundant update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                ComposeHelper.updateGroupKey(compoundKey, composer, compoundKey, setCompoundKey);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            // Passes message's slot bits (dirtyAll & 0xe) so the text can skip when the message is
            // unchanged, and adds 0x180 for the constant colour. The text is centred and uses the
            // bodyMedium style with ThemeTokens.text.
            BasicText.text(message, null, ThemeTokens.text, 0L, null, null, null, 0L, null, TextFields.textAlign(3), 0L, 0, false,
                    0, 0, null, textStyle, composer, dirtyAll & 0xe | 0x180, 0, 65018);
            // dirtyAll >> 6 & 0xe moves onAction's slot from bits 7-9 down to bits 1-3, which is
            // the button's onClick slot. The button has a minimum height of 48, and its label is a
            // remembered composable lambda that renders actionLabel.
            ButtonKt.Button(onAction, Modifiers.heightIn(modifier, 48, Float.NaN), false, null, null, null,
                    null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(892746047, true, new TextButtonLambda(0, actionLabel), composer, 54), composer,
                    dirtyAll >> 6 & 0xe | 0x30000030, 508);
            // Closes the column node opened by startReusableNode above. Every start must be
            // matched before the restart group ends.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this method with the same three arguments and changed value; the trailing
            // 2 picks which composable this shared restart lambda calls.
            scope.updateScope(new ThreeArgumentRestartLambda(message, actionLabel, onAction, changed, 2));
        }
    }

    /**
     * Collects the ScanViewModel's state flows and routes them either to a location prompt or to
     * DeviceList. The parameter order differs from the bit slots: scanViewModel is slot 0,
     * onDeviceSelected slot 1 and onToggleScan slot 2.
     */
    public static final void ScanContent(int changed, Function0 onToggleScan, Function1 onDeviceSelected,
            ScanViewModel scanViewModel, Composer composer) {
        composer.startRestartGroup(-710673794);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(scanViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDeviceSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggleScan) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each collectAsState subscribes within composition and returns a State. Reading
            // getValue later makes this scope recompose when that flow emits.
            State devicesState = SnapshotStateKt.collectAsState(scanViewModel.devices, null, composer, 0, 1);
            State scanningState = SnapshotStateKt.collectAsState(scanViewModel.scanning, null, composer, 0, 1);
            State messageState = SnapshotStateKt.collectAsState(scanViewModel.message, null, composer, 0, 1);
            State scanSecondsLeftState = SnapshotStateKt.collectAsState(scanViewModel.scanSecondsLeft, null, composer, 0, 1);
            State cooldownSecondsState = SnapshotStateKt.collectAsState(scanViewModel.cooldownSeconds, null, composer, 0, 1);
            State locationDisabledState = SnapshotStateKt.collectAsState(scanViewModel.locationDisabled, null, composer, 0, 1);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // A replace group around a remembered value: the value is rebuilt only when one of its
            // keys changes, or when the slot still holds Composer.Empty on first composition.
            composer.startReplaceGroup(-132424254);
            boolean lifecycleChanged = composer.changedInstance(scanViewModel) | composer.changedInstance(lifecycleOwner);
            Object lifecycleValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (lifecycleChanged || lifecycleValue == empty) {
                // Built from the lifecycle owner and the view model, and used as the body of the
                // DisposableEffect below. A new owner disposes the old effect and runs the new
                // one.
                lifecycleValue = new ScreenEffectLambda(lifecycleOwner, 3, scanViewModel);
                composer.updateRememberedValue(lifecycleValue);
            }
            Function1 lifecycleEffect = (Function1) lifecycleValue;
            composer.endReplaceGroup();
            // Keyed on lifecycleOwner, so this effect persists across recompositions and restarts
            // only when the owner instance changes.
            EffectsKt.DisposableEffect(lifecycleOwner, lifecycleEffect, composer, 0);
            composer.startReplaceGroup(-132412648);
            // While locationDisabled is true, only the location prompt is composed. The scan-start
            // effect and device list below then leave composition, which disposes their effects.
            if ((Boolean) locationDisabledState.getValue()) {
                composer.startReplaceGroup(-132407286);
                boolean contextChanged = composer.changedInstance(context);
                Object settingsValue = composer.rememberedValue();
                if (contextChanged || settingsValue == empty) {
                    // The settings action captures the current Context and is rebuilt only when
                    // the context instance changes.
                    settingsValue = new PlatformFeatureAction(context, 0);
                    composer.updateRememberedValue(settingsValue);
                }
                Function0 openLocationSettings = (Function0) settingsValue;
                composer.endReplaceGroup();
                // The message explains that scanning nearby vehicles needs the system location
                // switch on, and the button opens the location settings. The 54 flag word marks
                // both strings as static.
                MessageWithAction("扫描附近车辆需要打开系统定位开关（Android 10 / 11 的系统限制，与位置信息无关）。", "打开定位设置",
                        openLocationSettings, composer, 54);
                // The early return must close the open replace group and the restart group itself,
                // and register its own restart lambda, or the composer's group stack would be left
                // unbalanced.
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Restart lambda for the early-return path, with the same arguments in the
                    // order this method takes them; the 3 selects this method.
                    scope.updateScope(new DeviceRetryAction(scanViewModel, onDeviceSelected, onToggleScan, changed, 3));
                }
                return;
            }
            composer.endReplaceGroup();
            // Keyed on Unit.INSTANCE, so the effect body runs once each time this branch enters
            // composition. Its disposer runs when the branch leaves, for example when location
            // becomes disabled.
            Unit unitKey = Unit.INSTANCE;
            composer.startReplaceGroup(-132400491);
            boolean viewModelChanged = composer.changedInstance(scanViewModel);
            Object startValue = composer.rememberedValue();
            if (viewModelChanged || startValue == empty) {
                // The effect body built from the view model. Because it is remembered per view
                // model, a new model instance yields a new body, but the effect itself stays keyed
                // on Unit.
                startValue = new LambdaAdapter(4, scanViewModel);
                composer.updateRememberedValue(startValue);
            }
            Function1 startEffect = (Function1) startValue;
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(unitKey, startEffect, composer, 0);
            // The State values are unwrapped here so that DeviceList receives plain values; the
            // scanning and cooldown State objects themselves are still passed into the toggle
            // action.
            List devices = (List) devicesState.getValue();
            boolean scanning = (Boolean) scanningState.getValue();
            String message = (String) messageState.getValue();
            int scanSecondsLeft = ((Number) scanSecondsLeftState.getValue()).intValue();
            int cooldownSeconds = ((Number) cooldownSecondsState.getValue()).intValue();
            composer.startReplaceGroup(-132391825);
            // (dirty & 0x380) == 256 is true when onToggleScan's slot holds 4 (changed). The
            // action is also rebuilt when the scanning or cooldown State objects or the view model
            // change, so it never keeps a stale callback.
            boolean toggleChanged = composer.changed(scanningState) | composer.changed(cooldownSecondsState) | composer.changedInstance(scanViewModel)
                    | (dirty & 0x380) == 256;
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                // The toggle action holds the two State objects rather than their values, so at
                // the time of a tap it can read the current scanning and cooldown state.
                toggleValue = new ToggleScanAction(scanViewModel, onToggleScan, scanningState, cooldownSecondsState);
                composer.updateRememberedValue(toggleValue);
            }
            Function0 toggleScan = (Function0) toggleValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-132382998);
            // (dirty & 0x70) == 32 is true when onDeviceSelected's slot holds 4, in which case the
            // selection handler is rebuilt along with any view-model change.
            boolean selectChanged = composer.changedInstance(scanViewModel) | (dirty & 0x70) == 32;
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == empty) {
                selectValue = new ScreenEffectLambda(scanViewModel, 4, onDeviceSelected);
                composer.updateRememberedValue(selectValue);
            }
            Function1 selectDevice = (Function1) selectValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-132379095);
            boolean interactionChanged = composer.changedInstance(scanViewModel);
            Object interactionValue = composer.rememberedValue();
            if (interactionChanged || interactionValue == empty) {
                // A function reference to ScanViewModel.setListInteraction, which takes a boolean.
                // It is remembered per view model, so its identity stays stable and DeviceList's
                // pointer handler is not restarted on each recomposition.
                UiEventHandler setListInteraction = new UiEventHandler(1, scanViewModel, ScanViewModel.class, "setListInteraction",
                        "setListInteraction(Z)V", 0, 6);
                composer.updateRememberedValue(setListInteraction);
                interactionValue = setListInteraction;
            }
            FunctionReference listInteraction = (FunctionReference) interactionValue;
            composer.endReplaceGroup();
            // changed=0 makes DeviceList compare every one of its eight parameters itself rather
            // than trusting caller bits.
            DeviceList(devices, scanning, message, scanSecondsLeft, cooldownSeconds, toggleScan, selectDevice,
                    (Function1) listInteraction, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart lambda for the normal path, carrying the same three arguments; the 0 selects
            // this method.
            scope.updateScope(new DeviceRetryAction(scanViewModel, onDeviceSelected, onToggleScan, changed, 0));
        }
    }

    /**
     * Stateless list screen: every value and callback comes from the caller, which lets it be
     * previewed or reused without a view model. The null checks on the four reference parameters
     * throw at once if any of them is null.
     */
    public static final void DeviceList(List devices, boolean scanning, String message, int scanSecondsLeft,
            int cooldownSeconds, Function0 onToggleScan, Function1 onDeviceSelected, Function1 onListInteractionChanged,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(onToggleScan, "onToggleScan");
        Intrinsics.checkNotNullParameter(onDeviceSelected, "onDeviceSelected");
        Intrinsics.checkNotNullParameter(onListInteractionChanged, "onListInteractionChanged");
        composer.startRestartGroup(-985253942);
        int dirty;
        // Eight slots of 3 bits each: devices, scanning, message, scanSecondsLeft,
        // cooldownSeconds, onToggleScan, onDeviceSelected and onListInteractionChanged, occupying
        // bits 1 to 24.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(devices) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(scanning) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(message) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(scanSecondsLeft) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(cooldownSeconds) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onToggleScan) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDeviceSelected) ? 1048576 : 524288;
        }
        // onListInteractionChanged is slot 7 at bits 22-24; 8388608 (4<<21) marks it changed and
        // 4194304 (2<<21) marks it unchanged.
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(onListInteractionChanged) ? 8388608 : 4194304)
                : dirty;
        // 0x492493 selects the force bit and one bit pair per slot. 4793490 is 0x492492, meaning
        // all eight slots report 2, so the whole list is skipped only when nothing changed.
        if ((dirtyAll & 0x492493) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            float spacing = 4;
            // The outer column fills the screen, is padded with 16 and 4, and spaces its children
            // 4 apart. The spacing value is reused below for the error text's padding.
            Modifier columnModifier = Modifiers.padding(fillMaxSize, 16, spacing);
            Arrangement.HorizontalOrVertical columnArrangement = Arrangements.spacedBy(spacing);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // The node constructor and the four setters are fetched once and shared by all nested
            // layout nodes in this method.
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, composer, columnLocals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                ComposeHelper.updateGroupKey(columnKey, composer, columnKey, setCompoundKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, columnMaterialized);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            float rowHeight = 48;
            // The header row is at least 48 high and places its two children at the far ends: the
            // title-and-status column on one side and the scan button on the other.
            Modifier headerModifier = Modifiers.heightIn(fillMaxWidth, rowHeight, Float.NaN);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int headerKey = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Updater.set(setLocalMap, composer, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                ComposeHelper.updateGroupKey(headerKey, composer, headerKey, setCompoundKey);
            }
            Updater.set(setModifier, composer, headerMaterialized);
            float thinSpacing = 2;
            // The title column stacks the title row and the status text 2 apart. thinSpacing is
            // also used as the loader's stroke width.
            MeasurePolicy titleColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(thinSpacing), start, composer, 6);
            int titleColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleColumnMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titleColumnPolicy);
            Updater.set(setLocalMap, composer, titleColumnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleColumnKey)) {
                ComposeHelper.updateGroupKey(titleColumnKey, composer, titleColumnKey, setCompoundKey);
            }
            Updater.set(setModifier, composer, titleColumnMaterialized);
            // The title row puts the heading and an optional progress indicator side by side, 8
            // apart and vertically centred.
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8), centerVertically, composer, 54);
            int titleRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titleRowPolicy);
            Updater.set(setLocalMap, composer, titleRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleRowKey)) {
                ComposeHelper.updateGroupKey(titleRowKey, composer, titleRowKey, setCompoundKey);
            }
            Updater.set(setModifier, composer, titleRowMaterialized);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            // Heading text for nearby vehicles in the titleMedium style. The 6 flag word marks the
            // literal as static.
            BasicText.text("附近车辆", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(localTypography)).getTitleMedium(), composer, 6, 0, 65534);
            composer.startReplaceGroup(1470200276);
            // The 14-sized loader appears while a scan runs and also during a cooldown, so the
            // user sees activity while the next scan waits to start.
            if (scanning || cooldownSeconds > 0) {
                CircularLoader.show(Modifiers.size(modifier, 14), 0L, thinSpacing, 0L, 0, composer, 390,
                        26);
            }
            composer.endReplaceGroup();
            // Closes the title row. The next endNode closes the title column, and the one after
            // the button closes the header row.
            composer.endNode();
            // Status is chosen in priority order: cooldown, then scanning, then empty, then count.
            // For example, with cooldown 3 and scanning true the cooldown text with 3 wins; with
            // cooldown 0, scanning false and 2 devices, the count text with 2 is shown.
            String status = cooldownSeconds > 0
                    ? ComposeHelper.numberText(cooldownSeconds, "系统限制扫描频率，", "s 后自动开始")
                    : scanning ? "正在扫描"
                    : devices.isEmpty() ? "未发现车辆"
                    : ComposeHelper.numberText(devices.size(), "已发现 ", " 辆");
            TextStyle statusStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
            long textColor = ThemeTokens.text;
            // The 384 flag word marks the colour as static, while the status string is compared on
            // every pass.
            BasicText.text(status, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    statusStyle, composer, 384, 0, 65530);
            composer.endNode();
            // dirtyAll >> 15 & 0xe moves onToggleScan's slot (bits 16-18) into the button's
            // onClick slot. The label lambda receives cooldown, seconds left and scanning state,
            // so it can show the matching text for each.
            ButtonKt.Button(onToggleScan, Modifiers.heightIn(modifier, rowHeight, Float.NaN), false, null,
                    null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-331501997, true, new ScanLabelContent(cooldownSeconds, scanSecondsLeft, scanning), composer, 54), composer,
                    dirtyAll >> 15 & 0xe | 0x30000030, 508);
            composer.endNode();
            composer.startReplaceGroup(-342920799);
            // An error message, when present, sits under the header in the colour scheme's error
            // colour. A null message adds nothing and takes no space.
            if (message != null) {
                long secondaryColor = SchemeColors.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                TextStyle messageStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
                // Only the bottom padding is set, to spacing (4); the trailing 7 tells the helper
                // to use defaults for the other three sides.
                BasicText.text(message, Modifiers.paddingDefault(fillMaxWidth, 0.0F, 0.0F, 0.0F, spacing, 7),
                        secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                        composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            // When there are no devices, a weighted column fills the remaining height and shows a
            // centred hint. While scanning it asks the user to keep the vehicle on with auto-lock
            // off, and otherwise it adds a request to scan again.
            if (devices.isEmpty()) {
                composer.startReplaceGroup(-2040299927);
                // weight 1 with fill=true makes this child take all height left after the header
                // and error text.
                Modifier emptyModifier = ColumnScopeInstance.INSTANCE.weight(fillMaxWidth, 1.0F, true);
                MeasurePolicy emptyPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                int emptyKey = composer.getCompoundKeyHash();
                CompositionLocalMap emptyLocals = composer.getCurrentCompositionLocalMap();
                Modifier emptyMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, emptyPolicy);
                Updater.set(setLocalMap, composer, emptyLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), emptyKey)) {
                    ComposeHelper.updateGroupKey(emptyKey, composer, emptyKey, setCompoundKey);
                }
                Updater.set(setModifier, composer, emptyMaterialized);
                BasicText.text(scanning ? "请保持车辆开机，并关闭自动锁车" : "请保持车辆开机并关闭自动锁车，然后重新扫描", null, textColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(localTypography)).getBodySmall(), composer, 384, 0, 65530);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2039581812);
                Modifier listModifier = ColumnScopeInstance.INSTANCE.weight(fillMaxWidth, 1.0F, true);
                composer.startReplaceGroup(-342880499);
                // True when onListInteractionChanged's slot (bits 22-24, mask 0x1c00000) holds 4,
                // so a new callback gets a new pointer handler.
                boolean interactionChanged = (dirtyAll & 0x1c00000) == 8388608;
                Object pointerValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (interactionChanged || pointerValue == empty) {
                    // The handler comes from listInteractionHandler and wraps the callback.
                    // Remembering it keeps the pointerInput block from being replaced on
                    // recompositions where the callback is the same.
                    pointerValue = ListInteractionKt.listInteractionHandler(onListInteractionChanged);
                    composer.updateRememberedValue(pointerValue);
                }
                Function2 pointerHandler = (Function2) pointerValue;
                composer.endReplaceGroup();
                // Reports touch interaction on the list to the caller.
                Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(listModifier, onListInteractionChanged, pointerHandler);
                composer.startReplaceGroup(-342864107);
                // (dirtyAll & 0x380000) == 1048576 marks onDeviceSelected as changed (slot 6, bits
                // 19-21). The items lambda is rebuilt for that or for a new devices list instance.
                boolean itemsChanged = composer.changedInstance(devices) | (dirtyAll & 0x380000) == 1048576;
                Object itemsValue = composer.rememberedValue();
                if (itemsChanged || itemsValue == empty) {
                    itemsValue = new ScreenEffectLambda(devices, 2, onDeviceSelected);
                    composer.updateRememberedValue(itemsValue);
                }
                Function1 listContent = (Function1) itemsValue;
                composer.endReplaceGroup();
                // The lazy list takes the weighted, pointer-aware modifier and the remembered
                // items lambda. The 254 mask leaves its other parameters at their defaults.
                LazyDslKt.LazyColumn(pointerModifier, null, null, false, null, null, null, false, listContent, composer, 0, 254);
                composer.endReplaceGroup();
            }
            // Closes the outer column, matching the first startReusableNode in this method.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart lambda that re-invokes DeviceList with all eight arguments and the original
            // changed value.
            scope.updateScope(new DeviceScanAction(devices, scanning, message, scanSecondsLeft, cooldownSeconds, onToggleScan, onDeviceSelected,
                    onListInteractionChanged, changed));
        }
    }

    /**
     * Entry composable. It resolves the view model, skips the permission flow when discovery is
     * disabled, and otherwise shows ScanContent only after the Bluetooth permissions are granted.
     */
    public static final void BleScanScreen(int changed, Function0 onToggleScan, Function1 onDeviceSelected,
            ScanViewModel scanViewModel, Composer composer) {
        Intrinsics.checkNotNullParameter(onDeviceSelected, "onDeviceSelected");
        composer.startRestartGroup(1849498101);
        int dirty;
        // Slots: onDeviceSelected is 0, onToggleScan is 1 and scanViewModel is 2, mirroring
        // ScanContent's own slots shifted by one.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDeviceSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggleScan) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The view model slot is forced to 2 (unchanged) without comparison, because its value
            // is replaced by the default lookup below.
            dirty |= 0x80;
        }
        ScanViewModel viewModel;
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            viewModel = scanViewModel;
        } else {
            // Default-argument handling: startDefaults and endDefaults bracket the code that
            // computes missing arguments, so a skipped recomposition can reuse the values from the
            // previous pass.
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int dirtyDefaults;
            // Bit 0 set with defaults still valid means the caller forced recomposition and the
            // previous defaults remain good. The passed scanViewModel is used and the default
            // lookup is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = scanViewModel;
                // Clears the view model's slot so the value is treated as uncertain further down.
                dirtyDefaults = dirty & ~0x380;
            } else {
                composer.startReplaceableGroup(1890788296);
                // A missing store owner cannot host a view model, so composition fails with an
                // IllegalStateException instead of continuing.
                ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = null; // as in JourneyScreensKt: no Hilt factory, the owner's default one is used
                composer.startReplaceableGroup(1729797275);
                // Extras come from the owner's default factory when it has one and are empty
                // otherwise. They are passed to the view model lookup, which returns the owner's
                // existing ScanViewModel or creates one.
                CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel createdModel = ViewModelKt.viewModel(ScanViewModel.class, storeOwner, null, factory, extras, composer, 0, 0);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                viewModel = (ScanViewModel) createdModel;
                dirtyDefaults = dirty & ~0x380;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1121360087);
            // With discovery disabled, permissions are not requested and ScanContent is shown
            // directly. The early return closes its own groups and registers its restart lambda.
            if (!viewModel.discovery.enabled) {
                // dirtyDefaults << 3 & 0x3f0 moves onDeviceSelected's slot from 0 to 1 and
                // onToggleScan's slot from 1 to 2, which is where ScanContent expects them.
                // ScanContent's slot 0 (the view model) is left at 0, so it compares that value
                // itself.
                ScanContent(dirtyDefaults << 3 & 0x3f0, onToggleScan, onDeviceSelected, viewModel, composer);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new DeviceRetryAction(onDeviceSelected, onToggleScan, viewModel, changed, 1));
                }
                return;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(950069270);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-430901389);
            // The requester is rebuilt only when the Context changes, so its granted and denied
            // state survives ordinary recompositions.
            boolean contextChanged = composer.changed(context);
            Object requesterValue = composer.rememberedValue();
            if (contextChanged || requesterValue == empty) {
                // Unwrap the context chain to find the hosting Activity, if any.
                Context current = context;
                Activity activity;
                // Stops at the first Activity in the wrapper chain. A context that is neither an
                // Activity nor a ContextWrapper ends the search with activity set to null, which
                // is passed to the requester as is.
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
                    // getBaseContext is declared as possibly null, so the loop fails fast instead
                    // of reading a null context as a non-Activity.
                    Intrinsics.checkNotNull(current, "getBaseContext(...)");
                }
                // Android 12+ uses the dedicated Bluetooth permissions; older versions need fine location.
                String[] permissions = Build.VERSION.SDK_INT >= 31
                        ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}
                        : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                // The requester gets the context, the Activity (which may be null) and the
                // permission set for the running SDK level.
                requesterValue = new PermissionRequester(context, activity, permissions);
                composer.updateRememberedValue(requesterValue);
            }
            PermissionRequester permissionRequester = (PermissionRequester) requesterValue;
            composer.endReplaceGroup();
            ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
            composer.startReplaceGroup(-430889328);
            boolean requesterChanged = composer.changed(permissionRequester);
            Object resultValue = composer.rememberedValue();
            if (requesterChanged || resultValue == empty) {
                // The permission map from the launcher is passed to the requester, which updates
                // its state from it.
                resultValue = (Function1) result -> {
                    permissionRequester.onPermissionResult((java.util.Map) result);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(resultValue);
            }
            Function1 onPermissionResult = (Function1) resultValue;
            composer.endReplaceGroup();
            // rememberLauncherForActivityResult(contract, onPermissionResult): registers the
            // contract with the activity's result registry under a saveable key, so the result
            // reaches the current callback even after a configuration change.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onPermissionResult, composer, 0);
            composer.startReplaceGroup(-430885548);
            // The launch lambda depends on both the launcher and the requester, so it is rebuilt
            // if either instance changes.
            boolean launchChanged = composer.changedInstance(launcher) | composer.changed(permissionRequester);
            Object launchValue = composer.rememberedValue();
            if (launchChanged || launchValue == empty) {
                launchValue = (Function0) () -> {
                    // Launches the system dialog for the exact permission array the requester was
                    // built with.
                    launcher.launch(permissionRequester.permissions);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(launchValue);
            }
            Function0 launchRequest = (Function0) launchValue;
            composer.endReplaceGroup();
            // Assigned on every composition, so the requester's onResult always holds the lambda
            // for the launcher from the latest composition.
            permissionRequester.onResult = launchRequest;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composer.startReplaceGroup(-430879402);
            boolean observerChanged = composer.changed(permissionRequester) | composer.changedInstance(lifecycleOwner);
            Object observerValue = composer.rememberedValue();
            if (observerChanged || observerValue == empty) {
                // Effect body built from the lifecycle owner and the requester. It is recreated
                // for a new owner or requester, and the DisposableEffect keyed on the owner
                // restarts with it.
                observerValue = new ScreenEffectLambda(lifecycleOwner, 1, permissionRequester);
                composer.updateRememberedValue(observerValue);
            }
            Function1 lifecycleEffect = (Function1) observerValue;
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(lifecycleOwner, lifecycleEffect, composer, 0);
            composer.endReplaceGroup();
            // granted, then permanentlyDenied, is the order of checks. Reading these values here
            // makes this scope recompose when the requester changes them.
            if ((Boolean) permissionRequester.granted.getValue()) {
                composer.startReplaceGroup(1121369785);
                // Same slot remapping as the discovery-disabled path, so ScanContent receives the
                // caller's change bits for its two callbacks.
                ScanContent(dirtyDefaults << 3 & 0x3f0, onToggleScan, onDeviceSelected, viewModel, composer);
                composer.endReplaceGroup();
            } else if ((Boolean) permissionRequester.permanentlyDenied.getValue()) {
                composer.startReplaceGroup(1121376689);
                composer.startReplaceGroup(1121380615);
                boolean settingsChanged = composer.changed(permissionRequester);
                Object settingsValue = composer.rememberedValue();
                if (settingsChanged || settingsValue == empty) {
                    // A function reference bound to this requester's openAppSettings, remembered
                    // so that MessageWithAction sees the same instance across recompositions.
                    settingsValue = new FunctionReferenceAdapter(0, permissionRequester, PermissionRequester.class, "openAppSettings",
                            "openAppSettings()V", 0, 12);
                    composer.updateRememberedValue(settingsValue);
                }
                FunctionReference openAppSettings = (FunctionReference) settingsValue;
                composer.endReplaceGroup();
                // The message says Bluetooth permission was permanently denied and must be enabled
                // in system settings; the button label leads there.
                MessageWithAction("蓝牙权限已被永久拒绝，无法扫描设备。请到系统设置手动开启。", "去系统设置", (Function0) openAppSettings,
                        composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1121383296);
                composer.startReplaceGroup(1121386943);
                boolean requestChanged = composer.changed(permissionRequester);
                Object requestValue = composer.rememberedValue();
                if (requestChanged || requestValue == empty) {
                    // Otherwise the button calls the requester's request method, which has not yet
                    // been permanently refused.
                    requestValue = new FunctionReferenceAdapter(0, permissionRequester, PermissionRequester.class, "request",
                            "request()V", 0, 13);
                    composer.updateRememberedValue(requestValue);
                }
                FunctionReference request = (FunctionReference) requestValue;
                composer.endReplaceGroup();
                // The message says scanning nearby BLE devices needs Bluetooth permission; the
                // button label asks the user to grant it.
                MessageWithAction("扫描附近的 BLE 设备需要蓝牙权限。", "授予蓝牙权限", (Function0) request, composer, 54);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart lambda with the resolved viewModel rather than the original parameter, so a
            // restart reuses the instance found here; the 2 selects this method.
            scope.updateScope(new DeviceRetryAction(onDeviceSelected, onToggleScan, viewModel, changed, 2));
        }
    }

    /**
     * Draws a five-bar signal meter whose colour and number of lit bars follow level.
     */
    public static final void SignalBars(int level, Composer composer, int changed) {
        composer.startRestartGroup(1577740198);
        // A single slot: level in bits 1-3. Mask 3 checks the force bit and the slot's low pair,
        // and 2 means the level is unchanged.
        if ((((changed & 6) == 0 ? (composer.changed(level) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Clamps level to 1..5, so at least one bar is always lit; 0 or negative shows one bar
            // and 7 shows five.
            int bars = RangesKt.coerceIn(level, 1, 5);
            // Four or five bars use the good colour, three the warning colour, and one or two the
            // error colour; level 2, for example, lights two error-coloured bars.
            long activeColor = bars >= 4 ? ThemeTokens.good : bars == 3 ? ThemeTokens.warning : ThemeTokens.error;
            Modifier.Companion modifier = Modifier.Companion;
            // The row is at least 16 high, one more than the tallest bar, and aligns bars to the
            // bottom so they rise like steps, 2 apart.
            Modifier rowModifier = Modifiers.heightIn(modifier, 16, Float.NaN);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(2), Alignment.Companion.getBottom(), composer, 54);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                ComposeHelper.updateGroupKey(compoundKey, composer, compoundKey, setCompoundKey);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            composer.startReplaceGroup(175658890);
            // One bar per height; the first `bars` bars are drawn in the active color.
            Iterator iterator = CollectionsKt.listOf(new Float[]{6.0F, 8.0F, 10.0F, 12.0F,
                    14.0F}).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object barHeight = iterator.next();
                int nextIndex = index + 1;
                // Guard against index overflow during indexed iteration; with five fixed heights
                // the index stays between 0 and 4.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each bar is 3 wide, takes its height from the list and has corners rounded by 1.
                // Bars at index below bars get the active colour and the rest get
                // ThemeTokens.inactive.
                BoxKt.Box(Modifiers.background(Modifiers.size(modifier, 3,
                        ((Float) barHeight).floatValue()), index < bars ? activeColor : ThemeTokens.inactive, Shapes.rounded(1)),
                        composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart lambda that redraws the meter with the same level and changed value.
            scope.updateScope(new DeviceActionStep(level, changed));
        }
    }
}
