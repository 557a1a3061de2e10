package app.activation;

import app.flash.ForwardingMapper;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import composable.ComposableLambda;
import composable.ComposableLambdaKt;
import core.Unit;
import focus.ValidateCallback;
import font.FontWeightDef;
import font.TextDecoration;
import functions.Function0;
import app.function.Function1;
import app.function.Function3;
import text.edit.TextFieldValue;
import internal.Intrinsics;
import layout.Arrangements;
import layout.MeasurePolicy;
import layout.RowPolicies;
import layout.ScaffoldScope;
import layout.Spacers;
import material.ActionButton;
import material.AppColors;
import material.BasicText;
import material.CircularLoader;
import material.LocalAppColors;
import material.LocalTextStyles;
import material.TextField;
import material.TextStyles;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.SetComposeNodeAction;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocalKey;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import runtime.Updater;
import semantics.Clickable;
import app.flow2.KeyboardActions;
import app.flow2.KeyboardOptions;
import textstyle.TextStyle;
import theme.ThemeTokens;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierResolver;
import unit.TextUnitKt;
import util.ComposeHelper;
import widgets.ActionButtons;

/**
 * Holds two step screens chosen by the constructor: mode 0 is the auth code entry, mode 1 the
 * firmware choice. The state, input and onRestore fields take a different type in each mode and
 * are cast in the matching branch.
 */
public final class AuthStepScaffold implements Function3 {
    public final int mode;
    public final String message;
    public final boolean verifying;
    public final boolean showRestore;
    public final Function0 onSubmit;
    public final Object state;
    public final Object input;
    public final Function1 onRestore;

    public AuthStepScaffold(String str, boolean z, boolean z2, Function0 function0, ValidateCallback validateCallback, TextFieldValue textFieldValue, Function1 function1) {
        mode = 0;
        message = str;
        verifying = z;
        showRestore = z2;
        onSubmit = function0;
        state = validateCallback;
        input = textFieldValue;
        onRestore = function1;
    }

    public AuthStepScaffold(boolean z, FirmwareCatalog firmwareCatalog, String str, Function0 function0, Function1 function1, boolean z2, Function0 function02) {
        mode = 1;
        verifying = z;
        state = firmwareCatalog;
        message = str;
        onSubmit = function0;
        onRestore = function1;
        showRestore = z2;
        input = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
                ScaffoldScope scaffoldScope = (ScaffoldScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scaffoldScope, "$this$StepScaffold");
                // Mask 0x11 tests the changed bits of the composer argument and the forced flag;
                // 16 means nothing changed and recomposition was not forced.
                if ((intValue & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionButtons.title("授权", null, composer, 6);
                    CompositionLocalKey textStylesKey = LocalTextStyles.key;
                    TextStyle titleStyle = ((TextStyles) composer.consume(textStylesKey)).titleStyle;
                    BasicText.text("输入授权码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65534);
                    String message = this.message;
                    // A non-null message both flags the field as in error and is shown under it.
                    boolean hasError = message != null;
                    boolean verifying = this.verifying;
                    boolean editable = !verifying;
                    KeyboardOptions keyboardOptions = new KeyboardOptions(1, Boolean.FALSE, 2, 7, 112);
                    composer.startReplaceGroup(-2003852628);
                    boolean showRestore = this.showRestore;
                    // Every value the keyboard action captures is compared, so the remembered
                    // action is rebuilt whenever one of them changes; leaving one out would keep a
                    // stale value.
                    boolean changed = composer.changed(showRestore) | composer.changed(verifying);
                    Function0 onSubmitAction = this.onSubmit;
                    boolean changed2 = changed | composer.changed(onSubmitAction);
                    ValidateCallback callback = (ValidateCallback) state;
                    boolean changed3 = changed2 | composer.changedInstance(callback);
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if (changed3 || rememberedValue == empty) {
                        rememberedValue = new KeyboardSubmitAction(showRestore, verifying, onSubmitAction, callback);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 submitAction = (Function1) rememberedValue;
                    composer.endGroup(false);
                    KeyboardActions keyboardActions = new KeyboardActions(62, submitAction);
                    TextStyle authCodeStyle = new TextStyle(0L, TextUnitKt.getSp(22), FontWeightDef.medium, TextDecoration.none, TextUnitKt.getSp(2), 3, 0L, 16744281);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
                    composer.startReplaceGroup(-2003892695);
                    Function1 onValueChange = this.onRestore;
                    boolean changed4 = composer.changed(onValueChange);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed4 || rememberedValue2 == empty) {
                        rememberedValue2 = new ForwardingMapper(1, onValueChange);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 valueChangeAction = (Function1) rememberedValue2;
                    composer.endGroup(false);
                    ComposableLambda labelSlot = ComposableSlots.authCodeLabelSlot;
                    ComposableLambda sampleSlot = ComposableSlots.authCodeSampleSlot;
                    // Editing is disabled while verification runs, so the code cannot change under
                    // a pending check.
                    TextField.textField((TextFieldValue) this.input, valueChangeAction, fillElement, editable, false, authCodeStyle, labelSlot, sampleSlot, null, null, null, null, null, hasError, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, composer, 14156160, 12779520, 0);
                    composer.startReplaceGroup(-2003836341);
                    if (message != null) {
                        BasicText.text(message, null, ((AppColors) composer.consume(LocalAppColors.key)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(textStylesKey)).bodyStyle, composer, 0, 0, 65530);
                    }
                    composer.endGroup(false);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.d(modifierCompanion, 4));
                    boolean verifyingNow = this.verifying;
                    // The button label and loading state follow verifying, and it is enabled only
                    // when showRestore is true, the same gate the keyboard submit uses.
                    ActionButtons.button(verifyingNow ? "校验中…" : "校验并继续", this.onSubmit, null, this.showRestore, verifyingNow, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                ScaffoldScope scaffoldScope = (ScaffoldScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scaffoldScope, "$this$StepScaffold");
                // When the scope bits are unset, its changed state is folded in first (4 changed,
                // 2 same); mask 0x13 then allows a skip only when nothing changed and
                // recomposition was not forced.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scaffoldScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionButtons.title("选择固件", null, composer, 6);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
                    MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54);
                    int keyHash = composer.compoundKeyHash;
                    CompositionScope scope = composer.currentCompositionLocalScope();
                    Modifier modifier = ModifierResolver.resolve(composer, fillElement);
                    ComposeNode.companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeCompanion.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeCompanion.SetMeasurePolicy, composer, rowPolicy);
                    Updater.set(ComposeNodeCompanion.SetCompositionLocalMap, composer, scope);
                    SetComposeNodeAction setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHelper.updateGroupKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeNodeCompanion.SetModifier, composer, modifier);
                    CompositionLocalKey compositionLocalKey = LocalTextStyles.key;
                    TextStyle textStyle = ((TextStyles) composer.consume(compositionLocalKey)).titleStyle;
                    BasicText.text("选择固件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65534);
                    boolean verifying = this.verifying;
                    boolean enabled = !verifying;
                    composer.startReplaceGroup(677669);
                    // The semantics block depends only on verifying, so it is rebuilt only when
                    // that flag flips.
                    boolean changed = composer.changed(verifying);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ValidationToggle(verifying);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 semanticsBlock = (Function1) rememberedValue;
                    composer.endGroup(false);
                    Modifier clickable = Clickable.clickable(modifierCompanion, false, semanticsBlock);
                    ComposableLambda buttonContent = ComposableLambdaKt.composableLambda(-1259070172, new TitleContent(verifying), composer);
                    ActionButton.contentButton(this.onSubmit, clickable, enabled, null, null, buttonContent, composer, 196608);
                    // Closes the title row node; everything after it lays out below the row.
                    composer.endGroup(true);
                    FirmwareCatalog catalog = (FirmwareCatalog) this.state;
                    // The spinner shows only on the first load, while verifying with no catalog;
                    // once a catalog exists, a later refresh keeps it on screen.
                    if (verifying && catalog == null) {
                        composer.startReplaceGroup(-1479854153);
                        CircularLoader.show(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                        TextStyle bodyStyle = ((TextStyles) composer.consume(compositionLocalKey)).bodyStyle;
                        BasicText.text("正在获取固件列表…", null, ThemeTokens.mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 65530);
                        composer.endGroup(false);
                    } else {
                        String str = this.message;
                        // With no catalog after loading, the error message, if any, is shown with
                        // a retry that calls onSubmit again.
                        if (catalog == null) {
                            composer.startReplaceGroup(-1479657303);
                            composer.startReplaceGroup(1891932465);
                            if (str != null) {
                                BasicText.text(str, null, ((AppColors) composer.consume(LocalAppColors.key)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(compositionLocalKey)).bodyStyle, composer, 0, 0, 65530);
                            }
                            composer.endGroup(false);
                            ActionButtons.button("重新获取", this.onSubmit, null, false, false, composer, 6, 28);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1479376040);
                            composer.startReplaceGroup(1891940881);
                            if (str != null) {
                                BasicText.text(str, null, ((AppColors) composer.consume(LocalAppColors.key)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(compositionLocalKey)).bodyStyle, composer, 0, 0, 65530);
                            }
                            composer.endGroup(false);
                            FlashMode flashMode = FlashMode.FLASH;
                            Function1 onRestore = this.onRestore;
                            // The flash section comes first, then a divider, then the restore
                            // section, both drawn from the same catalog.
                            JourneyScreensKt.firmwareCountSection(catalog, flashMode, onRestore, composer, 48);
                            ActionButton.indicator(null, 0.0F, ThemeTokens.accentColor, composer, 384, 3);
                            JourneyScreensKt.firmwareCountSection(catalog, FlashMode.RESTORE, onRestore, composer, 48);
                            // The maintenance button appears only when showRestore is true; in
                            // this mode input holds its click handler.
                            if (this.showRestore) {
                                Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.d(modifierCompanion, 8));
                                HorizontalAlignment start = Alignments.Start;
                                HorizontalAlignElement element = new HorizontalAlignElement(start);
                                ComposableLambda maintenanceSlot = ComposableSlots.maintenanceButtonSlot;
                                ActionButton.button((Function0) this.input, element, false, null, null, null, null, null, null, maintenanceSlot, composer, 805306368, 508);
                            }
                            composer.endGroup(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
