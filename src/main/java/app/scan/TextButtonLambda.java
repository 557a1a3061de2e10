/*
 * Supplies three text contents for composable slots, chosen by id. Id 0 shows the captured string,
 * 1 shows it in the theme's labelLarge style from LocalTypography, and any other id shows the
 * confirm label of a MaintenanceUiState.
 */
package app.scan;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import app.bfg.ui.MaintenanceUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.BasicText;
import util.ComposeHelper;

public final class TextButtonLambda implements Function3 {
    public final int id;
    public final Object captured;

    public TextButtonLambda(int i, Object obj) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextStyle textStyleE;
        int i = this.id;
        Object obj4 = this.captured;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                // Each branch runs unless the flags masked with 17 equal 16 and the composer
                // allows skipping; in that case skipToGroupEnd keeps the earlier output.
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    BasicText.text((String) obj4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    // consume reads the LocalTypography provided at this point in the tree, so the
                    // style follows the surrounding theme.
                    textStyleE = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    BasicText.text((String) obj4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleE, composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    int i2 = ((MaintenanceUiState) obj4).confirmCountdown;
                    // A positive confirmCountdown is passed to ComposeHelper.numberText with the
                    // prefix and suffix strings. Zero or a negative count gives the fixed execute
                    // label instead.
                    BasicText.text(i2 > 0 ? ComposeHelper.numberText(i2, "确认（", "s）") : "确认执行", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
