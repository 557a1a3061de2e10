package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.BasicText;

public final class ScanLabelContent implements Function3 {
    public final int cooldownSeconds;
    public final boolean scanning;
    public final int scanSecondsLeft;

    /**
     * The label priority is cooldown, then scanning, then idle; a positive cooldownSeconds hides
     * the scanning state.
     */
    public ScanLabelContent(int cooldownSeconds, int scanSecondsLeft, boolean scanning) {
        this.cooldownSeconds = cooldownSeconds;
        this.scanning = scanning;
        this.scanSecondsLeft = scanSecondsLeft;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            // "停止 12s" is shown while scanning with scanSecondsLeft at 12; scanSecondsLeft is used
            // only in that state.
            String string = this.cooldownSeconds > 0 ? "取消" : this.scanning ? "停止 " + this.scanSecondsLeft + "s" : "重新扫描";
            TextStyle textStyle = null;
            BasicText.text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
