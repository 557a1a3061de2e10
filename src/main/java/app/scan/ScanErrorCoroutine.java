package app.scan;

public final class ScanErrorCoroutine extends u2.i_2 implements B2.f {
    public Throwable error;
    public final ScanViewModel viewModel;

    public ScanErrorCoroutine(ScanViewModel scanViewModel, s2.d_2 continuation) {
        super(3, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        ScanErrorCoroutine scanErrorCoroutine = new ScanErrorCoroutine(this.viewModel, (s2.d_2) obj3);
        scanErrorCoroutine.error = (Throwable) obj2;
        o2.y_2 unit = o2.y_2.a;
        scanErrorCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        o2.a_2.e(obj);
        ScanViewModel scanViewModel = this.viewModel;
        // Any scan flow error stops all scan jobs before the user message is set.
        scanViewModel.stopScanning();
        Q2.O_2 o_2 = scanViewModel.messageMutable;
        o_2.j(null, "扫描失败，请确认蓝牙已开启后重试");
        return o2.y_2.a;
    }
}
