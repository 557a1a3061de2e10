/*
 * Draws the icon of the refresh control. While loading, it shows a circular loader of size 22 in
 * the primary theme color. Otherwise it shows a refresh arrow vector, also tinted primary. The
 * vector is built on first use and stored in a static field, so later draws reuse it. Each branch
 * sits in its own replace group, so switching between loader and arrow replaces the slots instead
 * of reusing them.
 */
package app.activation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import app.ui2.ThemeTokens;
import app.vector.VectorBuilder;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Modifiers;
import material.CircularLoader;
import material.Icon;

public final class RefreshIconContent implements Function2 {

	public final boolean loading;
	/** The refresh arrow, built on first draw and shared by every instance. */
	private static ImageVector cachedIcon;
	public RefreshIconContent(boolean loading) { this.loading = loading;
	}
   @Override
public final Object invoke(Object from, Object extra) {
   Composer c = (Composer)from;
   // The low two bits of the mask equal 2 when the loading input is unchanged; with a skipping
   // composer the previous drawing is kept.
   if ((((Number)extra).intValue()  & 3) == 2 && c.getSkipping()) {
      c.skipToGroupEnd();
   } else {
      if (loading) {
         // The two distinct group keys keep the loader and the arrow separate in the slot table
         // when loading flips.
         c.startReplaceGroup(-1194856369);
         CircularLoader.show(Modifiers.size(Modifier.Companion, 22), ThemeTokens.primary, 2, 0L, 0, c, 438, 24);
         c.endReplaceGroup();
      } else {
         c.startReplaceGroup(-1194614755);
         ImageVector icon = cachedIcon;
         if (icon == null) {
            // Build the refresh arrow path once and cache it.
            ImageVector.Builder builder = VectorBuilder.builder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F);
            SolidColor fill = VectorBuilder.solid(ColorKt.Color(0xFF000000L));
            // The path uses a 24 by 24 viewport; the capacity of 32 only sizes the list and
            // exceeds the 15 nodes added below.
            ArrayList path = new ArrayList<>(32);
            path.add(new PathNode.MoveTo(17.65F, 6.35F));
            path.add(new PathNode.CurveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F));
            path.add(new PathNode.RelativeCurveTo(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F));
            path.add(new PathNode.RelativeReflectiveCurveTo(3.57F, 8.0F, 7.99F, 8.0F));
            path.add(new PathNode.RelativeCurveTo(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F));
            path.add(new PathNode.RelativeHorizontalTo(-2.08F));
            path.add(new PathNode.RelativeCurveTo(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F));
            path.add(new PathNode.RelativeCurveTo(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F));
            path.add(new PathNode.RelativeReflectiveCurveTo(2.69F, -6.0F, 6.0F, -6.0F));
            path.add(new PathNode.RelativeCurveTo(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F));
            path.add(new PathNode.LineTo(13.0F, 11.0F));
            path.add(new PathNode.RelativeHorizontalTo(7.0F));
            path.add(new PathNode.VerticalTo(4.0F));
            path.add(new PathNode.RelativeLineTo(-2.35F, 2.35F));
            path.add(PathNode.Close.INSTANCE);
            VectorBuilder.addPath(builder, path, fill);
            icon = builder.build();
            // Later draws, from any instance, skip the build and reuse this vector.
            cachedIcon = icon;
         }

         Icon.icon(icon, null, null, ThemeTokens.primary, c, 3120, 4);
         c.endReplaceGroup();
      }
   }

   // Returns Unit on every branch, including the skip path.
   return Unit.INSTANCE;
}
}
