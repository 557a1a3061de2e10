/*
 * Renders one of two Compose button contents, chosen by kind at construction. Kind 0 lays out a
 * padded row with a label that takes the free width, plus a trailing text button only when a
 * details string is present. Kind 1 shows a single text button whose click handler is an
 * ActionDispatcher built from the context, label and callback. Both branches return Unit and skip
 * all work when the composer reports nothing changed. The payload field changes type with kind, so
 * each branch casts it back to what its constructor stored.
 */
package app.activation;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.device.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Modifiers;
import material.BasicText;
import runtime.Updater;
import util.ComposeHelper;

public final class AuthButtonContent implements Function2 {
    /**
     * Set only by the constructors: 0 for the String overload and 1 for the Context overload.
     * Invoke treats any value other than 0 as kind 1.
     */
    public final int kind;
    public final String label;
    /**
     * In kind 0 this is a String, possibly null, that decides whether the trailing button appears.
     * In kind 1 it is a Context that feeds the remembered ActionDispatcher.
     */
    public final Object payload;
    public final Function0 onClick;

    /**
     * Overload for kind 0. The second String becomes payload, so passing null there hides the
     * trailing button.
     */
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
                // The low two bits of the changed flags equal 2 when no parameter changed. If the
                // composer is also skipping, the whole group is reused as is.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    float vertical = 2;
                    Modifier h = Modifiers.padding(modifierCompanion, 12, vertical, 4, vertical);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier resolve = ComposedModifierKt.materializeModifier(composer, h);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Node emission keeps this order: start the node, create it on first insert or
                    // reuse it otherwise, set policy, locals, key hash and modifier, emit the
                    // children, then call endNode. Leaving out endNode would unbalance the
                    // composer.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on first insert or when the stored value
                    // differs, so ordinary recompositions skip the update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHelper.updateGroupKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, resolve);
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    // Weight 1 with fill true gives the label all width left after the optional
                    // button, so the button keeps its size and a long label gets less room.
                    Modifier textModifier = Modifiers.paddingDefault(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0.0F, 8, 1);
                    BasicText.text(this.label, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 3120, 55292);
                    // The replace group wraps the conditional button so the slot table stays
                    // consistent whether or not the button is emitted.
                    composer.startReplaceGroup(1674348779);
                    if ((String) this.payload != null) {
                        Function3 detailsSlot = (Function3) ComposableSlots.detailsButtonSlot;
                        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, detailsSlot, composer, 805306368, 510);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The remember block sits in its own replace group so its slot is found at the
                    // same place on each recomposition.
                    composer2.startReplaceGroup(-592377762);
                    Context context = (Context) this.payload;
                    boolean changed = composer2.changedInstance(context);
                    String label = this.label;
                    boolean changedLabel = changed | composer2.changed(label);
                    Function0 function0 = this.onClick;
                    boolean changedAll = changedLabel | composer2.changed(function0);
                    Object rememberedValue = composer2.rememberedValue();
                    // The dispatcher is rebuilt when context, label or onClick change, or on first
                    // composition when nothing is stored yet. Otherwise the earlier instance is
                    // reused, so the button keeps a stable callback.
                    if (changedAll || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionDispatcher(context, label, function0, 3);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 contextAction = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(contextAction, null, false, null, null, null, null, null, null, (Function3) ComposableSlots.copyButtonSlot, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
