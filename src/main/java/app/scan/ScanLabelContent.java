package app.scan;

import B0.K_2;

import F.a1_2;

public final class ScanLabelContent implements B2.f {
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
    public final Object f(Object obj, Object obj2, Object obj3) {
        I.p_2 composer = (I.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        if ((iIntValue & 17) != 16 || !composer.C()) {
            // "停止 12s" is shown while scanning with seconds at 12; seconds is used only in that
            // state.
            String string = this.countdown > 0 ? "取消" : this.scanning ? "停止 " + this.seconds + "s" : "重新扫描";
            K_2 textStyle = null;
            a1_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
        } else {
            composer.Q();
        }
        return o2.y_2.a;
    }
}
