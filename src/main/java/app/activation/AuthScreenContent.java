package app.activation;

import actions.FinishActivityAction;
import android.app.Activity;
import app.ui.ExitComposables;
import core.Unit;
import dto.PlatformDto;
import functions.Function0;
import app.function.Function2;
import icons.LocalIcons;
import internal.FunctionReference;
import internal.Intrinsics;
import layout.Arrangements;
import layout.MeasurePolicy;
import layout.RowPolicies;
import layout.Spacers;
import app.bfg.ui.CancelAction;
import app.bfg.ui.MaintenanceViewModel;
import material.ActionButton;
import material.BasicText;
import material.Icon;
import material.LocalTextStyles;
import material.TextStyles;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.SetComposeNodeAction;
import painter.Painter;
import app.session.FunctionReferenceAdapter;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionScope;
import runtime.MutableState2;
import runtime.Updater;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierResolver;
import ui.VerticalAlignment;
import util.ComposeHelper;

/**
 * One composable body per kind, chosen by the constructor: 0 shows the pending bind notice, 1 the
 * authorization summary row, 2 an exit button, 3 a cancel button, 4 a maintenance cancel button,
 * and any other value a voltage label. The type of arg must match the kind, or the cast in that
 * branch fails.
 */
public final class AuthScreenContent implements Function2 {
    public final int kind;
    public final Object arg;

    public AuthScreenContent(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags read 2 when no parameter changed; only
                // then, and only while the composer is skipping, can the whole body be skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The SN is joined between a fixed label and a warning that binding locks the
                    // code to this vehicle for good, so a null sn still renders, as the text
                    // "null".
                    BasicText.text(ComposeHelper.joinText("车辆 SN：", ((PendingBind) this.arg).sn, "\n\n绑定后本授权码将锁定至该车辆，只能用于它的刷写与还原，且不可更换。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    VerticalAlignment verticalAlignment = Alignments.CenterVertically;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier padded = androidx.compose.foundation.layout.a_2.f(modifierCompanion, 12, 10);
                    MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, verticalAlignment, composer2, 48);
                    // The key hash, local scope and resolved modifier are read before startNode so
                    // they belong to the enclosing group, not to the new row node.
                    int keyHash = composer2.compoundKeyHash;
                    CompositionScope scope = composer2.currentCompositionLocalScope();
                    Modifier resolved = ModifierResolver.resolve(composer2, padded);
                    ComposeNode.companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeCompanion.Constructor;
                    composer2.startNode();
                    // A node is created only on first insertion; on recomposition the existing one
                    // is reused and only its properties are updated below.
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeNodeCompanion.SetMeasurePolicy, composer2, rowPolicy);
                    Updater.set(ComposeNodeCompanion.SetCompositionLocalMap, composer2, scope);
                    SetComposeNodeAction setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash;
                    // The key hash is written again only when it differs from the remembered one,
                    // which avoids a redundant node update on each recomposition.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        ComposeHelper.updateGroupKey(keyHash, composer2, keyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeNodeCompanion.SetModifier, composer2, resolved);
                    Icon.icon((Painter) LocalIcons.painterState.getValue(), null, androidx.compose.foundation.layout.b_2.h(modifierCompanion, 16), 0L, composer2, 432, 8);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.b_2.l(8));
                    AuthorizationUi authorization = (AuthorizationUi) this.arg;
                    // Builds "authorized, flashes left N, restores left M" from the two counters;
                    // with 3 and 1 the counts read 3 and 1 in that order.
                    BasicText.text(ComposeHelper.startText(authorization.flashRemaining, "授权有效  ·  可刷入 ", " 次  ·  可还原 ").append(authorization.restoreRemaining).append(" 次").toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer2.consume(LocalTextStyles.key)).captionStyle, composer2, 0, 0, 65534);
                    // Closes the node opened by startNode; the true argument marks it as a node
                    // group, so it must pair with that call.
                    composer2.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(635020867);
                    Activity activity = (Activity) this.arg;
                    // The finish action is rebuilt when the activity instance changes, so it never
                    // holds an activity that was replaced.
                    boolean changed = composer3.changedInstance(activity);
                    Object rememberedValue = composer3.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new FinishActivityAction(7, activity);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer3.endGroup(false);
                    ActionButton.button(function0, null, false, null, null, null, null, null, null, ExitComposables.lambdaExitButton, composer3, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.skipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(635024743);
                    Object obj5 = composer4.rememberedValue();
                    // The setter depends only on the state object, which is never compared, so it
                    // is built once and kept for the life of this group.
                    if (obj5 == ComposerEmpty.EMPTY) {
                        obj5 = new BooleanSetter((MutableState2) this.arg, 6);
                        composer4.updateRememberedValue(obj5);
                    }
                    Function0 function02 = (Function0) obj5;
                    composer4.endGroup(false);
                    ActionButton.button(function02, null, false, null, null, null, null, null, null, ExitComposables.lambdaCancelButton, composer4, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.skipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(444770526);
                    MaintenanceViewModel maintenanceViewModel = (MaintenanceViewModel) this.arg;
                    // Rebuilt when the view model instance changes, so the cancel button always
                    // calls cancelPending on the current model.
                    boolean changed2 = composer5.changedInstance(maintenanceViewModel);
                    Object rememberedValue2 = composer5.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, maintenanceViewModel, MaintenanceViewModel.class, "cancelPending", "cancelPending()V", 0, 26);
                        composer5.updateRememberedValue(functionReferenceAdapter);
                        rememberedValue2 = functionReferenceAdapter;
                    }
                    FunctionReference functionReference = (FunctionReference) rememberedValue2;
                    composer5.endGroup(false);
                    ActionButton.button((Function0) functionReference, null, false, null, null, null, null, null, null, CancelAction.INSTANCE, composer5, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.skipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Shows the volts value with a trailing "V"; a null value prints as "nullV".
                    BasicText.text(((PlatformDto) this.arg).volts + "V", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
