package app.scan;

import B0.K_2;

import F.a1_2;
import F.b1_2;
import F.c1_2;

import app.common.ComposeHelper;
import app.bfg.ui.MaintenanceUiState;

/**
 * One class serves three composable text lambdas, picked by id: 0 shows the captured string as is,
 * 1 shows it in a theme text style, and any other id builds the maintenance confirm label.
 */
public final class TextButtonLambda implements B2.f {
    public final int id;
    public final Object captured;

    public TextButtonLambda(int i, Object obj) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        K_2 textStyleE;
        int i = this.id;
        Object obj4 = this.captured;
        I.p_2 composer = (I.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                // Bits 17 of the change flags equal 16 only when nothing changed; then, if the
                // composer allows skipping, the body is skipped and Q() is called instead.
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    a1_2.b((String) obj4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.Q();
                }
                break;
            case 1:
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    // Reads the style from the composition local, so the text follows the current
                    // theme rather than a fixed style.
                    textStyleE = ((b1_2) composer.k(c1_2.a)).m;
                    a1_2.b((String) obj4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleE, composer, 0, 0, 65534);
                } else {
                    composer.Q();
                }
                break;
            default:
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    // A countdown of 3 gives a label with "3s" wrapped in the confirm text; zero
                    // or below shows the plain confirm label.
                    int i2 = ((MaintenanceUiState) obj4).confirmCountdown;
                    a1_2.b(i2 > 0 ? ComposeHelper.wrap(i2, "确认（", "s）") : "确认执行", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.Q();
                }
                break;
        }
        return o2.y_2.a;
    }
}
