/*
 * Layout, pointer-input and focus node that measures its child with extra room around it and
 * records focus in enabled. Pointer events and cancellation pass straight to a suspending
 * pointer-input node built around HandwritingPointerLambda. That node is registered through
 * delegate(...) in the constructor before being kept in the delegate field.
 */
package app.ui2;

import B2.Function0;
import F.k0_2;
import Z.FocusEventModifierNode;
import Z.FocusState;
import m0.PointerEvent;
import m0.PointerEventPass;
import m0.SuspendingPointerInputModifierNodeImpl;
import m0.w_2;
import app.battery.EmptyMap;
import q0.Measurable;
import q0.MeasureResult;
import q0.MeasureScope;
import q0.Placeable;
import s0.DelegatingNode;
import s0.LayoutModifierNode;
import s0.PointerInputModifierNode;

public final class HandwritingPaddingNode extends DelegatingNode implements LayoutModifierNode, PointerInputModifierNode, FocusEventModifierNode {
    /**
     * Mirrors the latest focus event: true while focused, false otherwise.
     */
    public boolean enabled;
    public Function0 supplier;
    public final SuspendingPointerInputModifierNodeImpl delegate;

    public HandwritingPaddingNode(Function0 supplier) {
        this.supplier = supplier;
        HandwritingPointerLambda handwritingPointerLambda = new HandwritingPointerLambda(this, null);
        PointerEvent pointerEvent = w_2.a;
        SuspendingPointerInputModifierNodeImpl handwritingDelegateNode = new SuspendingPointerInputModifierNodeImpl(null, null, null, handwritingPointerLambda);
        delegate(handwritingDelegateNode);
        this.delegate = handwritingDelegateNode;
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    // Measures the child with extra padding on each side and reports the size without it.
    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        int iRoundToPx = measureScope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.a);
        int iRoundToPx2 = measureScope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.b);
        // Each rounded value is doubled, so i and i2 are the totals for both sides.
        int i = iRoundToPx2 * 2;
        int i2 = iRoundToPx * 2;
        Placeable placeableMeasure = measurable.measure(a.a_2.X(j, i, i2));
        // The same totals are subtracted from the measured size. For example, a value of 10 px
        // from a_2.b and a child measured 120 px wide give a reported width of 100.
        return measureScope.layout(placeableMeasure.width - i, placeableMeasure.height - i2, EmptyMap.INSTANCE, new k0_2(placeableMeasure, iRoundToPx2, iRoundToPx, 2));
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        this.delegate.onPointerEvent(pointerEvent, pointerEventPass, j);
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        // Assigned rather than toggled, so repeated events with the same focus state leave it
        // unchanged.
        this.enabled = focusState.isFocused();
    }
}
