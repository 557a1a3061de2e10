package app.activation;

import actions.ContextAction;
import android.content.Context;
import composable.ComposableLambda;
import core.Unit;
import functions.Function0;
import app.function.Function2;
import internal.Intrinsics;
import layout.Arrangements;
import layout.MeasurePolicy;
import layout.RowPolicies;
import layout.Weights;
import material.ActionButton;
import material.BasicText;
import material.LocalTextStyles;
import material.TextStyles;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.SetComposeNodeAction;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionScope;
import runtime.Updater;
import textstyle.TextStyle;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierResolver;
import ui.VerticalAlignment;
import util.ComposeHelper;

/**
 * Kind 0 draws a label row with an optional details button; kind 1 draws a button that runs a
 * context action. The payload is a String in kind 0 and a Context in kind 1.
 */
public final class AuthButtonContent implements Function2 {
    public final int kind;
    public final String label;
    public final Object payload;
    public final Function0 onClick;

    public AuthButtonContent(String str, String str2, Function0 function0) {
        this.kind = 0;
        this.label = str;
        this.payload = str2;
        this.onClick = function0;
    }

    public AuthButtonContent(Context context, String str, Function0 function0) {
        this.kind = 1;
        this.payload = context;
        this.label = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    VerticalAlignment verticalAlignment = Alignments.CenterVertically;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    float vertical = 2;
                    // Padding of 12 at the start, 2 on top, 4 at the end and 2 at the bottom keeps
                    // the row tight around the label.
                    Modifier h = androidx.compose.foundation.layout.a_2.h(modifierCompanion, 12, vertical, 4, vertical);
                    MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, verticalAlignment, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionScope scope = composer.currentCompositionLocalScope();
                    Modifier resolve = ModifierResolver.resolve(composer, h);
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
                    Updater.set(ComposeNodeCompanion.SetModifier, composer, resolve);
                    TextStyle textStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).labelStyle;
                    Modifier textModifier = androidx.compose.foundation.layout.a_2.g(Weights.weight(1.0F), 0.0F, 8, 1);
                    // The label takes the remaining weight and is limited to two lines, so a long
                    // label wraps or is cut off rather than pushing the button out.
                    BasicText.text(this.label, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 3120, 55292);
                    composer.startReplaceGroup(1674348779);
                    // The details button appears only when a detail string was given; its text is
                    // not shown here, only whether it is present.
                    if ((String) this.payload != null) {
                        ComposableLambda detailsSlot = ComposableSlots.detailsButtonSlot;
                        ActionButton.button(this.onClick, null, false, null, null, null, null, null, null, detailsSlot, composer, 805306368, 510);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-592377762);
                    Context context = (Context) this.payload;
                    boolean changed = composer2.changedInstance(context);
                    String label = this.label;
                    // Context, label and callback are all compared, so the remembered action is
                    // rebuilt whenever any of them changes.
                    boolean changedLabel = changed | composer2.changed(label);
                    Function0 function0 = this.onClick;
                    boolean changedAll = changedLabel | composer2.changed(function0);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedAll || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ContextAction(context, label, function0, 3);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 contextAction = (Function0) rememberedValue;
                    composer2.endGroup(false);
                    ActionButton.button(contextAction, null, false, null, null, null, null, null, null, ComposableSlots.contextButtonSlot, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
