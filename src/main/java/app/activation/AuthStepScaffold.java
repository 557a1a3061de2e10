/*
 * Fills a step scaffold's column with either the auth code entry or the firmware choice; it is
 * called with the ColumnScope, the composer and the changed flags. Mode 0 builds a title, a
 * single-line monospace text field, an optional message and a submit button. Its keyboard action
 * and value-change mapper are remembered against the flags and callbacks they capture. Mode 1
 * builds a header row with a refresh icon button, then picks a loading view, a retry view or the
 * flash and restore firmware sections, based on verifying and whether a catalog is present. Each
 * conditional part sits in its own replace group, so the slot table stays aligned when parts
 * appear or vanish.
 */
package app.activation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.TextUnitKt;
import app.flash.ForwardingMapper;
import app.ui2.ThemeTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Modifiers;
import androidx.compose.material3.ButtonKt;
import material.ActionButton;
import material.BasicText;
import material.CircularLoader;
import material.TextInputs;
import runtime.Updater;
import util.ComposeHelper;
import widgets.ActionButtons;

/**
 * Holds two step screens chosen by the constructor: mode 0 is the auth code entry, mode 1 the
 * firmware choice. The state, input and onInput fields take a different type in each mode and
 * are cast in the matching branch.
 */
public final class AuthStepScaffold implements Function3 {
    /**
     * 0 selects the auth code branch. Any other value selects the firmware branch; only the second
     * constructor sets one, namely 1.
     */
    public final int mode;
    /**
     * In mode 0 this is error text that also marks the field as in error. In mode 1 it is a
     * message shown in the secondary color above the retry button or the catalog.
     */
    public final String message;
    /**
     * While true, mode 0 locks the field and switches the button to its busy label. Mode 1
     * disables refresh and, if there is no catalog yet, shows the loader.
     */
    public final boolean verifying;
    /**
     * In mode 0 this gates both the submit button and the keyboard submit. In mode 1 it decides
     * whether the maintenance button appears.
     */
    public final boolean actionEnabled;
    /**
     * In mode 0 this is the submit action. In mode 1 it is the refresh action, used by both the
     * header icon button and the retry button.
     */
    public final Function0 onSubmit;
    public final Object state;
    public final Object input;
    /**
     * In mode 0 this is the text change handler, wrapped by a remembered ForwardingMapper. In mode
     * 1 it is the callback handed to both firmware sections.
     */
    public final Function1 onInput;

    /**
     * Mode 0 overload: the FocusManager is kept in state and the current TextFieldValue in input.
     */
    public AuthStepScaffold(String str, boolean z, boolean z2, Function0 function0, FocusManager focusManager, TextFieldValue textFieldValue, Function1 function1) {
        mode = 0;
        message = str;
        verifying = z;
        actionEnabled = z2;
        onSubmit = function0;
        state = focusManager;
        input = textFieldValue;
        onInput = function1;
    }

    /**
     * Mode 1 overload. Its argument order differs from the field order: the catalog goes to state
     * and the last Function0 goes to input.
     */
    public AuthStepScaffold(boolean z, FirmwareCatalog firmwareCatalog, String str, Function0 function0, Function1 function1, boolean z2, Function0 function02) {
        mode = 1;
        verifying = z;
        state = firmwareCatalog;
        message = str;
        onSubmit = function0;
        onInput = function1;
        actionEnabled = z2;
        input = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
                ColumnScope scaffoldScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scaffoldScope, "$this$StepScaffold");
                // This skip test ignores whether the scope changed. Mode 1, by contrast, first
                // folds changed(scaffoldScope) into the flags.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionButtons.title("授权", null, composer, 6);
                    CompositionLocal textStylesKey = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    BasicText.text("输入授权码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65534);
                    String message = this.message;
                    boolean hasError = message != null;
                    boolean verifying = this.verifying;
                    boolean editable = !verifying;
                    KeyboardOptions keyboardOptions = TextInputs.keyboardOptions(1, Boolean.FALSE, 2, 7);
                    composer.startReplaceGroup(-2003852628);
                    boolean actionEnabled = this.actionEnabled;
                    // All four captured values are change keys. If any were left out, the keyboard
                    // action would run with a stale enabled or busy flag, or with an old callback.
                    boolean changed = composer.changed(actionEnabled) | composer.changed(verifying);
                    Function0 onSubmitAction = this.onSubmit;
                    boolean changed2 = changed | composer.changed(onSubmitAction);
                    FocusManager focusManager = (FocusManager) state;
                    boolean changed3 = changed2 | composer.changedInstance(focusManager);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed3 || rememberedValue == empty) {
                        // actionEnabled is captured as codeValid, the same flag the button below
                        // uses. Keyboard submit and the button therefore agree on when submitting
                        // is allowed.
                        rememberedValue = new KeyboardSubmitAction(actionEnabled, verifying, onSubmitAction, focusManager);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 submitAction = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    KeyboardActions keyboardActions = new KeyboardActions(submitAction, null, null, null, null, null);
                    // Uses 22 sp, medium weight and a monospace family for the code characters;
                    // the remaining values go to the project helper as given.
                    TextStyle authCodeStyle = TextInputs.textStyle(TextUnitKt.getSp(22), FontWeight.Companion.getMedium(), FontFamily.Companion.getMonospace(), TextUnitKt.getSp(2), 3);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    composer.startReplaceGroup(-2003892695);
                    Function1 onValueChange = this.onInput;
                    boolean changed4 = composer.changed(onValueChange);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Rebuilt only when the onInput lambda changes, so the field keeps one stable
                    // onValueChange across ordinary recompositions.
                    if (changed4 || rememberedValue2 == empty) {
                        rememberedValue2 = new ForwardingMapper(1, onValueChange);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 valueChangeAction = (Function1) rememberedValue2;
                    composer.endReplaceGroup();
                    Function2 labelSlot = ComposableSlots.authCodeLabelSlot;
                    Function2 sampleSlot = ComposableSlots.authCodeSampleSlot;
                    // Positional material3 arguments: label and placeholder slots, enabled =
                    // editable, readOnly false, isError = hasError and singleLine true. The
                    // keyboard options and actions built above are passed too.
                    TextFieldKt.TextField((TextFieldValue) this.input, valueChangeAction, fillElement, editable, false, authCodeStyle, labelSlot, sampleSlot, null, null, null, null, null, hasError, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, composer, 14156160, 12779520, 0, 8142848);
                    composer.startReplaceGroup(-2003836341);
                    // A null message shows nothing. Any non-null text, even an empty one, is drawn
                    // here and has already marked the field as in error.
                    if (message != null) {
                        BasicText.text(message, null, ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    SpacerKt.Spacer(Modifiers.height(modifierCompanion, 4), composer, 0);
                    boolean verifyingNow = this.verifying;
                    // The button label and loading state follow verifying, and it is enabled only
                    // when actionEnabled is true, the same gate the keyboard submit uses.
                    ActionButtons.button(verifyingNow ? "校验中…" : "校验并继续", this.onSubmit, null, this.actionEnabled, verifyingNow, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scaffoldScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scaffoldScope, "$this$StepScaffold");
                // If the scope's flag bits are unset, the scope's own change state is folded in: 4
                // when changed, 2 when unchanged. Masking with 0x13 and getting 18 then lets the
                // whole column be skipped.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scaffoldScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionButtons.title("选择固件", null, composer, 6);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // SpaceBetween pushes the title to the start and the refresh button to the end
                    // of the full-width row.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillElement);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHelper.updateGroupKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
                    CompositionLocal compositionLocalKey = TypographyKt.getLocalTypography();
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    BasicText.text("选择固件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65534);
                    boolean verifying = this.verifying;
                    boolean enabled = !verifying;
                    composer.startReplaceGroup(677669);
                    boolean changed = composer.changed(verifying);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Semantics for the refresh button, rebuilt only when verifying flips, so
                        // the semantics block always sees the current busy state.
                        rememberedValue = new RefreshSemantics(verifying);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 semanticsBlock = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // With mergeDescendants false, the block adds properties to the button's node
                    // without merging its children.
                    Modifier clickable = SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock);
                    // The icon lambda is remembered under a fixed key and updated in place with
                    // the current verifying value.
                    ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(-1259070172, true, new RefreshIconContent(verifying), composer, 54);
                    // The header button calls onSubmit, the same refresh the retry button uses,
                    // and is disabled while verifying.
                    IconButtonKt.IconButton(this.onSubmit, clickable, enabled, null, null, (Function2) buttonContent, composer, 196608, 24);
                    // Closes the header row; everything below is emitted directly into the
                    // scaffold column.
                    composer.endNode();
                    FirmwareCatalog catalog = (FirmwareCatalog) this.state;
                    // Three states: verifying with no catalog shows the loader; no catalog
                    // otherwise shows the message and a retry button; a present catalog shows the
                    // sections. The sections stay up even while verifying, so a refresh keeps the
                    // old list visible.
                    if (verifying && catalog == null) {
                        composer.startReplaceGroup(-1479854153);
                        CircularLoader.show(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                        TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        BasicText.text("正在获取固件列表…", null, ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 65530);
                        composer.endReplaceGroup();
                    } else {
                        String str = this.message;
                        if (catalog == null) {
                            // The retry and catalog branches use distinct outer group keys, which
                            // keeps their slots apart when the catalog arrives or disappears.
                            composer.startReplaceGroup(-1479657303);
                            composer.startReplaceGroup(1891932465);
                            if (str != null) {
                                BasicText.text(str, null, ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65530);
                            }
                            composer.endReplaceGroup();
                            ActionButtons.button("重新获取", this.onSubmit, null, false, false, composer, 6, 28);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1479376040);
                            composer.startReplaceGroup(1891940881);
                            if (str != null) {
                                BasicText.text(str, null, ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65530);
                            }
                            composer.endReplaceGroup();
                            // Both sections get the same onInput; only the OtaKind passed in tells
                            // them apart, and a primary-colored divider separates them.
                            OtaKind flashMode = OtaKind.FLASH;
                            Function1 onInput = this.onInput;
                            JourneyScreensKt.firmwareKindSection(catalog, flashMode, onInput, composer, 48);
                            ActionButton.divider(null, 0.0F, ThemeTokens.primary, composer, 384, 3);
                            JourneyScreensKt.firmwareKindSection(catalog, OtaKind.RESTORE, onInput, composer, 48);
                            // The maintenance button appears only when actionEnabled is true; in
                            // this mode input holds its click handler.
                            if (this.actionEnabled) {
                                SpacerKt.Spacer(Modifiers.height(modifierCompanion, 8), composer, 0);
                                Alignment.Horizontal start = Alignment.Companion.getStart();
                                HorizontalAlignElement element = new HorizontalAlignElement(start);
                                Function3 maintenanceSlot = ComposableSlots.maintenanceButtonSlot;
                                // HorizontalAlignElement aligns the button to the column start
                                // instead of letting it stretch or center.
                                ButtonKt.Button((Function0) this.input, element, false, null, null, null, null, null, null, maintenanceSlot, composer, 805306368, 508);
                            }
                            // Closes the catalog branch's outer group after the optional
                            // maintenance button, so that button's presence is also tracked inside
                            // this group.
                            composer.endReplaceGroup();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
