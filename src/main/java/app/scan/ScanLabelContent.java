package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.BasicText;

public final class ScanLabelContent implements Function3 {
    public final int countdown;
    public final boolean scanning;
    public final int seconds;

    /**
     * The label priority is countdown, then scanning, then idle; a positive countdown hides the
     * scanning state.
     */
    public ScanLabelContent(int countdown, int seconds, boolean scanning) {
        this.countdown = countdown;
        this.scanning = scanning;
        this.seconds = seconds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            // "停止 12s" is shown while scanning with seconds at 12; seconds is used only in that
            // state.
            String string = this.countdown > 0 ? "取消" : this.scanning ? "停止 " + this.seconds + "s" : "重新扫描";
            TextStyle textStyle = null;
            BasicText.text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
