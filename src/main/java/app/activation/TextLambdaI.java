package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for deviceCard, carrying the title, subtitle, icon and action texts it was first
 * drawn with.
 */
public final class TextLambdaI implements Function2 {
    public final AuthorizationUi state;
    public final String title;
    public final String subtitle;
    public final Function0 icon;
    public final String actionText;
    public final Function0 actionIcon;
    public final int $$changed;

    public TextLambdaI(AuthorizationUi state, String title, String subtitle, Function0 icon, String actionText, Function0 actionIcon, int i) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the changed mask is set first, the same step every restart lambda here takes.
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        JourneyScreensKt.deviceCard(state, title, subtitle, icon, actionText, actionIcon, composer, i);
        return Unit.INSTANCE;
    }
}
