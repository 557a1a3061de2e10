package security.guard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow.MutableState;
import app.flow.ReadOnlyState;
import app.flow.StateFlows;

import coroutines.CoroutineLauncher;

import runtime.Intrinsics;

/**
 * 运行环境检查 ViewModel。
 *
 * 持有检查状态并触发检查；上层只读 [state] 后自行分发。
 */
public final class RiskCheckViewModel extends ViewModel {

    public final MutableState mutableState;

    public final RuntimeCheckContext checker;
    public final ReadOnlyState state;

    public RiskCheckViewModel(RuntimeCheckContext checker) {
        super();
        Intrinsics.checkNotNullParameter(checker, "checker");
        this.checker = checker;
        // The state starts at EnrollSuspendBlock.instance, the same value runChecks resets to.
        MutableState mutableStateOf = StateFlows.of(EnrollSuspendBlock.instance);
        this.mutableState = mutableStateOf;
        this.state = new ReadOnlyState(mutableStateOf);

        // The check runs as soon as the ViewModel is created, so observers never need to start it.
        runChecks();
    }

    /**
     * 把状态重置为初始值，并在 ViewModel 作用域中启动检查协程。
     */
    public final void runChecks() {
        // The reset happens first, so a rerun shows the initial state again before a new result
        // arrives.
        this.mutableState.setValue(null, EnrollSuspendBlock.instance);
        // The launch is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RunChecksCoroutine(this, null), 3);
    }
}
