package app.activation;

import androidx.compose.foundation.layout.b_2;
import app.compose.runtime.Composer;
import app.function.Function2;
import app.ui.components.CircularLoader;
import app.ui.components.Icon;
import app.ui.graphics.SolidColor;
import app.ui.graphics.ThemeColors;
import app.ui.modifier.ModifierCompanion;
import app.ui.sections.LazyFactory;
import app.ui.theme.ThemeTokens;
import app.ui.vector.Close;
import app.ui.vector.CurveTo;
import app.ui.vector.ImageVectorBuilder;
import app.ui.vector.LineTo;
import app.ui.vector.MoveTo;
import app.ui.vector.Painter;
import app.ui.vector.RelativeCurveTo;
import app.ui.vector.RelativeHorizontalLineTo;
import app.ui.vector.RelativeLineTo;
import app.ui.vector.RelativeReflectiveCurveTo;
import app.ui.vector.VectorDefaults;
import app.ui.vector.VerticalLineTo;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * Draws the refresh control's icon: a 22-unit spinner while loading, otherwise the refresh arrow.
 */
public final class RefreshIconContent implements Function2 {

	public final boolean loading;
	public RefreshIconContent(boolean loading) { this.loading = loading;
	}
   @Override
public final Object invoke(Object from, Object extra) {
   Composer c = (Composer)from;
   // When the low two bits of the flags equal 2 and the composer is skipping, the whole body is
   // skipped.
   if ((((Number)extra).intValue()  & 3) == 2 && c.isSkipping()) {
      c.skipCurrentGroup();
   } else {
      if (loading) {
         // The two branches use distinct group keys so the composer can tell the spinner from the
         // icon when loading flips.
         c.startGroup(-1194856369);
         CircularLoader.show(b_2.h(ModifierCompanion.instance, 22), ThemeTokens.loaderColor, 2, 0L, 0, c, 438, 24);
         c.endGroup(false);
      } else {
         c.startGroup(-1194614755);
         // The painter is cached in a shared static field, so only the first draw builds the path;
         // later draws reuse it.
         Painter icon = LazyFactory.cachedPainter;
         if (icon == null) {
            // Build the refresh arrow path once and cache it.
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultTint = VectorDefaults.defaultTint;
            SolidColor fill = new SolidColor(ThemeColors.defaultFill);
            ArrayList path = new ArrayList<>(32);
            path.add(new MoveTo(17.65F, 6.35F));
            path.add(new CurveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F));
            path.add(new RelativeCurveTo(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F));
            path.add(new RelativeReflectiveCurveTo(3.57F, 8.0F, 7.99F, 8.0F));
            path.add(new RelativeCurveTo(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F));
            path.add(new RelativeHorizontalLineTo(-2.08F));
            path.add(new RelativeCurveTo(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F));
            path.add(new RelativeCurveTo(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F));
            path.add(new RelativeReflectiveCurveTo(2.69F, -6.0F, 6.0F, -6.0F));
            path.add(new RelativeCurveTo(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F));
            // Absolute points fix the arrow head's position, while the relative steps trace the
            // circular arc.
            path.add(new LineTo(13.0F, 11.0F));
            path.add(new RelativeHorizontalLineTo(7.0F));
            path.add(new VerticalLineTo(4.0F));
            path.add(new RelativeLineTo(-2.35F, 2.35F));
            path.add(Close.INSTANCE);
            ImageVectorBuilder.addPath(builder, path, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            icon = builder.build();
            // Store the built painter before drawing so later calls skip the path work.
            LazyFactory.cachedPainter = icon;
         }

         // The icon is tinted with the accent colour, not the fill colour used in the path.
         Icon.draw(icon, null, null, ThemeTokens.accentColor, c, 3120, 4);
         c.endGroup(false);
      }
   }

   return Unit.INSTANCE;
}
}
