package app.activation;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;

import app.navigation.ConnectRoute;
import app.navigation.DoneRoute;
import app.navigation.FlashRoute;
import app.navigation.HomeRoute;
import app.navigation.ScanRoute;
import app.vector.VectorBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose variant picks what invoke returns: 0 touches the tips list, 1 to 4 build vector
 * icons, 5 to 9 return the navigation routes, and anything else returns Unit.
 */
public final class IconFactory implements Function0 {
    public final int variant;

    public IconFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        switch (this.variant) {
            case 0: {
                // reading the field makes sure the tips list is initialised
                List tips = JourneyScreensKt.tips;
                return unit;
            }
            case 1: {
                // Builds a 24x24 icon from one path filled with solid black; the path data itself
                // is left as is.
                // Tint colour, blend mode and autoMirror keep their defaults (the call's default mask was 224).
                final ImageVector.Builder builder8 = VectorBuilder.builder("Bluetooth", 24, 24, 24.0f, 24.0f);
                final PathParser pathBuilder16 = new PathParser();
                pathBuilder16.parsePathString("M17.71 7.71 12 2h-1v7.59L6.41 5 5 6.41 10.59 12 5 17.59 6.41 19 11 14.41V22h1l5.71-5.71-4.3-4.29 4.3-4.29zM13 5.83l1.88 1.88L13 9.59V5.83zm1.88 10.46L13 18.17v-3.76l1.88 1.88z");
                // When the path builder has no node list, the shared empty list is used in its
                // place.
                final List list3 = pathBuilder16.toNodes();
                // Only the path data and the fill are given; the other path attributes keep their defaults (mask 16374).
                VectorBuilder.addPath(builder8, list3 != null ? list3 : emptyList, VectorBuilder.solid(ColorKt.Color(0xFF000000L)));
                return builder8.build();
            }
            case 2: {
                // Tint colour, blend mode and autoMirror keep their defaults (the call's default mask was 224).
                final ImageVector.Builder builder6 = VectorBuilder.builder("Shield", 24, 24, 24.0f, 24.0f);
                final PathParser pathBuilder14 = new PathParser();
                pathBuilder14.parsePathString("M12 1 3 5v6c0 5.55 3.84 10.74 9 12 5.16-1.26 9-6.45 9-12V5l-9-4zm7 10c0 4.52-2.98 8.69-7 9.93C7.98 19.69 5 15.52 5 11V6.3l7-3.11 7 3.11V11z");
                final List list14 = pathBuilder14.toNodes();
                // Only the path data and the fill are given; the other path attributes keep their defaults (mask 16374).
                VectorBuilder.addPath(builder6, list14 != null ? list14 : emptyList, VectorBuilder.solid(ColorKt.Color(0xFF000000L)));
                return builder6.build();
            }
            case 3: {
                // Tint colour, blend mode and autoMirror keep their defaults (the call's default mask was 224).
                final ImageVector.Builder builder4 = VectorBuilder.builder("Verified", 24, 24, 24.0f, 24.0f);
                final PathParser pathBuilder12 = new PathParser();
                pathBuilder12.parsePathString("M23 12l-2.44-2.79.34-3.69-3.61-.82-1.89-3.2L12 2.96 8.6 1.5 6.71 4.69 3.1 5.5l.34 3.7L1 12l2.44 2.79-.34 3.7 3.61.82L8.6 22.5l3.4-1.47 3.4 1.46 1.89-3.19 3.61-.82-.34-3.69L23 12zm-12.91 4.72-3.8-3.81 1.48-1.48 2.32 2.33 5.85-5.87 1.48 1.48-7.33 7.35z");
                final List list12 = pathBuilder12.toNodes();
                // Only the path data and the fill are given; the other path attributes keep their defaults (mask 16374).
                VectorBuilder.addPath(builder4, list12 != null ? list12 : emptyList, VectorBuilder.solid(ColorKt.Color(0xFF000000L)));
                return builder4.build();
            }
            case 4: {
                // This icon uses a 960-unit viewport, not the 24-unit one the other icons use, so
                // its path sits inside a group that is closed before build.
                // Tint colour, blend mode and autoMirror keep their defaults (the call's default mask was 224).
                final ImageVector.Builder builder2 = VectorBuilder.builder("ElectricMoped", 24, 24, 960.0f, 960.0f);
                // Only translationY is given; the other group attributes keep their defaults (mask 383).
                VectorBuilder.addGroup(builder2, 960.0f);
                final PathParser pathBuilder10 = new PathParser();
                pathBuilder10.parsePathString("M280-280q-50 0-85-35t-35-85H80v-120q0-66 47-113t113-47h160v200h140l140-174v-106H560v-80h120q33 0 56.5 23.5T760-760v134L580-400H400q0 50-35 85t-85 35Zm40-200Zm-40 120q17 0 28.5-11.5T320-400h-80q0 17 11.5 28.5T280-360Zm-80-360v-80h200v80H200Zm560 440q-50 0-85-35t-35-85q0-50 35-85t85-35q50 0 85 35t35 85q0 50-35 85t-85 35Zm0-80q17 0 28.5-11.5T800-400q0-17-11.5-28.5T760-440q-17 0-28.5 11.5T720-400q0 17 11.5 28.5T760-360ZM520-40 280-160h160v-80l240 120H520v80ZM160-480h160v-120h-80q-33 0-56.5 23.5T160-520v40Z");
                final List list4 = pathBuilder10.toNodes();
                // Only the path data and the fill are given; the other path attributes keep their defaults (mask 16374).
                VectorBuilder.addPath(builder2, list4 != null ? list4 : emptyList, VectorBuilder.solid(ColorKt.Color(0xFF000000L)));
                // The group opened above must be ended before build.
                builder2.clearGroup();
                return builder2.build();
            }
            case 5:
                return HomeRoute.INSTANCE;
            case 6:
                return ScanRoute.INSTANCE;
            case 7:
                return ConnectRoute.INSTANCE;
            case 8:
                return FlashRoute.INSTANCE;
            case 9:
                return DoneRoute.INSTANCE;
            // Variants above 9 fall through here and return Unit.
            default:
                return unit;
        }
    }
}
