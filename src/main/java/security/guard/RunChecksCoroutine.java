package security.guard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 在 IO 线程运行 {@link RiskDetectionCoroutine}，再把结果发布到 ViewModel 的状态。
 */
public final class RunChecksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RiskCheckViewModel viewModel;
    /**
     * This is the resume point: 0 before the first run, 1 after suspending in withContext.
     */
    public int label;

    public RunChecksCoroutine(RiskCheckViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh coroutine, so one instance can be launched more than once.
        return ((RunChecksCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunChecksCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // 检测读取 /proc 与系统服务，不放在主线程
                obj = BuildersKt.withContext(Dispatchers.getIO(), new RiskDetectionCoroutine(this.viewModel.checker, null), this);
                // On suspension the state machine returns and is re-entered at label 1 with the
                // detection result in obj.
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed detection is rethrown here, so the state keeps its previous value.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means a resume before start or after completion.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths arrive with the result in obj. The write runs after withContext returns, back
        // on the caller's dispatcher rather than IO.
        this.viewModel.mutableState.setValue(obj);
        return Unit.INSTANCE;
    }
}
