/*
 * Holds the environment-check state and starts a check as soon as it is created. A writable flow
 * is kept privately in use and exposed read-only as state. runChecks resets it to Checking and
 * launches RunChecksCoroutine in the view model scope, so the work is cancelled along with the
 * view model.
 */
package security.guard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

/**
 * 运行环境检查 ViewModel。
 *
 * 持有检查状态并触发检查；上层只读 [state] 后自行分发。
 */
public final class RiskCheckViewModel extends ViewModel {

    public final MutableStateFlow mutableState;

    /**
     * Passed on to the check coroutine; it carries the context and guard the detection needs.
     */
    public final RuntimeCheckContext checker;
    public final StateFlow state;

    public RiskCheckViewModel(RuntimeCheckContext checker) {
        super();
        Intrinsics.checkNotNullParameter(checker, "checker");
        this.checker = checker;
        // The state starts at Checking.instance, the same value runChecks resets to.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Checking.instance);
        this.mutableState = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);

        // Starting here means observers see Checking immediately without having to call runChecks
        // themselves.
        runChecks();
    }

    /**
     * 把状态重置为初始值，并在 ViewModel 作用域中启动检查协程。
     */
    public final void runChecks() {
        // Resetting before launching lets a repeated call show the checking screen again while the
        // new run is in progress.
        this.mutableState.setValue(Checking.instance);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunChecksCoroutine(this, null));
    }
}
