/*
 * Handles a scan failure for ScanViewModel: it stops scanning and posts a fixed message asking the
 * user to check that Bluetooth is on and try again.
 */
package app.scan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanErrorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ScanViewModel viewModel;

    public ScanErrorCoroutine(ScanViewModel scanViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance holding the throwable from the second argument and
        // runs the body at once without suspending.
        ScanErrorCoroutine scanErrorCoroutine = new ScanErrorCoroutine(this.viewModel, (Continuation) obj3);
        scanErrorCoroutine.error = (Throwable) obj2;
        Unit unit = Unit.INSTANCE;
        scanErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScanViewModel scanViewModel = this.viewModel;
        // stopScanning runs before the message is set, so the jobs and scanning flags are already
        // reset when the message appears.
        scanViewModel.stopScanning();
        MutableStateFlow messageFlow = scanViewModel.messageMutable;
        messageFlow.setValue("扫描失败，请确认蓝牙已开启后重试");
        return Unit.INSTANCE;
    }
}
