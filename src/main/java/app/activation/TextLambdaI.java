package app.activation;

import app.core.Unit;
import app.function.Function2;
import app.function.Supplier;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Restart lambda for deviceCard, carrying the title, subtitle, icon and action texts it was first
 * drawn with.
 */
public final class TextLambdaI implements Function2 {
    public final AuthorizationUi state;
    public final String title;
    public final String subtitle;
    public final Supplier icon;
    public final String actionText;
    public final Supplier actionIcon;
    public final int $$changed;

    public TextLambdaI(AuthorizationUi state, String title, String subtitle, Supplier icon, String actionText, Supplier actionIcon, int i) {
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
        int i = Updater.updateChangedFlags($$changed | 1);
        JourneyScreensKt.deviceCard(state, title, subtitle, icon, actionText, actionIcon, composer, i);
        return Unit.INSTANCE;
    }
}
