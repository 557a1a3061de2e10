/*
 * Measures, draws and publishes accessibility semantics for one plain string. Every entry point
 * goes through layoutFor, which uses the substitution layout when a substitution is active and has
 * one, otherwise the node's lazily built LayoutCache, and sets the caller's density on it. measure
 * lays out or reuses a paragraph, stores its size, clip flag and constraints in that cache, and
 * fills the baseline map. draw reads the same paragraph, size and clip flag, so it throws if no
 * paragraph has been stored yet. applySemantics exposes the text, the substitution state and the
 * substitution actions.
 */
package app.text2;

import text.AnnotatedString;
import text.Paragraph;
import text.TextIntrinsics;
import text.TextLayout;
import text.TextStyle;
import text.platform.TextLineLayout;
import text.style.TextDecoration;

import ui.BaseNode;

import graphics.Brush;
import graphics.Canvas;
import graphics.ColorSource;
import graphics.Shadow;
import graphics.ThemeColors;
import graphics.drawing.TextDirection;
import graphics.drawing.TextDirectionDefaults;

import app.flow2.MathHelper;

import common.SharedUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import unit.Constraints;
import unit.Density;
import unit.LayoutDirection;

import layout.AlignmentLine;
import layout.AlignmentLines;
import layout.MeasureResult;
import layout.Measurable;
import layout.MeasureScope;
import layout.Placeable;

import node.DrawModifier;
import node.DrawScope;
import node.IntrinsicMeasureScope;
import node.LifecycleHelper;
import node.MeasureModifier;
import node.SemanticsModifier;

import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsScope;
import semantics.SemanticsUtils;

import collections.ListUtils;

import font.cache.FontFamilyResolver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TextLayoutNode extends BaseNode implements MeasureModifier, DrawModifier, SemanticsModifier {
    public String text;
    public TextStyle style;
    public FontFamilyResolver fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public ColorSource overrideColor;
    /**
     * getLayoutCache builds this only while it is null, from the values the text and style fields
     * hold at that moment.
     */
    public LayoutCache layoutCache;
    public SemanticsCallback semanticsCallback;
    /**
     * First and last baseline per alignment line; measure rewrites it after each fresh layout and
     * returns it with every layout result.
     */
    public Map baselineCache;
    /**
     * When active and carrying its own layout, it takes the place of the main cache in layoutFor;
     * its text is also exposed in semantics.
     */
    public TextSubstitution textSubstitution;

    public final LayoutCache getLayoutCache() {
        if (this.layoutCache == null) {
            this.layoutCache = new LayoutCache(this.text, this.style, this.fontFamilyResolver, this.overflow, this.softWrap, this.maxLines, this.minLines);
        }
        LayoutCache cache = this.layoutCache;
        Intrinsics.checkNotNull(cache);
        return cache;
    }

    /**
     * A substitution that is active but has no layout falls back to the main cache.
     */
    public final LayoutCache layoutFor(Density density) {
        LayoutCache cache;
        resolve: {
            TextSubstitution substitution = this.textSubstitution;
            if (substitution != null && substitution.active) {
                cache = substitution.layout;
                if (cache != null) {
                    break resolve;
                }
            }

            cache = this.getLayoutCache();
        }

        // Density is set on every call, so intrinsics, measure and draw all lay out for the
        // caller's density.
        cache.setDensity(density);
        return cache;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        // Intrinsic widths come from the direction's text intrinsics rounded to int, e.g. a min
        // width of 57.6 gives 58.
        return MathHelper.roundToInt(this.layoutFor(scope).intrinsicsFor(scope.getLayoutDirection()).minWidth());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        // Both intrinsic heights ask the cache for the height at the given width, so min and max
        // heights are always equal.
        return this.layoutFor(scope).heightForWidth(width, scope.getLayoutDirection());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return MathHelper.roundToInt(this.layoutFor(scope).intrinsicsFor(scope.getLayoutDirection()).maxWidth());
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return this.layoutFor(scope).heightForWidth(width, scope.getLayoutDirection());
    }

    @Override
    public final void draw(DrawScope scope) {
        // A detached node draws nothing.
        if (!this.isAttached) {
            return;
        }
        LayoutCache cache = this.layoutFor(scope);
        Paragraph paragraph = cache.paragraph;
        // Only measure stores a paragraph, so drawing before any measure fails here with a message
        // naming both caches.
        if (paragraph == null) {
            String message = "no paragraph (layoutCache=" + this.layoutCache + ", textSubstitution=" + this.textSubstitution + ")";
            throw new IllegalArgumentException(message.toString());
        }

        Canvas canvas = scope.drawContext.canvasHolder.getCanvas();
        boolean needsClip = cache.needsClip;
        if (needsClip) {
            long size = cache.size;
            canvas.save();
            // The packed size keeps the width in the high 32 bits and the height in the low 32; a
            // size of (200L << 32) | 48 clips to 200 by 48.
            canvas.clipRect(0.0F, 0.0F, (int) (size >> 32), (int) (size & 0xffffffffL), 1);
        }

        // The clip is restored in finally, so save and restore stay paired even if painting
        // throws.
        try {
            TextLayout layoutInfo = this.style.layoutInfo;
            TextDecoration decoration = layoutInfo.decoration;
            // A missing decoration, shadow or direction falls back to NONE, NONE or AUTO.
            TextDecoration textDecoration = decoration == null ? TextDecoration.NONE : decoration;
            Shadow shadow = layoutInfo.shadow;
            Shadow textShadow = shadow == null ? Shadow.NONE : shadow;
            TextDirection direction = layoutInfo.textDirection;
            TextDirection textDirection = direction == null ? TextDirectionDefaults.AUTO : direction;
            Brush brush = layoutInfo.paint.brush();
            // A brush in the style wins over any colour and is painted with the style's alpha.
            if (brush != null) {
                paragraph.paintWithBrush(canvas, brush, this.style.layoutInfo.paint.alpha(), textShadow, textDecoration, textDirection, 3);
            } else {
                ColorSource colorSource = this.overrideColor;
                long color;
                if (colorSource != null) {
                    color = colorSource.getColor();
                } else {
                    color = ThemeColors.Unspecified;
                }

                // 16 is the "unspecified" colour: fall back to the style colour, then to black
                if (color == 16L) {
                    if (this.style.colorValue() != 16L) {
                        color = this.style.colorValue();
                    } else {
                        color = ThemeColors.Black;
                    }
                }

                paragraph.paintWithColor(canvas, color, textShadow, textDecoration, textDirection, 3);
            }
        } finally {
            if (needsClip) {
                canvas.restore();
            }
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        LayoutCache cache = this.layoutFor(scope);
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        // Line limits are applied only when the cache's lineCount is above 1; the resolved limiter
        // is stored back in the cache and tightens the constraints before layout.
        if (cache.lineCount > 1) {
            LineLimiter lineLimiter = cache.lineLimiter;
            TextStyle cacheStyle = cache.style;
            Density density = cache.density;
            Intrinsics.checkNotNull(density);
            constraints = (cache.lineLimiter = SharedUtils.resolveLineLimiter(lineLimiter, layoutDirection, cacheStyle, density, cache.generation)).limit(constraints, cache.lineCount);
        }

        Paragraph paragraph = cache.paragraph;
        TextIntrinsics intrinsics;
        int remeasured;
        // the existing paragraph is reused while it is still valid for these constraints
        if (paragraph != null && (intrinsics = cache.textIntrinsics) != null && !intrinsics.checkValidity() && layoutDirection == cache.direction
                && (Constraints.areEqual(constraints, cache.lastConstraints) || Constraints.widthOf(constraints) == Constraints.widthOf(cache.lastConstraints) && !(Constraints.heightOf(constraints) < paragraph.height()) && !paragraph.textLayout.didOverflowHeight)) {
            // When only the height changed, size and clip are recomputed from the kept paragraph
            // without a new layout. The width is the smaller of the max intrinsic width and the
            // paragraph width.
            if (!Constraints.areEqual(constraints, cache.lastConstraints)) {
                Paragraph current = cache.paragraph;
                Intrinsics.checkNotNull(current);
                // With an intrinsic max width of 180.4 and a paragraph width of 240, the width
                // becomes 180 before it is clamped to the constraints.
                long size = SharedUtils.clampToConstraints(constraints, SharedUtils.packSize(MathHelper.roundToInt(Math.min(intrinsics.maxWidth(), current.width())), MathHelper.roundToInt(current.height())));
                cache.size = size;
                cache.needsClip = !SharedUtils.hasFlag(cache.flags, 3) && ((int) (size >> 32) < current.width() || (int) (size & 0xffffffffL) < current.height());
                cache.lastConstraints = constraints;
            }
            remeasured = 0;
        } else {
            // Otherwise a new paragraph is laid out, and the cache's constraints, size, clip flag
            // and paragraph are all replaced.
            Paragraph laidOut = cache.layoutParagraph(constraints, layoutDirection);
            cache.lastConstraints = constraints;
            long size = SharedUtils.clampToConstraints(constraints, SharedUtils.packSize(MathHelper.roundToInt(laidOut.width()), MathHelper.roundToInt(laidOut.height())));
            cache.size = size;
            // A clip is needed when the clamped size is smaller than the paragraph in either
            // dimension, unless hasFlag(flags, 3) holds; a 300-wide paragraph clamped to 250 needs
            // one.
            cache.needsClip = !SharedUtils.hasFlag(cache.flags, 3) && ((int) (size >> 32) < laidOut.width() || (int) (size & 0xffffffffL) < laidOut.height());
            cache.paragraph = laidOut;
            remeasured = 1;
        }

        TextIntrinsics currentIntrinsics = cache.textIntrinsics;
        if (currentIntrinsics != null) {
            currentIntrinsics.checkValidity();
        }

        Paragraph measured = cache.paragraph;
        Intrinsics.checkNotNull(measured);
        long layoutSize = cache.size;
        // Only after a fresh layout is the draw layer invalidated, so the new paragraph is drawn, and
        // the baselines rewritten. The map is reused across passes and is created with room for two
        // entries.
        if (remeasured != 0) {
            LifecycleHelper.requireCoordinator(this, 2).invalidateLayer();
            Map baselines = this.baselineCache;
            if (baselines == null) {
                baselines = new LinkedHashMap<>(2);
            }

            AlignmentLine firstBaseline = AlignmentLines.FirstBaseline;
            TextLineLayout textLayout = measured.textLayout;
            // Baselines are rounded to whole pixels; the last baseline uses line lineCount - 1, so
            // a one-line paragraph gets the same value for both.
            baselines.put(firstBaseline, Math.round(textLayout.baselineOf(0)));
            baselines.put(AlignmentLines.LastBaseline, Math.round(textLayout.baselineOf(textLayout.lineCount - 1)));
            this.baselineCache = baselines;
        }

        int width = (int) (layoutSize >> 32);
        int height = (int) (layoutSize & 0xffffffffL);
        // The child's min width is capped at 262142, and its max width too unless the width is
        // Integer.MAX_VALUE, which stays unbounded.
        int minWidth = Math.min(width, 262142);
        int unbounded = Integer.MAX_VALUE;
        int maxWidth;
        if (width == Integer.MAX_VALUE) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = Math.min(width, 262142);
        }

        // The height limit comes from the width actually passed to the child and caps its min
        // height; the max height is capped the same way unless the height is unbounded.
        int heightLimit = SharedUtils.lineLimit(maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth);
        int maxHeight = height != Integer.MAX_VALUE ? Math.min(heightLimit, height) : unbounded;
        Placeable placeable = measurable.measure(SharedUtils.createConstraints(minWidth, maxWidth, Math.min(heightLimit, height), maxHeight));
        Map baselines = this.baselineCache;
        Intrinsics.checkNotNull(baselines);
        // The node reports the text's size, not the child's, together with the cached baselines.
        return scope.layout(width, height, baselines, new PlaceAction(placeable, 1));
    }

    @Override
    public final void applySemantics(SemanticsScope scope) {
        SemanticsCallback callback = this.semanticsCallback;
        // The callback is created once and reused on later semantics passes.
        if (callback == null) {
            callback = new SemanticsCallback(this, 0);
            this.semanticsCallback = callback;
        }

        AnnotatedString annotated = new AnnotatedString(this.text, null, 6);
        KProperty[] properties = SemanticsUtils.properties;
        // The text is exposed as a one-element list holding the plain string with no annotations.
        scope.set(SemanticsProperties.Text, ListUtils.listOf(annotated));
        TextSubstitution substitution = this.textSubstitution;
        // Substitution properties are set only when a substitution exists; the three substitution
        // actions are registered either way.
        if (substitution != null) {
            boolean active = substitution.active;
            SemanticsPropertyKey showingKey = SemanticsProperties.IsShowingTextSubstitution;
            KProperty[] substitutionProperties = SemanticsUtils.properties;
            KProperty showingProperty = substitutionProperties[15];
            showingKey.set(scope, active);
            AnnotatedString substituted = new AnnotatedString(substitution.text, null, 6);
            SemanticsPropertyKey substitutedKey = SemanticsProperties.TextSubstitution;
            KProperty substitutedProperty = substitutionProperties[14];
            substitutedKey.set(scope, substituted);
        }

        SemanticsCallback setCallback = new SemanticsCallback(this, 1);
        scope.set(SemanticsActions.SetTextSubstitution, new AccessibilityAction(null, setCallback));
        SemanticsCallback showCallback = new SemanticsCallback(this, 2);
        scope.set(SemanticsActions.ShowTextSubstitution, new AccessibilityAction(null, showCallback));
        SemanticsBlock clearBlock = new SemanticsBlock(1, this);
        scope.set(SemanticsActions.ClearTextSubstitution, new AccessibilityAction(null, clearBlock));
        // The cached callback is passed on to SemanticsUtils.applySemantics last.
        SemanticsUtils.applySemantics(scope, callback);
    }
}
