package app.events;

import android.view.View;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.activation.KeepScreenOnEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: DisposableEffect of keepScreenOn: keeps the screen on while composed and restores
 * "off" on dispose. Kind 2: graphicsLayer block scaling by the animated State<Float>.
 */
public final class BoundLambda implements Function1 {
    public final int kind;
    public final Object target;

    public BoundLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) receiver;
                View view = (View) target;
                // The flag is set as soon as the effect runs. The returned KeepScreenOnEffect
                // applies false when the effect is disposed.
                view.setKeepScreenOn(true);
                return new KeepScreenOnEffect(view, false);
            }
            default: {
                GraphicsLayerScope layer = (GraphicsLayerScope) receiver;
                // The State is read inside the layer block, so a new scale updates the layer
                // without recomposing the caller. Kind 2 and any other value end up here.
                float scale = ((Number) ((State) target).getValue()).floatValue();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                return Unit.INSTANCE;
            }
        }
    }
}
