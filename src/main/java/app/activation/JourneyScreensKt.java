/*
 * Draws every screen of a step-by-step vehicle flow with Jetpack Compose: activation-code entry,
 * Bluetooth vehicle selection and authorisation, firmware choice under a per-kind quota, a risk
 * confirmation gated by a countdown, and the flash run with its success page. journeyScreenHost is
 * the entry point. It obtains a FlashViewModel and a MaintenanceViewModel, picks the step screen
 * from state.step, and layers dialogs, back handling and an optional battery screen around it.
 * Step composables read JourneyUiState from the view model and pass plain values plus remembered
 * method references to stateless composables, so actions flow up and new state flows back down on
 * recomposition.
 */
package app.activation;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.device.ActionDispatcher;
import app.device.FinishActivityAction;
import app.battery.BatteryMaintenanceKt;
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
import app.activation.KeepScreenOnRestartLambda;
import app.flash.UiEventHandler;
import app.icons.AppIcons;
import app.overlay.JourneyOverlays;
import app.scan.BleScanScreenKt;
import app.vector.VectorBuilder;
import app.ui2.ThemeTokens;

import graphics.Shapes;
import layout.Arrangements;
import layout.Modifiers;
import material.ActionButton;
import material.BasicText;
import material.CircularLoader;
import material.Dialogs;
import material.Icon;
import material.SchemeColors;
import material.Surfaces;
import runtime.Updater;
import text.edit.TextFields;
import util.ComposeHelper;
import widgets.ActionButtons;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class JourneyScreensKt {

    /**
     * Four fixed tip strings, public and built once when the class initialises. listOf over an
     * array gives a fixed-size list, so callers cannot add or remove entries.
     */
    public static final List tips = CollectionsKt.listOf(new String[]{
            "\u624b\u673a\u4e0e\u8f66\u8f86\u4fdd\u6301\u5728 3 \u7c73\u5185\uff0c\u786e\u4fdd\u84dd\u7259\u8fde\u63a5\u7a33\u5b9a",
            "\u4fdd\u6301 App \u5728\u524d\u53f0\u8fd0\u884c\uff0c\u4e0d\u8981\u5207\u6362\u5e94\u7528\u3001\u9501\u5c4f\u6216\u5173\u95ed\u84dd\u7259",
            "\u5173\u95ed\u8f66\u8f86\u81ea\u52a8\u9501\u8f66\u529f\u80fd\uff0c\u5e76\u786e\u4fdd\u8f66\u8f86\u6301\u7eed\u5f00\u673a\u3001\u4e0d\u8981\u65ad\u7535",
            "\u786e\u4fdd\u624b\u673a\u7535\u91cf\u5145\u8db3\uff0c\u5237\u5199\u5b8c\u6210\u524d\u4e0d\u8981\u4e2d\u9014\u79bb\u5f00"});

    /** Lazily built check-mark vector (the cache material-icons keeps for Icons.Filled.Check). */
    private static ImageVector checkIconCache;

    /**
     * Step screen for the risk notice. It reads the chosen firmware and the confirmation flag from
     * the view model and hands them, with two remembered method references, to riskConfirmation.
     */
    public static final void riskStep(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        // The integer passed to startRestartGroup is this group's key in the slot table. Changing
        // it makes Compose treat the group as new and drop everything remembered inside it, so
        // every key in this file must stay fixed for its call site.
        $composer.startRestartGroup(-2026865287);
        int $changed2;
        // Bits 1–3 of $changed carry what the caller knew about flashViewModel. When neither of
        // the two low state bits (mask 6) is set, the caller was uncertain, so the composer
        // compares the instance itself and records 4 (different) or 2 (same) in that field.
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        // Skipping needs bit 0 (forced recomposition) clear, the field reading same ((x & 3) ==
        // 2), and a skippable pass. Example: the caller passes 0 and the same view model instance
        // is seen, so $changed2 becomes 2 and the whole body is skipped with its remembered
        // references left untouched.
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // State is fetched once, and its fields are reused below. The firmware and
            // riskConfirmed values therefore come from the same JourneyUiState object in this
            // pass.
            JourneyUiState state = flashViewModel.getState();
            FirmwareChoice selectedFirmware = state.firmware;
            $composer.startReplaceGroup(765605509);
            boolean changedInstance = $composer.changedInstance(flashViewModel);
            // This is the remember pattern. rememberedValue() reads the stored slot, the empty sentinel means
            // nothing is stored yet, and updateRememberedValue() stores the new value. The same pattern repeats
            // throughout this file.
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt on first composition or when a different view model
            // instance arrives, so it is never bound to a replaced view model. Otherwise the
            // stored object is reused, which keeps riskConfirmation's changedInstance check on
            // this argument reporting same and lets it skip.
            if (changedInstance || value == empty) {
                // This is a one-argument method reference naming setRiskConfirmed(boolean) on
                // flashViewModel. It is stored with updateRememberedValue before use, so the next
                // pass finds it in the same slot.
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "setRiskConfirmed", "setRiskConfirmed(Z)V", 0, 5);
                $composer.updateRememberedValue(uiEventHandler);
                value = uiEventHandler;
            }
            FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value;
            $composer.endReplaceGroup();
            Function1 onRiskConfirmedChange = (Function1) functionReference;
            $composer.startReplaceGroup(765606848);
            boolean changedInstance2 = $composer.changedInstance(flashViewModel);
            Object value2 = $composer.rememberedValue();
            if (changedInstance2 || value2 == empty) {
                // This is a zero-argument reference naming confirmRisk() on the same view model.
                // It is remembered in its own replace group, so its slot is independent of the
                // first reference.
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "confirmRisk", "confirmRisk()V", 0, 11);
                $composer.updateRememberedValue(functionReferenceAdapter);
                value2 = functionReferenceAdapter;
            }
            FunctionReferenceImpl functionReference2 = (FunctionReferenceImpl) value2;
            $composer.endReplaceGroup();
            Function0 onConfirm = (Function0) functionReference2;
            // Passing 0 as $changed leaves every field uncertain, so riskConfirmation compares all
            // four arguments itself.
            riskConfirmation(selectedFirmware, state.riskConfirmed, onRiskConfirmedChange, onConfirm, $composer, 0);
        }
        // endRestartGroup returns a scope only when this group read observable state. updateScope
        // stores a restart lambda built from the same argument and the caller's $changed, letting
        // Compose re-run just this function when that state changes. The same closing step ends
        // every composable in this file.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 1));
        }
    }

    /**
     * Shows an error dialog whose title and text are fixed composables from JourneyComposables.
     * The caller's onDismiss reaches only the button content built by FirmwareScreenLambda, while
     * the dialog's own dismiss request gets a separate callback remembered once.
     */
    public static final void secureChannelErrorDialog(Function0 onDismiss, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer.startRestartGroup(197775354);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(onDismiss) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // This callback is remembered with no keys. It is created on the first pass and reused
            // on every later one, so the dialog always receives the same dismiss-request object.
            $composer.startReplaceGroup(1922355040);
            Object value = $composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = new NoOpAction(0);
                $composer.updateRememberedValue(value);
            }
            Function0 onDismissRequest = (Function0) value;
            $composer.endReplaceGroup();
            // rememberComposableLambda keeps one lambda object per key in the slot table and
            // updates what it captures. A new onDismiss therefore refreshes the button content
            // without the dialog seeing a different slot object.
            Dialogs.alertDialog(onDismissRequest, (Function2) ComposableLambdaKt.rememberComposableLambda(822316210, true, new FirmwareScreenLambda(onDismiss, 2), $composer, 54), null, null, null,
                    JourneyComposables.secureErrorTitle, JourneyComposables.secureErrorText, null, 0L, 0L, 0L, 0L,
                    0.0F, null, $composer, 1769526, 0, 16284);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ErrorCallback($changed, 2, onDismiss));
        }
    }

    /**
     * Shared page frame used by the code, firmware, risk and flash pages. It is a full-size column
     * that scrolls vertically, padded by 24 with 16 between children, and content is emitted into
     * it with a ColumnScope receiver.
     */
    public static final void pageContainer(ComposableLambda content, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1106947336);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(content) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Modifiers apply in order: fillMaxSize, then verticalScroll, then padding. The
            // padding therefore sits inside the scrolled area and moves with the content.
            // rememberScrollState starts at offset 0 and keeps the offset across recompositions.
            Modifier modifierE = Modifiers.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false), 24);
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(16);
            // $changed3 moves content's change field from bits 1–3 up to bits 10–12 and adds a
            // fixed 0x30. The invoke below shifts it down by 6 into bits 4–6. Example: content
            // same gives 2, then 2<<9 = 1024, then (1024|48)>>6 & 0x70 = 16, OR 6 gives 22.
            int $changed3 = $changed2 << 9 & 0x1c00 | 0x30;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), $composer, 6);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierE);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // This node sequence repeats throughout the file. createNode runs only while the
            // composer is inserting new content; otherwise useNode adopts the existing layout
            // node. The measure policy, composition locals, compound key hash and modifier are
            // then applied, the children are emitted, and endNode closes the node.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, columnPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is pushed to the node only when inserting or when the stored
            // value differs from the current hash. Unchanged recompositions therefore skip the
            // write.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD);
            // Children emitted here, before endNode, become children of this column. The 6 in bits
            // 1–3 describes the ColumnScope receiver, which is a single shared instance.
            content.invoke(ColumnScopeInstance.INSTANCE, $composer, Integer.valueOf($changed3 >> 6 & 0x70 | 6));
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(content, $changed, 0));
        }
    }

    /**
     * One entry of a step indicator. The entry is highlighted when stage equals
     * currentStage, and shown as passed when its ordinal is lower than currentStage's.
     */
    public static final void stepIndicator(StepState stage, StepState currentStage, Composer $composer, int $changed) {
        $composer.startRestartGroup(-362491465);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(stage) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        // The second parameter's field is bits 4–6, and mask 48 tests its two low bits. 32 marks
        // currentStage as different and 16 as same, mirroring 4 and 2 for the first field.
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(currentStage) ? 32 : 16;
        }
        // Mask 19 is force bit 0 plus the low state bit of each field (2 and 16). The value 18
        // means both fields reported same, which is the only case that may skip.
        if (($changed2 & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The flags are kept as 0/1 ints and tested against 0 below. Example: stage ordinal 1
            // with current ordinal 2 gives isCurrent 0 and isPassed 1, so the dot is secondary and
            // the text shows stage.label.
            int isCurrent = stage == currentStage ? 1 : 0;
            int isPassed = stage.ordinal() < currentStage.ordinal() ? 1 : 0;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierG = Modifiers.paddingDefault(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 2, 1);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierG);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD);
            // The dot is an 8-size circle. It is primary for the current stage, secondary for
            // stages already passed, and the divider colour for stages still ahead.
            BoxKt.Box(Modifiers.background(Modifiers.size(modifier, 8),
                    isCurrent != 0 ? ThemeTokens.primary : isPassed != 0 ? ThemeTokens.secondary : ThemeTokens.divider,
                    RoundedCornerShapeKt.getCircleShape()), $composer, 0);
            SpacerKt.Spacer(Modifiers.width(Modifier.Companion, 10), $composer, 0);
            // Only the current stage shows activeLabel; passed and upcoming stages both show
            // label.
            String value = isCurrent != 0 ? stage.activeLabel : stage.label;
            TextStyle bodySmall = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
            // The nested condition yields secondary for both passed and upcoming stages. Only the
            // current stage's text differs, in primary.
            BasicText.text(value, null, isCurrent != 0 ? ThemeTokens.primary : isPassed != 0 ? ThemeTokens.secondary : ThemeTokens.secondary,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, $composer, 0, 0, 65530);
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SessionRecompose($changed, 3, stage, currentStage));
        }
    }

    /**
     * Bind-confirmation dialog driven by state.pendingBind. It emits nothing while there is no
     * pending bind.
     */
    public static final void pendingBindDialog(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(-551372403);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            PendingBind pendingBind = flashViewModel.getState().pendingBind;
            // The early exit still ends the restart group and registers a restart lambda. Every
            // startRestartGroup must be matched, and the group must be able to re-run when
            // pendingBind later becomes non-null.
            if (pendingBind == null) {
                ScopeUpdateScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new StepCallback(flashViewModel, $changed, 4));
                }
                return;
            }
            $composer.startReplaceGroup(-961822505);
            // The dismiss-request callback is created once with no keys. The view model is reached
            // only through the two button lambdas below, which capture it.
            Object value = $composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = new NoOpAction(0);
                $composer.updateRememberedValue(value);
            }
            Function0 onDismiss = (Function0) value;
            $composer.endReplaceGroup();
            // The two ConfirmBindLambda instances (variants 0 and 1) capture the view model and
            // fill two button slots. AuthScreenContent(0, pendingBind) fills the body. Each has
            // its own rememberComposableLambda key, so the dialog's slots keep the same objects
            // across passes.
            Dialogs.alertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(-2000555963, true, new ConfirmBindLambda(flashViewModel, 0), $composer, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1864753027, true, new ConfirmBindLambda(flashViewModel, 1), $composer, 54), null,
                    JourneyComposables.bindTitle, (Function2) ComposableLambdaKt.rememberComposableLambda(1220265568, true, new AuthScreenContent(0, pendingBind), $composer, 54), null,
                    0L, 0L, 0L, 0L, 0.0F, null, $composer, 1772598, 0, 16276);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 5));
        }
    }

    /**
     * Shows a right-aligned row with a 16-size Bluetooth-connected icon, a gap, and a label made
     * from a fixed prefix followed by deviceName, all in the primary colour.
     */
    public static final void connectedBanner(String deviceName, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1705581434);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(deviceName) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // gap is used for the second padding value and for the spacer width, so changing it
            // moves both together.
            float gap = 6;
            Modifier modifierF = Modifiers.padding(fillElement, 24, gap);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getCenterVertically(), $composer, 54);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierF);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD);
            ImageVector bluetoothConnected = (ImageVector) AppIcons.bluetoothConnected.getValue();
            long primary = ThemeTokens.primary;
            // The second argument is a fixed accessibility description for the icon. 3504 fixes
            // the change fields of the constant arguments.
            Icon.icon(bluetoothConnected, "\u84dd\u7259\u5df2\u8fde\u63a5", Modifiers.size(modifier, 16),
                    primary, $composer, 3504, 0);
            SpacerKt.Spacer(Modifiers.width(Modifier.Companion, gap), $composer, 0);
            // String.concat throws NullPointerException on a null argument. deviceName must
            // therefore be non-null, which journeyScreenHost ensures by calling this only for a
            // non-null collected name.
            BasicText.text("\u5df2\u8fde\u63a5 ".concat(deviceName), null, primary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), $composer, 384, 0, 65530);
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ErrorCallback($changed, 0, deviceName));
        }
    }

    /**
     * Chooses the Bluetooth sub-screen by bluetoothPhase ordinal. Ordinal 0 shows the device list,
     * 1 the connecting progress, 2 a loading message plus the pending-bind dialog, and 3 a loading
     * message only.
     */
    public static final void stateContent(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(505068796);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Each branch opens its own replace group with a distinct key. Switching phase
            // therefore discards the previous branch's remembered state instead of reusing its
            // slots for different content.
            switch (flashViewModel.getState().bluetoothPhase.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(-2097567944);
                    // & 14 keeps only bits 1–3, the view model's field, because each callee takes
                    // that single parameter.
                    deviceListContent(flashViewModel, $composer, $changed2 & 14);
                    $composer.endReplaceGroup();
                    break;
                case 1:
                    $composer.startReplaceGroup(-2097566186);
                    connectingContent(flashViewModel, $composer, $changed2 & 14);
                    $composer.endReplaceGroup();
                    break;
                case 2:
                    $composer.startReplaceGroup(-599978929);
                    // The literal message is passed with 6 in its field, marking the string as
                    // never changing, so loadingMessage need not compare it.
                    loadingMessage("\u8f66\u8f86\u5df2\u8fde\u63a5", $composer, 6);
                    pendingBindDialog(flashViewModel, $composer, $changed2 & 14);
                    $composer.endReplaceGroup();
                    break;
                case 3:
                    $composer.startReplaceGroup(-2097560549);
                    loadingMessage("\u6b63\u5728\u7ed1\u5b9a\u8f66\u8f86\u2026", $composer, 6);
                    $composer.endReplaceGroup();
                    break;
                // No branch is expected here for the four handled ordinals. An added enum entry
                // without a branch would throw NoWhenBranchMatchedException during composition.
                default:
                    $composer.startReplaceGroup(-2097569750);
                    $composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 8));
        }
    }

    /**
     * Stateless code-entry page. It builds a text field value from activationCode, wraps submit
     * together with the focus manager, and renders everything through AuthStepScaffold inside
     * pageContainer. A keyed effect also reacts to changes in code validity.
     */
    public static final void activationCodeInput(String activationCode, boolean precheckBusy, String precheckError,
            boolean codeValid, Function1 onCodeInput, Function0 onSubmit, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        Intrinsics.checkNotNullParameter(onCodeInput, "onCodeInput");
        Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
        $composer.startRestartGroup(-302769621);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(activationCode) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        // The six parameters take fields starting at bits 1, 4, 7, 10, 13 and 16. Their
        // "different" values are 4, 32, 256, 2048, 16384 and 131072, and each "same" value is half
        // of that.
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(precheckBusy) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changed(precheckError) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changed(codeValid) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.changedInstance(onCodeInput) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $changed2 |= $composer.changedInstance(onSubmit) ? 131072 : 65536;
        }
        // 74899 = 1 + 2 + 16 + 128 + 1024 + 8192 + 65536, which is the force bit plus each field's
        // low bit. The value 74898 means all six arguments are same.
        if (($changed2 & 74899) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            FocusManager focusManager = (FocusManager) $composer.consume(CompositionLocalsKt.getLocalFocusManager());
            int length = activationCode.length();
            // A new TextFieldValue is built from the string on each pass, with the selection
            // collapsed at the end. Example: "AB12" gives TextRange(4, 4), so the cursor stays
            // after the last character as the code grows.
            TextFieldValue textFieldValue = TextFields.value(activationCode, TextRangeKt.TextRange(length, length));
            $composer.startReplaceGroup(-483979474);
            // 458752 masks onSubmit's field (bits 16–18), and 131072 there means onSubmit changed.
            // The wrapper is rebuilt when either the focus manager instance or the submit callback
            // differs from the last pass.
            boolean changed = $composer.changedInstance(focusManager) | ($changed2 & 458752) == 131072;
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || value == empty) {
                // TaskAction is built from the focus manager, variant 1 and onSubmit. It is passed
                // down as the submit action instead of the raw callback.
                value = new TaskAction(focusManager, 1, onSubmit);
                $composer.updateRememberedValue(value);
            }
            Function0 onSubmitAction = (Function0) value;
            $composer.endReplaceGroup();
            // The scaffold lambda captures the precheck flags, the wrapped submit, the focus
            // manager, the text value and onCodeInput. The 6 marks this lambda argument as not
            // changing.
            pageContainer(ComposableLambdaKt.rememberComposableLambda(-1718418100, true, new AuthStepScaffold(precheckError, precheckBusy, codeValid,
                    onSubmitAction, focusManager, textFieldValue, onCodeInput), $composer, 54), $composer, 6);
            Boolean key = codeValid;
            $composer.startReplaceGroup(-483897264);
            // 7168 masks codeValid's field; 2048 means it changed.
            boolean successChanged = ($changed2 & 7168) == 2048;
            boolean changed2 = $composer.changedInstance(focusManager) | successChanged;
            Object value2 = $composer.rememberedValue();
            if (changed2 || value2 == empty) {
                // The effect body is built from codeValid and the focus manager. A new one is
                // stored only when the focus manager or codeValid changed.
                value2 = new DismissEffect(codeValid, focusManager, null);
                $composer.updateRememberedValue(value2);
            }
            Function2 effect = (Function2) value2;
            $composer.endReplaceGroup();
            // The effect is keyed on codeValid, so it relaunches each time the code's
            // validity flips.
            EffectsKt.LaunchedEffect(key, effect, $composer, 0);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CodeInputRestartLambda(activationCode, precheckBusy, precheckError, codeValid,
                    onCodeInput, onSubmit, $changed));
        }
    }

    /**
     * Step wrapper for code entry. It pulls the code, precheck flags and validity from the view
     * model and passes them, with two remembered method references, to activationCodeInput.
     */
    public static final void activationCodeStep(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1398124924);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            JourneyUiState state = flashViewModel.getState();
            String activationCode = state.activationCode;
            // Validity comes from isAuthCodeValid() rather than from a state field, and it is
            // evaluated again on every pass through this body.
            boolean codeValid = flashViewModel.isAuthCodeValid();
            $composer.startReplaceGroup(813290139);
            boolean changedInstance = $composer.changedInstance(flashViewModel);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedInstance || value == empty) {
                // The one-argument reference names onCodeInput(String) and is rebuilt only when
                // the view model instance changes.
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "onCodeInput", "onCodeInput(Ljava/lang/String;)V", 0, 1);
                $composer.updateRememberedValue(uiEventHandler);
                value = uiEventHandler;
            }
            FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value;
            $composer.endReplaceGroup();
            Function1 onCodeInput = (Function1) functionReference;
            $composer.startReplaceGroup(813291290);
            boolean changedInstance2 = $composer.changedInstance(flashViewModel);
            Object value2 = $composer.rememberedValue();
            if (changedInstance2 || value2 == empty) {
                // The zero-argument reference names submitCode(). Its own replace group keeps its
                // slot separate from the input reference.
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "submitCode", "submitCode()V", 0, 3);
                $composer.updateRememberedValue(functionReferenceAdapter);
                value2 = functionReferenceAdapter;
            }
            FunctionReferenceImpl functionReference2 = (FunctionReferenceImpl) value2;
            $composer.endReplaceGroup();
            Function0 onSubmit = (Function0) functionReference2;
            activationCodeInput(activationCode, state.precheckBusy, state.precheckError, codeValid, onCodeInput,
                    onSubmit, $composer, 0);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 7));
        }
    }

    /**
     * This thin step wrapper delegates to activationCodeStep and forwards only the view model's
     * change field.
     */
    public static final void codeStep(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(615515927);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            activationCodeStep(flashViewModel, $composer, $changed2 & 14);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 0));
        }
    }

    /**
     * Connecting page. It maps the current AuthState to a stage number, label and callout flag,
     * then draws a header, a 1–4 progress bar, a four-row step list, an optional waiting dialog, a
     * tips surface and a cancel button.
     */
    public static final void connectingProgress(String deviceName, AuthorizationStep phase, AuthState auth, Function0 onCancel,
            Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        $composer.startRestartGroup(132028768);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(deviceName) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(phase) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(auth) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changedInstance(onCancel) ? 2048 : 1024;
        }
        // This is the skip test written inverted: the body runs unless all four fields are same
        // (1170 = 2 + 16 + 128 + 1024), force bit 0 is clear and the pass is skippable.
        if (($changed2 & 1171) != 1170 || !$composer.getSkipping()) {
            // The instanceof chain is checked in order, and any other AuthState falls through to
            // stage 2. Example: AwaitingCarConfirm gives index 3 with callout true, so row 3 is
            // active, shows this label and raises the confirmation dialog.
            ConnectStage stage = auth instanceof ChannelOpening ? new ConnectStage(3, "\u6b63\u5728\u5efa\u7acb\u5b89\u5168\u901a\u9053", false)
                    : auth instanceof AuthRequesting ? new ConnectStage(3, "\u6b63\u5728\u8bf7\u6c42\u8f66\u8f86\u6388\u6743\u2026", false)
                    : auth instanceof AwaitingCarConfirm ? new ConnectStage(3, "\u8bf7\u5728\u8f66\u8f86\u7aef\u5b8c\u6210\u6388\u6743", true)
                    : auth instanceof Authenticating ? new ConnectStage(4, "\u8ba4\u8bc1\u6388\u6743\u4e2d", false)
                    : auth instanceof Authenticated ? new ConnectStage(4, "\u8ba4\u8bc1\u6210\u529f", false)
                    : auth instanceof AuthFailed ? new ConnectStage(2, "\u8fde\u63a5\u5931\u8d25", false)
                    : new ConnectStage(2, "\u641c\u7d22\u5e76\u8fde\u63a5\u8f66\u8f86", false);
            Modifier.Companion modifier = Modifier.Companion;
            // The outer column fills the screen with 24 padding and 18 between sections. The
            // header, progress and step sections are nested columns.
            Modifier modifierE = Modifiers.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 24);
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(18);
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, alignment, $composer, 6);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierE);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, $composer, modifierD);
            // The header column uses spacing 4 and shares the outer alignment. It reuses the node
            // setters fetched for the outer column.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(4), alignment, $composer, 6);
            int headerKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap headerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, headerPolicy);
            Updater.set(setLocalMap, $composer, headerLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), headerKeyHash)) {
                ComposeHelper.updateGroupKey(headerKeyHash, $composer, headerKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, headerModifier);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle bodySmall = ((Typography) $composer.consume(localTypography)).getBodySmall();
            long secondary = ThemeTokens.secondary;
            BasicText.text("\u6b63\u5728\u8fde\u63a5\u8f66\u8f86", null, secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodySmall, $composer, 390, 0, 65530);
            $composer.startReplaceGroup(1864927556);
            Unit shown;
            // This is a let-or-else pattern. A non-null deviceName is drawn by labelText and sets
            // shown. When deviceName is null, shown stays null and the next group draws a dash in
            // displaySmall style instead.
            if (deviceName == null) {
                shown = null;
            } else {
                ActionButtons.labelText(deviceName, null, true, null, 0L, $composer, 384, 26);
                shown = Unit.INSTANCE;
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1864927531);
            if (shown == null) {
                TextStyle titleStyle = ((Typography) $composer.consume(localTypography)).getDisplaySmall();
                BasicText.text("\u2014", null, ThemeTokens.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, $composer, 390, 0, 65530);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            long divider = ThemeTokens.divider;
            ActionButton.divider(null, 0.0F, divider, $composer, 384, 3);
            int step = stage.index;
            // The caption shows stage.index over a fixed total of 4. Example: an Authenticated
            // state reads 4/4 and a failed one reads 2/4.
            BasicText.text("\u8fde\u63a5\u8fdb\u5ea6 \u00b7 " + step + "/4", null, secondary, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, ((Typography) $composer.consume(localTypography)).getLabelMedium(), $composer, 384, 0, 65530);
            $composer.startReplaceGroup(1384476177);
            // changed(stage) compares with equals. The progress provider is rebuilt when the stage
            // value differs and otherwise stays the same object for linearProgress.
            boolean stageChanged = $composer.changed(stage);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stageChanged || value == empty) {
                value = new FinishActivityAction(2, stage);
                $composer.updateRememberedValue(value);
            }
            Function0 progress = (Function0) value;
            $composer.endReplaceGroup();
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            float barHeight = 12;
            // The bar is 12 high, clipped with radius 99. A radius above half the height is
            // clamped by rounded shapes, giving fully round ends.
            Modifier barModifier = ClipKt.clip(Modifiers.height(fillElement, barHeight), Shapes.rounded(99));
            long primary = ThemeTokens.primary;
            $composer.startReplaceGroup(1384483980);
            Object value2 = $composer.rememberedValue();
            if (value2 == empty) {
                // The stop-indicator drawing callback is built once with no keys and reused on
                // every pass.
                value2 = new KeepScreenOnRestartLambda(1);
                $composer.updateRememberedValue(value2);
            }
            Function1 drawStopIndicator = (Function1) value2;
            $composer.endReplaceGroup();
            // The filled part uses the primary colour and the track uses the divider colour.
            // progress is passed as a lambda, not a value.
            ActionButton.linearProgress(progress, barModifier, primary, divider, 0, 0.0F, drawStopIndicator, $composer, 1576320, 0);
            MeasurePolicy stepsPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(14), alignment, $composer, 6);
            int stepsKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap stepsLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier stepsModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, stepsPolicy);
            Updater.set(setLocalMap, $composer, stepsLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), stepsKeyHash)) {
                ComposeHelper.updateGroupKey(stepsKeyHash, $composer, stepsKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, stepsModifier);
            $composer.startReplaceGroup(1864954527);
            // Four fixed row labels. The row matching stage.index is relabelled with the stage's
            // own label.
            Iterator iterator = CollectionsKt.listOf(new String[]{"\u51c6\u5907\u5b89\u5168\u8fde\u63a5",
                    "\u641c\u7d22\u5e76\u8fde\u63a5\u8f66\u8f86", "\u8f66\u8f86\u5b89\u5168\u786e\u8ba4",
                    "\u8ba4\u8bc1\u6388\u6743"}).iterator();
            int index = 0;
            boolean awaitingConfirm;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // awaitingConfirm is assigned before the exit test on every pass, so it holds
                // stage.callout after the loop even if the list were empty.
                awaitingConfirm = stage.callout;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                // Steps are numbered from 1. A step is completed when its number is below
                // stage.index and active when it equals it. For example, at stage 3, steps 1 and 2
                // are completed, step 3 is active, and step 4 is pending.
                int number = index + 1;
                // The index only grows from 0, so this guard fires only if the int counter wrapped
                // past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;
                if (number == step) {
                    label = stage.label;
                }
                index = number;
                // Example at stage 4: rows 1–3 get completed true and row 4 gets active true.
                // awaitingConfirm is true only for the active row, and only when the stage has its
                // callout flag.
                progressStep(index, label, number < step, number == step, awaitingConfirm && number == step, $composer, 0);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.startReplaceGroup(1384503463);
            // The waiting dialog appears only for stages built with callout true. In the chain
            // above, that is only the AwaitingCarConfirm stage.
            if (awaitingConfirm) {
                $composer.startReplaceGroup(1384504652);
                Object value3 = $composer.rememberedValue();
                if (value3 == empty) {
                    value3 = new NoOpAction(0);
                    $composer.updateRememberedValue(value3);
                }
                Function0 onDismissRequest = (Function0) value3;
                $composer.endReplaceGroup();
                Dialogs.alertDialog(onDismissRequest, JourneyComposables.awaitConfirmButton, null, null, null,
                        JourneyComposables.awaitConfirmTitle, JourneyComposables.awaitConfirmText, null, 0L, 0L, 0L, 0L,
                        0.0F, null, $composer, 1769526, 0, 16284);
            }
            $composer.endReplaceGroup();
            // A weight-1 spacer fills the remaining height, pushing the tips surface and the
            // cancel button to the bottom of the page.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), $composer, 0);
            long surfaceVariant = SchemeColors.surfaceVariant(((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())));
            // The tips surface reuses barHeight (12) as its corner radius.
            RoundedCornerShape shape = Shapes.rounded(barHeight);
            Modifier fillElement2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Surfaces.surface(fillElement2, shape, surfaceVariant, 0L, 0.0F, 0.0F, null, JourneyComposables.connectTipsContent, $composer,
                    12582918, 120);
            // $changed2 >> 9 & 0xe moves onCancel's field (bits 10–12) into the Button's first
            // field, its onClick. 0x30000030 fixes the constant arguments.
            ButtonKt.Button(onCancel, fillElement2, false, null, null, null, null, null, null, JourneyComposables.cancelButtonContent,
                    $composer, $changed2 >> 9 & 0xe | 0x30000030, 508);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConnectingProgressRestartLambda(deviceName, phase, auth, onCancel, $changed));
        }
    }

    /**
     * Connecting step wrapper. It collects the view model's BLE state flow and passes the serial,
     * phase, current auth value and a cancel reference to connectingProgress.
     */
    public static final void connectingContent(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(-431750981);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            JourneyUiState state = flashViewModel.getState();
            // collectAsState subscribes to bleState for as long as this is composed. Reading the
            // value below makes each new emission recompose this function.
            State authState = SnapshotStateKt.collectAsState(flashViewModel.bleState, EmptyCoroutineContext.INSTANCE, $composer, 0, 0);
            String deviceName = state.sn;
            AuthState auth = (AuthState) authState.getValue();
            $composer.startReplaceGroup(1454402951);
            boolean changedInstance = $composer.changedInstance(flashViewModel);
            Object value = $composer.rememberedValue();
            if (changedInstance || value == Composer.Companion.getEmpty()) {
                // This zero-argument reference names cancelConnect() and is rebuilt only for a new
                // view model instance.
                value = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "cancelConnect", "cancelConnect()V", 0, 4);
                $composer.updateRememberedValue(value);
            }
            FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value;
            $composer.endReplaceGroup();
            Function0 onCancel = (Function0) functionReference;
            connectingProgress(deviceName, state.bluetoothPhase, auth, onCancel, $composer, 0);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 6));
        }
    }

    /**
     * One row of the connecting step list: a 28-size numbered circle, a label column with an
     * optional hint line, and a spinner while the row is active.
     */
    public static final void progressStep(int step, String label, boolean completed, boolean active,
            boolean awaitingConfirm, Composer $composer, int $changed) {
        $composer.startRestartGroup(281083814);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(step) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(label) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changed(completed) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changed(active) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.changed(awaitingConfirm) ? 16384 : 8192;
        }
        // 9363 = 1 + 2 + 16 + 128 + 1024 + 8192, the force bit and five low field bits. The row
        // skips only when all five arguments are same.
        if (($changed2 & 9363) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12), centerVertically, $composer, 54);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, fillElement);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, $composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, $composer, modifierD);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            $composer.startReplaceGroup(205035077);
            long background;
            // Pending rows use the scheme's surfaceVariant colour, while completed or active rows
            // use primary.
            if (!completed && !active) {
                background = SchemeColors.surfaceVariant(((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())));
            } else {
                background = ThemeTokens.primary;
            }
            $composer.endReplaceGroup();
            // The circle's content comes from CountLabel, built from the step number and the two
            // flags. Its lambda key keeps the same object across passes.
            Surfaces.surface(Modifiers.size(modifier, 28), shape, background, 0L, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(940334565, true, new CountLabel(step, completed, active), $composer, 54), $composer, 12582918, 120);
            Modifier modifierA = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int columnKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, modifierA);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            Updater.set(setLocalMap, $composer, columnLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), columnKeyHash)) {
                ComposeHelper.updateGroupKey(columnKeyHash, $composer, columnKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, modifierD2);
            TextStyle titleStyle;
            // Each branch opens its own replace group. The active row uses titleMedium and other
            // rows use bodyMedium.
            if (active) {
                $composer.startReplaceGroup(-1588693671);
                titleStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            } else {
                $composer.startReplaceGroup(-1588692328);
                titleStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            }
            $composer.endReplaceGroup();
            // Colour priority is awaitingConfirm, then active, then completed, then pending.
            // Example: an active row that awaits confirmation is primary, an active row that does
            // not is the text colour, a completed row is primary and a pending row is secondary.
            BasicText.text(label, null, awaitingConfirm ? ThemeTokens.primary : active ? ThemeTokens.text : completed ? ThemeTokens.primary : ThemeTokens.secondary,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer,
                    $changed2 >> 3 & 0xe, 0, 65530);
            $composer.startReplaceGroup(-1588683506);
            // Only the active row gets the extra fixed hint line under its label.
            if (active) {
                TextStyle labelMedium = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                BasicText.text("\u6b63\u5728\u8fdb\u884c", null, ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelMedium, $composer, 390, 0, 65530);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.startReplaceGroup(205068290);
            // An 18-size primary spinner with stroke 2 is drawn only for the active row, after its
            // label column.
            if (active) {
                long primary = ThemeTokens.primary;
                CircularLoader.show(Modifiers.size(modifier, 18), primary, 2, 0L, 0, $composer, 438, 24);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressStepRestartLambda(step, label, completed, active, awaitingConfirm, $changed));
        }
    }

    /**
     * Device-selection page. It shows a card with authorisation state, errors and a retry button,
     * fills the rest with the BLE scan screen, and adds a device-selector overlay. A local flag
     * controls a diagnostics dialog.
     */
    public static final void deviceListContent(FlashViewModel flashViewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(1769599221);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            JourneyUiState state = flashViewModel.getState();
            $composer.startReplaceGroup(1609570223);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                // showDetails is local UI state, false at first, created once with no keys.
                // Structural equality means writing an equal value does not trigger recomposition.
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(value);
            }
            MutableState showDetails = (MutableState) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1609571608);
            // The dialog needs both the flag set and a non-null diagnostic string. If the
            // diagnostic becomes null while the flag is true, the dialog disappears but the flag
            // stays set.
            if ((Boolean) showDetails.getValue()) {
                String errorDetails = state.bluetoothErrorDiagnostic;
                if (errorDetails != null) {
                    $composer.startReplaceGroup(-490949882);
                    Object value2 = $composer.rememberedValue();
                    if (value2 == empty) {
                        value2 = new BooleanSetter(showDetails, 1);
                        $composer.updateRememberedValue(value2);
                    }
                    Function0 onDismiss = (Function0) value2;
                    $composer.endReplaceGroup();
                    // 48 places 3 in onDismiss's field, declaring it unchanging, which holds
                    // because it is remembered without keys.
                    deviceInfoDialog(errorDetails, onDismiss, $composer, 48);
                }
            }
            $composer.endReplaceGroup();
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, $composer, modifierD);
            AuthorizationUi connectionState = state.authorization;
            $composer.startReplaceGroup(-490941124);
            boolean changedInstance = $composer.changedInstance(flashViewModel);
            Object value3 = $composer.rememberedValue();
            if (changedInstance || value3 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "retryConnect", "retryConnect()V", 0, 5);
                $composer.updateRememberedValue(functionReferenceAdapter);
                value3 = functionReferenceAdapter;
            }
            FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value3;
            $composer.endReplaceGroup();
            Function0 onRetry = (Function0) functionReference;
            $composer.startReplaceGroup(-490937659);
            Object value4 = $composer.rememberedValue();
            if (value4 == empty) {
                // The callback is built from showDetails with variant 2 and passed to deviceCard.
                // It is created once, so it never changes.
                value4 = new BooleanSetter(showDetails, 2);
                $composer.updateRememberedValue(value4);
            }
            Function0 onShowDetails = (Function0) value4;
            $composer.endReplaceGroup();
            String deviceName = state.sn;
            String details = state.bluetoothErrorDiagnostic;
            // 196608 puts 3 in the sixth field, marking onShowDetails as unchanging. deviceCard
            // then neither compares it nor loses its ability to skip because of it.
            deviceCard(connectionState, state.bluetoothError, deviceName, onRetry, details, onShowDetails, $composer, 196608);
            // The weighted box takes all height left below the card, and the scan screen is laid
            // out inside it.
            Modifier modifierA = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, modifierA);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, boxPolicy);
            Updater.set(setLocalMap, $composer, boxLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKeyHash)) {
                ComposeHelper.updateGroupKey(boxKeyHash, $composer, boxKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, modifierD2);
            $composer.startReplaceGroup(2079372895);
            boolean changedInstance3 = $composer.changedInstance(flashViewModel);
            Object value5 = $composer.rememberedValue();
            if (changedInstance3 || value5 == empty) {
                // There are two separate references to onSnEntered, one for the scan screen and
                // one for the overlay. Each sits in its own replace group, so each has its own
                // slot.
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "onSnEntered", "onSnEntered(Ljava/lang/String;)V",
                        0, 2);
                $composer.updateRememberedValue(uiEventHandler);
                value5 = uiEventHandler;
            }
            FunctionReferenceImpl functionReference2 = (FunctionReferenceImpl) value5;
            $composer.endReplaceGroup();
            Function1 onSelect = (Function1) functionReference2;
            $composer.startReplaceGroup(2079374621);
            boolean changedInstance4 = $composer.changedInstance(flashViewModel);
            Object value6 = $composer.rememberedValue();
            if (changedInstance4 || value6 == empty) {
                FunctionReferenceAdapter functionReferenceAdapter2 = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "reselectDevice", "reselectDevice()V", 0, 6);
                $composer.updateRememberedValue(functionReferenceAdapter2);
                value6 = functionReferenceAdapter2;
            }
            FunctionReferenceImpl functionReference3 = (FunctionReferenceImpl) value6;
            $composer.endReplaceGroup();
            // The scan screen receives the reselectDevice reference and the onSnEntered reference
            // as its two callbacks.
            BleScanScreenKt.BleScanScreen(0, (Function0) functionReference3, onSelect, null, $composer);
            $composer.endNode();
            JourneyOverlays overlays = JourneyOverlays.INSTANCE;
            $composer.startReplaceGroup(-490926560);
            boolean changedInstance5 = $composer.changedInstance(flashViewModel);
            Object value7 = $composer.rememberedValue();
            if (changedInstance5 || value7 == empty) {
                UiEventHandler uiEventHandler2 = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "onSnEntered", "onSnEntered(Ljava/lang/String;)V",
                        0, 3);
                $composer.updateRememberedValue(uiEventHandler2);
                value7 = uiEventHandler2;
            }
            FunctionReferenceImpl functionReference4 = (FunctionReferenceImpl) value7;
            $composer.endReplaceGroup();
            // The overlay is emitted after the weighted box but inside the outer column. The 48
            // marks its callback field.
            overlays.deviceSelector((Function1) functionReference4, $composer, 48);
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(flashViewModel, $changed, 3));
        }
    }

    /**
     * Card at the top of the device list: a fixed title, an optional tinted authorisation panel,
     * an optional error panel with details access, and an optional reconnect button for the last
     * serial.
     */
    public static final void deviceCard(AuthorizationUi connectionState, String errorMessage, String deviceName,
            Function0 onRetryConnect, String errorDetails, Function0 onShowDetails, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onRetryConnect, "onRetryConnect");
        $composer.startRestartGroup(-1920389721);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(connectionState) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(errorMessage) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changed(deviceName) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changedInstance(onRetryConnect) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.changed(errorDetails) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $changed2 |= $composer.changedInstance(onShowDetails) ? 131072 : 65536;
        }
        if (($changed2 & 74899) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            float f = 16;
            // The card is padded by 16 on three sides and 8 on the fourth. Its children are spaced
            // 12 apart.
            Modifier modifierH = Modifiers.padding(fillElement, f, f, f, 8);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12), Alignment.Companion.getStart(), $composer, 6);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierH);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, columnPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD);
            BasicText.text("\u9009\u62e9\u8f66\u8f86", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getDisplaySmall(), $composer, 6, 0, 65534);
            $composer.startReplaceGroup(2097852781);
            // The authorisation panel appears only for non-null state. It uses a 0.08 variant of
            // primary as background, primary for content, and a 10-radius shape.
            if (connectionState != null) {
                long primary = ThemeTokens.primary;
                long background = Shapes.copy(primary, 0.08F);
                Surfaces.surface(fillElement, Shapes.rounded(10), background, primary, 0.0F, 0.0F, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(211021486, true, new AuthScreenContent(1, connectionState), $composer, 54), $composer, 12586374, 112);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(2097887475);
            // The error panel uses the scheme's errorContainer and onErrorContainer colours and
            // the small theme shape. Its content receives the message, the details text and the
            // show-details callback.
            if (errorMessage != null) {
                CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                long containerColor = SchemeColors.errorContainer(((ColorScheme) $composer.consume(localColors)));
                long contentColor = SchemeColors.onErrorContainer(((ColorScheme) $composer.consume(localColors)));
                Surfaces.surface(fillElement, ((androidx.compose.material3.Shapes) $composer.consume(ShapesKt.getLocalShapes())).getSmall(), containerColor, contentColor, 0.0F, 0.0F, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1226109453, true, new AuthButtonContent(errorMessage, errorDetails, onShowDetails), $composer, 54),
                        $composer, 12582918, 112);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(2097924708);
            // The reconnect button appears only when a serial is known, labelled with a fixed
            // prefix plus that serial. >> 6 & 0x70 moves onRetryConnect's field into the button's
            // second field.
            if (deviceName != null) {
                ActionButtons.button("\u91cd\u65b0\u8fde\u63a5\u8f66\u8f86 ".concat(deviceName), onRetryConnect, null, false, false,
                        $composer, $changed2 >> 6 & 0x70, 28);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeviceCardRestartLambda(connectionState, errorMessage, deviceName, onRetryConnect, errorDetails,
                    onShowDetails, $changed));
        }
    }

    /**
     * Diagnostics dialog. It shows the given details followed by device manufacturer, model,
     * Android release, API level and a fixed app label, with actions built from the context, that
     * text and onDismiss.
     */
    public static final void deviceInfoDialog(String details, Function0 onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(-125877856);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(details) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if (($changed2 & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            $composer.startReplaceGroup(-940543960);
            // The text is rebuilt only when details is different (field value 4). The Build values
            // do not change while the process runs, so details is the only input that can change.
            boolean changed = ($changed2 & 14) == 4;
            Object value = $composer.rememberedValue();
            if (changed || value == Composer.Companion.getEmpty()) {
                // Build.MANUFACTURER and Build.MODEL are joined with a space, and the release
                // string and SDK_INT are appended on a separate line after the details.
                value = details + "\n\u673a\u578b\uff1a" + Build.MANUFACTURER + " " + Build.MODEL
                        + "\n\u7cfb\u7edf\uff1aAndroid " + Build.VERSION.RELEASE + "\uff08API " + Build.VERSION.SDK_INT
                        + "\uff09\nApp\uff1a26.08.28--02\uff0827\uff09";
                Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                $composer.updateRememberedValue(value);
            }
            String systemInfo = (String) value;
            $composer.endReplaceGroup();
            // >> 3 & 0xe moves onDismiss's field into the dialog's first field, its dismiss
            // request. The remaining lambdas each keep their own key.
            Dialogs.alertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(658658280, true, new AuthButtonContent(context, systemInfo, onDismiss), $composer, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-47938326, true, new FirmwareScreenLambda(onDismiss, 0), $composer, 54), null, JourneyComposables.diagnosticsTitle,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1039650413, true, new MessageContent(systemInfo, 1), $composer, 54), null, 0L, 0L, 0L, 0L, 0.0F, null,
                    $composer, $changed2 >> 3 & 0xe | 0x1b0c30, 0, 16276);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SessionRecompose($changed, 2, details, onDismiss));
        }
    }

    /**
     * Small tag chip for a firmware type or version. Its colours and border depend on whether the
     * item is selectable and which field it shows.
     */
    public static final void firmwareTag(String versionText, FirmwareField field, boolean selected, Composer $composer,
            int $changed) {
        $composer.startRestartGroup(-2124552726);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(versionText) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(field) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changed(selected) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            FirmwareField firmwareType = FirmwareField.FirmwareType;
            // Example: unselected gives secondary content; a selected type tag gives primary
            // content; a selected version tag gives the text colour.
            long contentColor = !selected ? ThemeTokens.secondary : field == firmwareType ? ThemeTokens.primary : ThemeTokens.text;
            long background;
            if (!selected) {
                $composer.startReplaceGroup(-50855488);
                background = SchemeColors.surfaceVariant(((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())));
                $composer.endReplaceGroup();
            } else if (field == firmwareType) {
                $composer.startReplaceGroup(-50853148);
                $composer.endReplaceGroup();
                background = Shapes.copy(ThemeTokens.primary, 0.1F);
            } else {
                $composer.startReplaceGroup(-50851200);
                background = SchemeColors.surfaceVariant(((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())));
                $composer.endReplaceGroup();
            }
            RoundedCornerShape shape = Shapes.rounded(7);
            BorderStroke border;
            // Only a selected type tag gets a 1-width border in a 0.45 primary variant; every
            // other case has none.
            if (field == firmwareType && selected) {
                long borderColor = Shapes.copy(ThemeTokens.primary, 0.45F);
                border = Shapes.border(1, VectorBuilder.solid(borderColor));
            } else {
                border = null;
            }
            // The tag has no modifier and a 7-radius shape. Its content comes from StatusContent,
            // built from the field and the text.
            Surfaces.surface(null, shape, background, contentColor, 0.0F, 0.0F, border,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1122757073, true, new StatusContent(field, 2, versionText), $composer, 54), $composer, 12582912, 49);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRestartLambda(versionText, field, selected, $changed));
        }
    }

    /**
     * Firmware selection page. It passes the loading flag, error, catalogue, reload and select
     * callbacks, the enabled flag and the cancel callback into AuthStepScaffold inside
     * pageContainer.
     */
    public static final void firmwareSelectionSheet(boolean loading, String error, FirmwareCatalog catalog,
            Function0 onReload, Function1 onSelect, boolean enabled, Function0 onCancel, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onReload, "onReload");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        $composer.startRestartGroup(1643040804);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(loading) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(error) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(catalog) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changedInstance(onReload) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $changed2 |= $composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $changed2 |= $composer.changed(enabled) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $changed2 |= $composer.changedInstance(onCancel) ? 1048576 : 524288;
        }
        // 599187 adds 524288, the seventh field's low bit, to the six-field mask 74899. The page
        // skips only when all seven arguments are same.
        if (($changed2 & 599187) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            pageContainer(ComposableLambdaKt.rememberComposableLambda(-1933601531, true, new AuthStepScaffold(loading, catalog, error, onReload, onSelect, enabled,
                    onCancel), $composer, 54), $composer, 6);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FirmwareSheetRestartLambda(loading, error, catalog, onReload, onSelect, enabled, onCancel, $changed));
        }
    }

    /**
     * One section of the firmware list for a single kind. It shows a header with the remaining
     * count, warnings for an exhausted quota or an empty list, then the matching items separated
     * by dividers.
     */
    public static final void firmwareKindSection(FirmwareCatalog catalog, OtaKind kind, Function1 onSelect,
            Composer $composer, int $changed) {
        $composer.startRestartGroup(1976835136);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(catalog) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(kind) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(onSelect) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // getClass() dereferences catalog, so a null catalogue fails here with
            // NullPointerException before any node is created.
            catalog.getClass();
            int remainingCount;
            // The quota is taken per kind: ordinal 0 reads flashRemaining and ordinal 1 reads
            // restoreRemaining. Any other ordinal throws.
            switch (kind.ordinal()) {
                case 0:
                    remainingCount = catalog.flashRemaining;
                    break;
                case 1:
                    remainingCount = catalog.restoreRemaining;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A plain filter that keeps the catalogue order for items whose kind matches. An empty
            // result triggers the empty-list message below.
            ArrayList list = new ArrayList<>();
            for (Object element : catalog.items) {
                if (((FirmwareChoice) element).kind == kind) {
                    list.add(element);
                }
            }
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(8);
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), $composer, 6);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, fillElement);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, $composer, modifierD);
            // The header row places the kind title and the counter at opposite ends using
            // SpaceBetween.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), $composer, 54);
            int rowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, fillElement);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, rowPolicy);
            Updater.set(setLocalMap, $composer, rowLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKeyHash)) {
                ComposeHelper.updateGroupKey(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, modifierD2);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle titleMedium = ((Typography) $composer.consume(localTypography)).getTitleMedium();
            BasicText.text(kind.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                    $composer, 0, 0, 65534);
            // The counter is a fixed prefix, the number and a fixed suffix. A negative count is
            // printed as it is.
            String counterText = ComposeHelper.numberText(remainingCount, "\u5269\u4f59 ", " \u6b21");
            TextStyle bodySmall = ((Typography) $composer.consume(localTypography)).getBodySmall();
            $composer.startReplaceGroup(-1008787117);
            // A positive quota uses the primary colour; zero or a negative quota uses the colour
            // scheme's error colour, and adds the explanation line below.
            long counterColor = remainingCount > 0 ? ThemeTokens.primary : SchemeColors.error((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme()));
            $composer.endReplaceGroup();
            BasicText.text(counterText, null, counterColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodySmall, $composer, 0, 0, 65530);
            $composer.endNode();
            $composer.startReplaceGroup(2043132022);
            // The explanation line appears for zero and for negative counts alike, matching the
            // error colour test above.
            if (remainingCount <= 0) {
                TextStyle bodySmall2 = ((Typography) $composer.consume(localTypography)).getBodySmall();
                BasicText.text("\u8be5\u7c7b\u578b\u5269\u4f59\u6b21\u6570\u4e3a 0\uff0c\u65e0\u6cd5\u9009\u62e9\u3002", null,
                        ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall2,
                        $composer, 390, 0, 65530);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(2043138671);
            if (list.isEmpty()) {
                TextStyle bodySmall3 = ((Typography) $composer.consume(localTypography)).getBodySmall();
                BasicText.text("\u6682\u65e0\u53ef\u7528\u56fa\u4ef6\u3002", null, ThemeTokens.secondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodySmall3, $composer, 390, 0, 65530);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(2043143465);
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                FirmwareChoice choice = (FirmwareChoice) element;
                // Every item in the section shares one enabled flag, so a quota of 0 disables them
                // all at once.
                boolean enabled = remainingCount > 0;
                $composer.startReplaceGroup(-1008769316);
                // 896 masks onSelect's field, and 256 there means it changed. The per-item
                // callback is rebuilt when onSelect changes or when this choice differs by equals.
                boolean changedInstance = ($changed2 & 896) == 256 | $composer.changed(choice);
                Object value = $composer.rememberedValue();
                if (changedInstance || value == Composer.Companion.getEmpty()) {
                    value = new TaskAction(onSelect, 2, choice);
                    $composer.updateRememberedValue(value);
                }
                Function0 onSelectChoice = (Function0) value;
                $composer.endReplaceGroup();
                firmwareItem(choice, enabled, onSelectChoice, $composer, 0);
                $composer.startReplaceGroup(2043147423);
                // No divider is drawn after the last item. getLastIndex(list) is the last index.
                if (index != CollectionsKt.getLastIndex(list)) {
                    long divider = ThemeTokens.divider;
                    // The divider is indented on one side by the padding call with mask 14. 390
                    // fixes its constant arguments.
                    ActionButton.divider(Modifiers.paddingDefault(Modifier.Companion, 2, 0.0F, 0.0F, 0.0F, 14), 0.0F, divider,
                            $composer, 390, 2);
                }
                $composer.endReplaceGroup();
                index = nextIndex;
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThreeArgumentRestartLambda(catalog, kind, onSelect, $changed, 1));
        }
    }

    /**
     * One firmware entry. It is a clickable column with the title, an optional two-line
     * description and a row of tags, dimmed and not clickable when disabled.
     */
    public static final void firmwareItem(FirmwareChoice choice, boolean enabled, Function0 onClick, Composer $composer,
            int $changed) {
        $composer.startRestartGroup(-673462593);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(choice) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // clickable receives enabled, so a disabled item ignores taps while its layout stays
            // the same.
            Modifier modifierA = Modifiers.paddingDefault(Modifiers.clickable(fillElement,
                    enabled, null, null, onClick), 0.0F, 12, 1);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierA);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, $composer, modifierD);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, $composer, 54);
            int rowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, fillElement);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, rowPolicy);
            Updater.set(setLocalMap, $composer, rowLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKeyHash)) {
                ComposeHelper.updateGroupKey(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, modifierD2);
            String name = choice.name;
            // An empty name falls back to displayVersion(). Example: name "" and a version choice
            // show the version as the title.
            String title = name.length() == 0 ? choice.displayVersion() : name;
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle bodyLarge = ((Typography) $composer.consume(localTypography)).getBodyLarge();
            long color = enabled ? ThemeTokens.text : ThemeTokens.secondary;
            // The title takes the row's remaining width through weight 1 and is limited to one
            // line.
            BasicText.text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    bodyLarge, $composer, 0, 3120, 55288);
            $composer.endNode();
            $composer.startReplaceGroup(-721609942);
            // The description is drawn only when it is non-empty, in secondary colour with up to
            // two lines.
            if (choice.description.length() > 0) {
                TextStyle bodySmall = ((Typography) $composer.consume(localTypography)).getBodySmall();
                long secondary = ThemeTokens.secondary;
                BasicText.text(choice.description, null, secondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        bodySmall, $composer, 384, 3120, 55290);
            }
            $composer.endReplaceGroup();
            float gap = 8;
            Modifier modifierI = Modifiers.paddingDefault(modifier, 0.0F, gap, 0.0F, 0.0F, 13);
            MeasurePolicy tagsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(gap), centerVertically, $composer, 54);
            int tagsKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap tagsLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD3 = ComposedModifierKt.materializeModifier($composer, modifierI);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, tagsPolicy);
            Updater.set(setLocalMap, $composer, tagsLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), tagsKeyHash)) {
                ComposeHelper.updateGroupKey(tagsKeyHash, $composer, tagsKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, modifierD3);
            String firmwareType = choice.fwType;
            // A null or blank fwType becomes null, so whitespace-only types show no tag.
            if (firmwareType == null || StringsKt.isBlank(firmwareType)) {
                firmwareType = null;
            }
            $composer.startReplaceGroup(1546970295);
            if (firmwareType != null) {
                // << 3 & 0x380 moves enabled's field (bits 4–6) into firmwareTag's third field,
                // selected. 0x30 marks the enum constant as unchanging.
                firmwareTag(firmwareType, FirmwareField.FirmwareType, enabled, $composer, $changed2 << 3 & 0x380 | 0x30);
            }
            $composer.endReplaceGroup();
            // The version tag is always drawn after the optional type tag.
            firmwareTag(choice.displayVersion(), FirmwareField.Version, enabled, $composer, $changed2 << 3 & 0x380 | 0x30);
            $composer.endNode();
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRestartLambda(choice, enabled, onClick, $changed, 0));
        }
    }

    /**
     * Firmware step wrapper. It reads the busy flag, error and catalogue from state, builds reload
     * and select references, and forwards enabled and the connected-click callback.
     */
    public static final void firmwareStep(FlashViewModel flashViewModel, boolean enabled, Function0 onConnectedClick,
            Composer $composer, int $changed) {
        $composer.startRestartGroup(-1319409651);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(flashViewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(onConnectedClick) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            JourneyUiState state = flashViewModel.getState();
            boolean loading = state.firmwareBusy;
            $composer.startReplaceGroup(87894222);
            boolean changedInstance = $composer.changedInstance(flashViewModel);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedInstance || value == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, flashViewModel, FlashViewModel.class, "loadFirmwares", "loadFirmwares()V", 0, 7);
                $composer.updateRememberedValue(functionReferenceAdapter);
                value = functionReferenceAdapter;
            }
            FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value;
            $composer.endReplaceGroup();
            Function0 onReload = (Function0) functionReference;
            $composer.startReplaceGroup(87895439);
            boolean changedInstance2 = $composer.changedInstance(flashViewModel);
            Object value2 = $composer.rememberedValue();
            if (changedInstance2 || value2 == empty) {
                // This one-argument reference names selectFirmware(FirmwareChoice) and is rebuilt
                // only for a new view model instance.
                UiEventHandler uiEventHandler = new UiEventHandler(1, flashViewModel, FlashViewModel.class, "selectFirmware",
                        "selectFirmware(Lapp/activation/FirmwareChoice;)V", 0, 4);
                $composer.updateRememberedValue(uiEventHandler);
                value2 = uiEventHandler;
            }
            FunctionReferenceImpl functionReference2 = (FunctionReferenceImpl) value2;
            $composer.endReplaceGroup();
            Function1 onSelect = (Function1) functionReference2;
            // << 12 & 0x3f0000 moves enabled (bits 4–6) and onConnectedClick (bits 7–9) into the
            // sheet's sixth and seventh fields, bits 16–21, which are its enabled and onCancel
            // parameters.
            firmwareSelectionSheet(loading, state.firmwareError, state.catalog, onReload, onSelect, enabled,
                    onConnectedClick, $composer, $changed2 << 12 & 0x3f0000);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRestartLambda(flashViewModel, enabled, onConnectedClick, $changed, 2));
        }
    }

    /**
     * Flash page. Once flashCompleted is true it shows the success content; otherwise it shows the
     * start-flash page built by StartFlashLambda inside pageContainer.
     */
    public static final void flashScreen(JourneyUiState state, Function0 onStartFlash, Function0 onFinish, Composer $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(onStartFlash, "onStartFlash");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        $composer.startRestartGroup(443121098);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(state) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changedInstance(onStartFlash) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(onFinish) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startReplaceGroup(-151044666);
            // The success branch ends its replace group and the restart group itself, then
            // returns. Both exits register a restart lambda with their own variant number.
            if (state.flashCompleted) {
                // >> 3 & 0x70 moves onFinish's field (bits 7–9) into the second field, and & 0xe
                // keeps state's field, matching flashSuccessContent's parameter order.
                flashSuccessContent(state, onFinish, $composer, $changed2 >> 3 & 0x70 | $changed2 & 0xe);
                $composer.endReplaceGroup();
                ScopeUpdateScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new FlashScreenRestartLambda(state, onStartFlash, onFinish, $changed, 0));
                }
                return;
            }
            $composer.endReplaceGroup();
            pageContainer(ComposableLambdaKt.rememberComposableLambda(560540745, true, new StartFlashLambda(state, 0, onStartFlash), $composer, 54), $composer, 6);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FlashScreenRestartLambda(state, onStartFlash, onFinish, $changed, 1));
        }
    }

    /**
     * Root of the flow. It obtains both view models, shows error, interrupt, binding and battery
     * overlays as state requires, sets back handling, and draws the step bar, connection banner,
     * current step screen and footer in a column.
     */
    public static final void journeyScreenHost(FlashViewModel flashViewModel, MaintenanceViewModel maintenanceViewModel,
            Composer $composer, int $changed) {
        $composer.startRestartGroup(-836034462);
        int $changed2;
        // Neither view model is compared with changedInstance. An uncertain field is simply set to
        // same (2 for the first, 0x10 for the second), so the body runs only on a forced or
        // non-skippable pass.
        if (($changed & 6) == 0) {
            $changed2 = $changed | 2;
        } else {
            $changed2 = $changed;
        }
        FlashViewModel viewModel;
        MaintenanceViewModel maintenance;
        if (((($changed & 0x30) == 0 ? $changed2 | 0x10 : $changed2) & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            viewModel = flashViewModel;
            maintenance = maintenanceViewModel;
        } else {
            $composer.startDefaults();
            // When bit 0 is set and the composer reports defaults still valid, the default block
            // is skipped and the passed values are used. In every other pass both view models are
            // looked up again.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                viewModel = flashViewModel;
                maintenance = maintenanceViewModel;
            } else {
                $composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 0);
                // Composing this without a ViewModelStoreOwner in scope throws
                // IllegalStateException at once.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = null; // hiltViewModel: createHiltViewModelFactory(owner) is null unless owner is a NavBackStackEntry
                $composer.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras pass them on; any other owner gets
                // empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // With no key, viewModel returns the instance already held in the owner's store
                // for this class and creates one only the first time, so repeated passes yield the
                // same object.
                ViewModel created = ViewModelKt.viewModel(FlashViewModel.class, owner, null, factory, extras, $composer, 0, 0);
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                viewModel = (FlashViewModel) created;
                $composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 0);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory2 = null; // as above
                $composer.startReplaceableGroup(1729797275);
                CreationExtras extras2 = owner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel created2 = ViewModelKt.viewModel(MaintenanceViewModel.class, owner2, null, factory2, extras2, $composer, 0, 0);
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                maintenance = (MaintenanceViewModel) created2;
            }
            $composer.endDefaults();
            JourneyUiState state = viewModel.getState();
            // connectedSn is collected for the banner below, and each new value recomposes this
            // host.
            State connectedDevice = SnapshotStateKt.collectAsState(viewModel.connectedSn, EmptyCoroutineContext.INSTANCE, $composer, 0, 0);
            $composer.startReplaceGroup(-741754229);
            boolean secureChannelError = state.secureChannelError;
            Object empty = Composer.Companion.getEmpty();
            // The error dialog is composed only while secureChannelError is true. Its dismiss
            // reference names dismissSecureChannelError().
            if (secureChannelError) {
                $composer.startReplaceGroup(-741752401);
                boolean changedInstance = $composer.changedInstance(viewModel);
                Object value = $composer.rememberedValue();
                if (changedInstance || value == empty) {
                    FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, viewModel, FlashViewModel.class, "dismissSecureChannelError",
                            "dismissSecureChannelError()V", 0, 8);
                    $composer.updateRememberedValue(functionReferenceAdapter);
                    value = functionReferenceAdapter;
                }
                FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value;
                $composer.endReplaceGroup();
                secureChannelErrorDialog((Function0) functionReference, $composer, 0);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-741750688);
            Object pendingValue = $composer.rememberedValue();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (pendingValue == empty) {
                // pendingAction starts as null and holds the interruption that the user is being
                // asked to confirm.
                pendingValue = SnapshotStateKt.mutableStateOf(null, policy);
                $composer.updateRememberedValue(pendingValue);
            }
            MutableState pendingAction = (MutableState) pendingValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-741748236);
            Object showValue = $composer.rememberedValue();
            if (showValue == empty) {
                // showMaintenance starts false and controls whether the battery screen replaces
                // the whole flow.
                showValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(showValue);
            }
            MutableState showMaintenance = (MutableState) showValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-741745903);
            boolean changed = $composer.changedInstance(state) | $composer.changedInstance(maintenance);
            Object effectValue = $composer.rememberedValue();
            if (changed || effectValue == empty) {
                effectValue = new FirmwareSelectionJob(state, maintenance, null);
                $composer.updateRememberedValue(effectValue);
            }
            Function2 effect = (Function2) effectValue;
            $composer.endReplaceGroup();
            FlowStep step = state.step;
            String deviceName = state.sn;
            // LaunchedEffect restarts its coroutine only when step or sn changes. A rebuilt effect
            // object alone does not relaunch a running effect, because LaunchedEffect keeps the
            // block it started with.
            EffectsKt.LaunchedEffect(step, deviceName, effect, $composer, 0);
            $composer.startReplaceGroup(-741742527);
            if ((Boolean) showMaintenance.getValue()) {
                // The battery screen needs a serial. With one, it replaces the rest of the host
                // and returns after closing both groups.
                if (deviceName != null) {
                    $composer.startReplaceGroup(-741738320);
                    Object closeValue = $composer.rememberedValue();
                    if (closeValue == empty) {
                        closeValue = new BooleanSetter(showMaintenance, 0);
                        $composer.updateRememberedValue(closeValue);
                    }
                    Function0 onClose = (Function0) closeValue;
                    $composer.endReplaceGroup();
                    // 384 marks onClose as unchanging, which holds because it is remembered
                    // without keys.
                    BatteryMaintenanceKt.BatteryScreen(deviceName, maintenance, onClose, $composer, 384);
                    $composer.endReplaceGroup();
                    ScopeUpdateScope scope = $composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new JourneyHostRestartLambda(viewModel, maintenance, $changed, 0));
                    }
                    return;
                }
                // Without a serial, the request is cleared by writing the state during
                // composition, which schedules another pass with the flag false.
                showMaintenance.setValue(Boolean.FALSE);
            }
            $composer.endReplaceGroup();
            // Back handling is off only on the EnterCode step, so the system default applies
            // there.
            boolean backEnabled = step != FlowStep.EnterCode;
            $composer.startReplaceGroup(-741730454);
            boolean changed2 = $composer.changedInstance(state) | $composer.changedInstance(viewModel);
            Object backValue = $composer.rememberedValue();
            if (changed2 || backValue == empty) {
                // The back callback captures the current state, the view model and pendingAction.
                // It is rebuilt when either of the first two changes, so it never acts on an old
                // state object.
                backValue = new ActionDispatcher(state, viewModel, pendingAction, 1);
                $composer.updateRememberedValue(backValue);
            }
            Function0 onBack = (Function0) backValue;
            $composer.endReplaceGroup();
            BackHandlerKt.BackHandler(backEnabled, onBack, $composer, 0, 0);
            AuthorizationAction action = (AuthorizationAction) pendingAction.getValue();
            $composer.startReplaceGroup(-741705855);
            // A non-null pendingAction shows interruptDialog. Its cancel and confirm callbacks are
            // both built around pendingAction.
            if (action != null) {
                $composer.startReplaceGroup(1423968422);
                Object cancelValue = $composer.rememberedValue();
                if (cancelValue == empty) {
                    cancelValue = new BooleanSetter(pendingAction, 3);
                    $composer.updateRememberedValue(cancelValue);
                }
                Function0 onCancel = (Function0) cancelValue;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(1423970209);
                // The confirm callback is rebuilt when the action differs by equals or when the
                // view model instance changes.
                boolean changed3 = $composer.changed(action) | $composer.changedInstance(viewModel);
                Object confirmValue = $composer.rememberedValue();
                if (changed3 || confirmValue == empty) {
                    confirmValue = new ActionDispatcher(action, viewModel, pendingAction, 2);
                    $composer.updateRememberedValue(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                $composer.endReplaceGroup();
                // 48 marks onCancel as unchanging, since it is remembered without keys.
                interruptDialog(action, onCancel, onConfirm, $composer, 48);
            }
            $composer.endReplaceGroup();
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, columnPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD);
            EnumEntries entries = FlowStep.ENTRIES;
            // The list is presized to the entry count, and labels are added in enum order so they
            // line up with step.index.
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                labels.add(((FlowStep) iterator.next()).label);
            }
            int currentIndex = step.index;
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The step bar sits at the top with 12 and 20 padding, ahead of the banner and
            // divider.
            ActionButtons.stepBar(labels, currentIndex, Modifiers.padding(fillElement, 12, 20), $composer, 384);
            String connectedName = (String) connectedDevice.getValue();
            $composer.startReplaceGroup(1423999473);
            if (connectedName != null) {
                connectedBanner(connectedName, $composer, 0);
            }
            $composer.endReplaceGroup();
            ActionButton.divider(null, 0.0F, ThemeTokens.divider, $composer, 384, 3);
            // The step screen box takes weight 1, so the step bar, banner and footer keep their
            // natural heights.
            Modifier modifierA = ColumnScopeInstance.INSTANCE.weight(fillElement, 1.0F, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, modifierA);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor2 = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor2);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, boxLocalMap);
            Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKeyHash)) {
                ComposeHelper.updateGroupKey(boxKeyHash, $composer, boxKeyHash, setKeyHash2);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD2);
            // The step screen is chosen by step ordinal (code entry, Bluetooth, firmware, risk,
            // flash). Each branch has its own group key, so switching steps discards the old
            // branch's slots.
            switch (step.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(140550140);
                    codeStep(viewModel, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 1:
                    $composer.startReplaceGroup(140551873);
                    stateContent(viewModel, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 2: {
                    $composer.startReplaceGroup(140554094);
                    // The maintenance view model's ready flag becomes firmwareStep's enabled
                    // argument. Its open callback is remembered once without keys.
                    boolean ready = maintenance.getState().ready;
                    $composer.startReplaceGroup(140558477);
                    Object openValue = $composer.rememberedValue();
                    if (openValue == empty) {
                        openValue = new BooleanSetter(showMaintenance, 4);
                        $composer.updateRememberedValue(openValue);
                    }
                    Function0 onOpen = (Function0) openValue;
                    $composer.endReplaceGroup();
                    // 384 marks onOpen as unchanging for firmwareStep's third field.
                    firmwareStep(viewModel, ready, onOpen, $composer, 384);
                    $composer.endReplaceGroup();
                    break;
                }
                case 3:
                    $composer.startReplaceGroup(140561404);
                    riskStep(viewModel, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 4:
                    $composer.startReplaceGroup(140563005);
                    flashStep(viewModel, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                default:
                    $composer.startReplaceGroup(140548759);
                    $composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            $composer.startReplaceGroup(140566563);
            AuthorizationStep binding = AuthorizationStep.Binding;
            // During the binding phase a fixed dialog is drawn over the step screen. A second back
            // handler is composed after the host's handler, and the back dispatcher gives the most
            // recently added enabled callback priority.
            if (state.bluetoothPhase == binding) {
                $composer.startReplaceGroup(140569874);
                Object dismissValue = $composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new NoOpAction(0);
                    $composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismissRequest = (Function0) dismissValue;
                $composer.endReplaceGroup();
                Dialogs.alertDialog(onDismissRequest, JourneyComposables.bindingButton, null, null, null, JourneyComposables.bindingTitle,
                        JourneyComposables.bindingText, null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, 1769526, 0, 16284);
                $composer.startReplaceGroup(140580716);
                Object blockValue = $composer.rememberedValue();
                if (blockValue == empty) {
                    blockValue = new NoOpAction(0);
                    $composer.updateRememberedValue(blockValue);
                }
                Function0 blockBack = (Function0) blockValue;
                $composer.endReplaceGroup();
                // Swallow back presses while the vehicle is being bound.
                BackHandlerKt.BackHandler(true, blockBack, $composer, 54, 0);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            // The footer is emitted after the weighted box closes, so it stays pinned below the
            // step screen.
            JourneyOverlays.INSTANCE.footer(fillElement, $composer, 54);
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new JourneyHostRestartLambda(viewModel, maintenance, $changed, 1));
        }
    }

    /**
     * Flash step wrapper. It keeps the screen awake while a flash is busy and passes state with
     * startFlash and backFromFlash references to flashScreen.
     */
    public static final void flashStep(FlashViewModel viewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1430715202);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(viewModel) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            JourneyUiState state = viewModel.getState();
            $composer.startReplaceGroup(1481131089);
            // keepScreenOn is composed only while flashBusy is true. When the flag clears it
            // leaves composition, and its DisposableEffect runs its disposal.
            if (state.flashBusy) {
                keepScreenOn(0, $composer);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1481134324);
            boolean changedInstance = $composer.changedInstance(viewModel);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedInstance || value == empty) {
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, viewModel, FlashViewModel.class, "startFlash", "startFlash()V", 0, 9);
                $composer.updateRememberedValue(functionReferenceAdapter);
                value = functionReferenceAdapter;
            }
            FunctionReferenceImpl functionReference = (FunctionReferenceImpl) value;
            $composer.endReplaceGroup();
            Function0 onStartFlash = (Function0) functionReference;
            $composer.startReplaceGroup(1481135447);
            boolean changedInstance2 = $composer.changedInstance(viewModel);
            Object value2 = $composer.rememberedValue();
            if (changedInstance2 || value2 == empty) {
                // The finish callback names backFromFlash(); flashScreen gives it to the success
                // page's button.
                FunctionReferenceAdapter functionReferenceAdapter2 = new FunctionReferenceAdapter(0, viewModel, FlashViewModel.class, "backFromFlash", "backFromFlash()V", 0, 10);
                $composer.updateRememberedValue(functionReferenceAdapter2);
                value2 = functionReferenceAdapter2;
            }
            FunctionReferenceImpl functionReference2 = (FunctionReferenceImpl) value2;
            $composer.endReplaceGroup();
            flashScreen(state, onStartFlash, (Function0) functionReference2, $composer, 0);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepCallback(viewModel, $changed, 2));
        }
    }

    /**
     * Success page. A primary circle with a white check mark pops in by scaling, followed by fixed
     * title and message lines, the total time, and a finish button.
     */
    public static final void flashSuccessContent(JourneyUiState state, Function0 onFinish, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1143947427);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changedInstance(state) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changedInstance(onFinish) ? 32 : 16;
        }
        if (($changed2 & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startReplaceGroup(-653455803);
            boolean succeeded = state.flashCompleted;
            // The flag is recreated as false whenever flashCompleted changes, so each change
            // starts from the smaller target scale before the keyed effect runs again.
            boolean changed = $composer.changed(succeeded);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || value == empty) {
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(value);
            }
            MutableState appeared = (MutableState) value;
            $composer.endReplaceGroup();
            Boolean key = succeeded;
            $composer.startReplaceGroup(-653452894);
            boolean changedInstance = $composer.changed(appeared);
            Object value2 = $composer.rememberedValue();
            if (changedInstance || value2 == empty) {
                value2 = new EnableStateJob(appeared, null);
                $composer.updateRememberedValue(value2);
            }
            Function2 effect = (Function2) value2;
            $composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(key, effect, $composer, 0);
            // The target scale is 1.0 once appeared is true and 0.72 before that.
            // animateValueAsState moves toward the target over 420 ms with fast-out-slow-in
            // easing.
            float targetScale = ((Boolean) appeared.getValue()).booleanValue() ? 1.0F : 0.72F;
            AnimationSpec animationSpec = AnimationSpecKt.tween(420, 0, EasingKt.getFastOutSlowInEasing());
            // A tween never equals the default spring, so the else branch runs here. The spring
            // branch replaces only that default spring with one using the 0.01 visibility
            // threshold.
            if (animationSpec.equals(AnimationSpecKt.spring(1.0F, 1500.0F, null))) {
                $composer.startReplaceGroup(1125598679);
                boolean thresholdChanged = $composer.changed(0.01F);
                Object value3 = $composer.rememberedValue();
                if (thresholdChanged || value3 == empty) {
                    value3 = AnimationSpecKt.spring(1.0F, 1500.0F, Float.valueOf(0.01F));
                    $composer.updateRememberedValue(value3);
                }
                SpringSpec spring = (SpringSpec) value3;
                $composer.endReplaceGroup();
                animationSpec = spring;
            } else {
                $composer.startReplaceGroup(1125708605);
                $composer.endReplaceGroup();
            }
            // 0.01 is the visibility threshold, below which the animation counts as settled. The
            // label names the animation for tooling.
            State scale = AnimateAsStateKt.animateValueAsState(Float.valueOf(targetScale), VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), animationSpec, Float.valueOf(0.01F), "update-success-scale", null, $composer, 24576, 0);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierE = Modifiers.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 24);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierE);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, $composer, modifierD);
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 0.7F, true), $composer, 0);
            Modifier modifierH = Modifiers.size(modifier, 116);
            $composer.startReplaceGroup(1736385162);
            // The layer block is keyed on the scale State object, not its value. The same block
            // therefore stays in place while animation frames change the value.
            boolean scaleChanged = $composer.changed(scale);
            Object value4 = $composer.rememberedValue();
            if (scaleChanged || value4 == empty) {
                value4 = new BoundLambda(2, scale);
                $composer.updateRememberedValue(value4);
            }
            Function1 layerBlock = (Function1) value4;
            $composer.endReplaceGroup();
            Modifier scaledModifier = GraphicsLayerModifierKt.graphicsLayer(modifierH, layerBlock);
            long primary = ThemeTokens.primary;
            // The circle is 116 in size, scaled by the graphics layer, and filled with primary.
            // The check mark is centred inside it.
            Modifier circleModifier = Modifiers.background(scaledModifier, primary, RoundedCornerShapeKt.getCircleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier($composer, circleModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, boxPolicy);
            Updater.set(setLocalMap, $composer, boxLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKeyHash)) {
                ComposeHelper.updateGroupKey(boxKeyHash, $composer, boxKeyHash, setKeyHash);
            }
            Updater.set(setModifier, $composer, modifierD2);
            // Lazily build and cache the check-mark vector.
            ImageVector checkIcon = checkIconCache;
            if (checkIcon == null) {
                ImageVector.Builder builder = VectorBuilder.builder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F);
                int defaultFillType = VectorKt.getDefaultFillType();
                SolidColor fill = VectorBuilder.solid(ColorKt.Color(0xFF000000L));
                // The path is drawn in a 24 by 24 viewport: it starts at (9, 16.17), goes to
                // (4.83, 12), steps back by (-1.42, 1.41), reaches (9, 19) and (21, 7), then
                // closes after a (-1.41, -1.41) step.
                ArrayList path = new ArrayList<>(32);
                path.add(new PathNode.MoveTo(9.0F, 16.17F));
                path.add(new PathNode.LineTo(4.83F, 12.0F));
                path.add(new PathNode.RelativeLineTo(-1.42F, 1.41F));
                path.add(new PathNode.LineTo(9.0F, 19.0F));
                path.add(new PathNode.LineTo(21.0F, 7.0F));
                path.add(new PathNode.RelativeLineTo(-1.41F, -1.41F));
                path.add(PathNode.Close.INSTANCE);
                VectorBuilder.addPath(builder, path, fill);
                checkIcon = builder.build();
                checkIconCache = checkIcon;
            }
            long white = ColorKt.Color(0xFFFFFFFFL);
            // The icon is tinted white at size 68, so the black fill in the cached vector is not
            // what appears.
            Icon.icon(checkIcon, null, Modifiers.size(modifier, 68), white, $composer, 3504, 0);
            $composer.endNode();
            SpacerKt.Spacer(Modifiers.height(modifier, 32), $composer, 0);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) $composer.consume(localTypography)).getDisplaySmall();
            BasicText.text("\u66f4\u65b0\u5b8c\u6210", null, primary, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, TextFields.textAlign(3), 0L, 0,
                    false, 0, 0, null, titleStyle, $composer, 196998, 0, 64986);
            SpacerKt.Spacer(Modifiers.height(modifier, 10), $composer, 0);
            TextStyle bodyMedium = ((Typography) $composer.consume(localTypography)).getBodyMedium();
            long secondary = ThemeTokens.secondary;
            BasicText.text("\u8bf7\u7b49\u5f85\u8f66\u8f86\u5b8c\u6210\u91cd\u542f\u3002", null, secondary, 0L, null, null, null, 0L,
                    null, TextFields.textAlign(3), 0L, 0, false, 0, 0, null, bodyMedium, $composer, 390, 0, 65018);
            SpacerKt.Spacer(Modifiers.height(modifier, 14), $composer, 0);
            // Elapsed seconds are cast to int. Example: 125 gives minutes 2 and remainder 5,
            // printed as 2, the minute suffix, 5 and the second suffix; 45 prints only 45 and the
            // second suffix.
            int seconds = (int) state.flashElapsedSec;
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
            BasicText.text(ComposeHelper.concat("\u603b\u7528\u65f6 ", duration.append(seconds).append("\u79d2").toString()), null, secondary, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(localTypography)).getBodySmall(),
                    $composer, 384, 0, 65530);
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), $composer, 0);
            // & 0x70 keeps onFinish's field in the button's second field, and 6 marks the literal
            // label as unchanging.
            ActionButtons.button("\u5b8c\u6210", onFinish, null, false, false, $composer, $changed2 & 0x70 | 6, 28);
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SessionRecompose($changed, 1, state, onFinish));
        }
    }

    /**
     * Confirmation dialog for leaving mid-flow. It chooses title, message and confirm label by
     * action, omits the cancel button for FlashLocked, and keeps the dialog's own dismiss request
     * separate.
     */
    public static final void interruptDialog(AuthorizationAction action, Function0 onCancel, Function0 onConfirm,
            Composer $composer, int $changed) {
        $composer.startRestartGroup(1496668850);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(action) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changedInstance(onCancel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(onConfirm) ? 256 : 128;
        }
        if (($changed2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String title;
            String message;
            String confirmLabel;
            // Three fixed texts per action ordinal; any other ordinal throws
            // NoWhenBranchMatchedException.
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
                    throw new NoWhenBranchMatchedException();
            }
            $composer.startReplaceGroup(-1445252494);
            // FlashLocked gets a null dismiss slot, so the only button there is the confirm
            // content.
            ComposableLambda dismissButton = action == AuthorizationAction.FlashLocked ? null
                    : ComposableLambdaKt.rememberComposableLambda(66867173, true, new FirmwareScreenLambda(onCancel, 1), $composer, 54);
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1445264101);
            Object value = $composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = new NoOpAction(0);
                $composer.updateRememberedValue(value);
            }
            Function0 onDismiss = (Function0) value;
            $composer.endReplaceGroup();
            // The confirm content receives the action, both callbacks and the confirm label. The
            // title and message are wrapped in MessageContent with their own lambda keys.
            Dialogs.alertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(622605050, true, new AuthorizationActionContent(action, onCancel, onConfirm, confirmLabel), $composer, 54),
                    null, (Function2) dismissButton, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-874455042, true, new MessageContent(title, 2), $composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1972505407, true, new MessageContent(message, 3), $composer, 54), null, 0L, 0L, 0L, 0L, 0.0F, null,
                    $composer, 1769526, 0, 16276);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThreeArgumentRestartLambda(action, onCancel, onConfirm, $changed, 0));
        }
    }

    /**
     * Keeps a DisposableEffect alive while this is composed. The effect is keyed on the current
     * View and built from it, so a different View disposes the old effect and starts a new one.
     */
    public static final void keepScreenOn(int $changed, Composer $composer) {
        $composer.startRestartGroup(1180986779);
        // With no parameters, $changed 0 in a skippable pass means nothing can have changed, so
        // the effect is left in place.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            View view = (View) $composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            $composer.startReplaceGroup(530583969);
            boolean changedInstance = $composer.changedInstance(view);
            Object value = $composer.rememberedValue();
            if (changedInstance || value == Composer.Companion.getEmpty()) {
                value = new BoundLambda(1, view);
                $composer.updateRememberedValue(value);
            }
            Function1 effect = (Function1) value;
            $composer.endReplaceGroup();
            EffectsKt.DisposableEffect(view, effect, $composer, 0);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new KeepScreenOnRestartLambda($changed));
        }
    }

    /**
     * Loading row: a spinner in the text colour above the given message in bodyLarge, padded by 24
     * and spaced 12.
     */
    public static final void loadingMessage(String message, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1695628003);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(message) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier modifierE = Modifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 24);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12), Alignment.Companion.getStart(), $composer, 6);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier($composer, modifierE);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, columnPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposeHelper.updateGroupKey(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifierD);
            CircularLoader.show(null, ThemeTokens.text, 0.0F, 0L, 0, $composer, 48, 29);
            BasicText.text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), $composer, $changed2 & 0xe, 0, 65534);
            $composer.endNode();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ErrorCallback($changed, 1, message));
        }
    }

    /**
     * Risk page. It keeps a countdown reset per firmware id, tracks whether the lifecycle is
     * resumed, clears the confirmation per firmware, runs the countdown effect, and passes
     * everything to RiskConfirmationScreen.
     */
    public static final void riskConfirmation(FirmwareChoice firmware, boolean riskConfirmed, Function1 onRiskConfirmedChange,
            Function0 onConfirm, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onRiskConfirmedChange, "onRiskConfirmedChange");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        $composer.startRestartGroup(-2113445151);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = $changed | ($composer.changed(firmware) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(riskConfirmed) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer.changedInstance(onRiskConfirmedChange) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changedInstance(onConfirm) ? 2048 : 1024;
        }
        if (($changed2 & 1171) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String firmwareId = firmware != null ? firmware.id : null;
            $composer.startReplaceGroup(-752864685);
            boolean idChanged = $composer.changed(firmwareId);
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (idChanged || value == empty) {
                // The countdown starts at 10 and is recreated whenever the firmware id changes,
                // including a change to or from null.
                value = SnapshotStateKt.mutableStateOf(10, policy);
                $composer.updateRememberedValue(value);
            }
            MutableState countdown = (MutableState) value;
            boolean countdownDone = false;
            $composer.endReplaceGroup();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) $composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            $composer.startReplaceGroup(-752860203);
            boolean ownerChanged = $composer.changed(lifecycleOwner);
            Object value2 = $composer.rememberedValue();
            if (ownerChanged || value2 == empty) {
                // resumed starts true only when the lifecycle is at RESUMED, since that is the
                // highest Lifecycle.State and compareTo ≥ 0 excludes every earlier state.
                value2 = SnapshotStateKt.mutableStateOf(lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0, policy);
                $composer.updateRememberedValue(value2);
            }
            MutableState resumed = (MutableState) value2;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-752854578);
            boolean changed = $composer.changed(resumed) | $composer.changedInstance(lifecycleOwner);
            Object value3 = $composer.rememberedValue();
            if (changed || value3 == empty) {
                value3 = new ScreenEffectLambda(lifecycleOwner, 0, resumed);
                $composer.updateRememberedValue(value3);
            }
            Function1 observer = (Function1) value3;
            $composer.endReplaceGroup();
            // The observer effect is keyed on the lifecycle owner, so a new owner disposes the old
            // effect and registers one built from the new owner and resumed.
            EffectsKt.DisposableEffect(lifecycleOwner, observer, $composer, 0);
            String resetKey = firmware != null ? firmware.id : null;
            $composer.startReplaceGroup(-752840736);
            boolean callbackChanged = ($changed2 & 896) == 256;
            Object value4 = $composer.rememberedValue();
            if (callbackChanged || value4 == empty) {
                value4 = new DisableStateJob(onRiskConfirmedChange, null);
                $composer.updateRememberedValue(value4);
            }
            Function2 resetEffect = (Function2) value4;
            $composer.endReplaceGroup();
            // Keyed on the firmware id, so it runs once per selected firmware. Rebuilding the job
            // for a new callback does not relaunch it unless the id also changes.
            EffectsKt.LaunchedEffect(resetKey, resetEffect, $composer, 0);
            String countdownKey = firmware != null ? firmware.id : null;
            Boolean isResumed = (Boolean) resumed.getValue();
            // getClass() dereferences the boxed flag, so a null resumed value fails here with
            // NullPointerException.
            isResumed.getClass();
            $composer.startReplaceGroup(-752837689);
            boolean changed2 = $composer.changed(resumed) | $composer.changed(countdown) | $composer.changedInstance(lifecycleOwner);
            Object value5 = $composer.rememberedValue();
            if (changed2 || value5 == empty) {
                value5 = new CountdownLoop(lifecycleOwner, resumed, countdown, null);
                $composer.updateRememberedValue(value5);
            }
            Function2 countdownEffect = (Function2) value5;
            $composer.endReplaceGroup();
            // The countdown effect restarts whenever the firmware id or the resumed flag changes.
            // Pausing and resuming therefore relaunch it with the countdown state kept as it was.
            EffectsKt.LaunchedEffect(countdownKey, isResumed, countdownEffect, $composer, 0);
            // finished is true only when the countdown reads exactly 0. Example: readings of 10
            // down to 1 leave it false.
            boolean finished = readCountdown(countdown) == 0 ? true : countdownDone;
            pageContainer(ComposableLambdaKt.rememberComposableLambda(56440706, true, new RiskConfirmationScreen(firmware, riskConfirmed, finished, onRiskConfirmedChange,
                    onConfirm, countdown), $composer, 54), $composer, 6);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RiskConfirmationRestartLambda(firmware, riskConfirmed, onRiskConfirmedChange, onConfirm, $changed));
        }
    }

    /**
     * Unboxes the countdown through Number. A null value throws NullPointerException and a
     * non-numeric value throws ClassCastException.
     */
    public static final int readCountdown(MutableState countdown) {
        return ((Number) countdown.getValue()).intValue();
    }
}
