package app.icons;

import app.activation.IconFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's own icons, each built once on first use by {@link IconFactory}
 * (1 Bluetooth, 2 Shield, 3 Verified, 4 ElectricMoped).
 */
public final class AppIcons {
    /** Bluetooth mark (connected banner). */
    public static final Lazy bluetoothConnected = LazyKt.lazy(new IconFactory(1));
    /** Shield (environment / security). */
    public static final Lazy shield = LazyKt.lazy(new IconFactory(2));
    /** Verified badge (valid authorization). */
    public static final Lazy verified = LazyKt.lazy(new IconFactory(3));
    /** Electric moped (vehicle without its own picture). */
    public static final Lazy electricMoped = LazyKt.lazy(new IconFactory(4));

    /**
     * Static fields only; the private constructor keeps the class from being instantiated.
     */
    private AppIcons() {
    }
}
