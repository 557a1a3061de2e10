/*
 * Emits a Box layout node whose single child is the step number, drawn as small body text and
 * colored by the step's state. The node is created on first insert and reused afterward. Its
 * measure policy, locals, key hash and modifier are set before the text, and endNode closes it.
 */
package app.activation;

import androidx.compose.foundation.layout.BoxKt;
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
import app.ui2.ThemeTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import material.BasicText;
import runtime.Updater;
import util.ComposeHelper;

/**
 * Centered step number inside a box; the number is shown as a plain decimal, so 0 shows "0" and
 * negatives keep their sign.
 */
public final class CountLabel implements Function2 {
    /**
     * Any int is accepted, for example 3 renders as "3".
     */
    public final int stepNumber;
    public final boolean completed;
    public final boolean active;

    public CountLabel(int stepNumber, boolean completed, boolean active) {
        this.stepNumber = stepNumber;
        this.completed = completed;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When no inputs changed and the composer is skipping, the earlier output is kept as is.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Centers the child without propagating minimum constraints. The helper may hand back
            // a cached policy for this pair of arguments.
            MeasurePolicy measure = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier resolve = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measure);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the stored
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                ComposeHelper.updateGroupKey(i, composer, i, setCompositeKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, resolve);
            String text = String.valueOf(this.stepNumber);
            // For example, completed false with active true picks primary, while both false picks
            // secondary.
            TextStyle captionStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
            // Muted unless the step is completed or active.
            BasicText.text(text, null, (this.completed || this.active) ? ThemeTokens.primary : ThemeTokens.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
