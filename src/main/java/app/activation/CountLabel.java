package app.activation;

import core.Unit;
import app.function.Function2;
import graphics.ThemeColors;
import internal.Intrinsics;
import layout.BoxPolicies;
import material.BasicText;
import material.LocalTextStyles;
import material.TextStyles;
import measure.BoxMeasure;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.SetComposeNodeAction;
import runtime.Composer;
import runtime.CompositionScope;
import runtime.Updater;
import textstyle.TextStyle;
import theme.ThemeTokens;
import ui.Alignment;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierResolver;
import util.ComposeHelper;

/**
 * Centered count text inside a box; the count is shown as a plain decimal, so 0 shows "0" and
 * negatives keep their sign.
 */
public final class CountLabel implements Function2 {
    public final int count;
    public final boolean active;
    public final boolean error;

    public CountLabel(int count, boolean z, boolean z2) {
        this.count = count;
        this.active = z;
        this.error = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment center = Alignments.Center;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // A box policy with propagateMinConstraints false, so the text is measured at its own
            // size and then centered.
            BoxMeasure measure = BoxPolicies.measure(center, false);
            int i = composer.compoundKeyHash;
            CompositionScope scope = composer.currentCompositionLocalScope();
            Modifier resolve = ModifierResolver.resolve(composer, modifierCompanion);
            ComposeNode.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeCompanion.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeNodeCompanion.SetMeasurePolicy, composer, measure);
            Updater.set(ComposeNodeCompanion.SetCompositionLocalMap, composer, scope);
            SetComposeNodeAction setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash;
            // The key hash is set only when first inserted or when it changed, which avoids a
            // redundant node write.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                ComposeHelper.updateGroupKey(i, composer, i, setCompositeKeyHash);
            }
            Updater.set(ComposeNodeCompanion.SetModifier, composer, resolve);
            String text = String.valueOf(this.count);
            TextStyle captionStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).captionStyle;
            // Muted unless the count is active or in error.
            BasicText.text(text, null, (this.active || this.error) ? ThemeColors.highlightColor : ThemeTokens.mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
