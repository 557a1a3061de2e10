/*
 * Drives the activation and flashing journey as one JourneyUiState held in a Compose MutableState
 * and replaced by a copy on every change. Most handlers check the current step, BLE phase or a
 * busy flag, store the busy or next-step state first, then launch a coroutine in the view-model
 * scope: code precheck, firmware list loading, vehicle authorization, bind confirmation or the
 * flash run. Authorization, bind and flash jobs are kept in activeJob so cancelConnect can stop a
 * running connect; precheck and list jobs are not tracked. The BLE session is released by
 * cancelConnect and when the view model is cleared.
 */
package app.activation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.flash.FlashCoordinator;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlow;
import app.ble.AuthState;
import app.diagnostics.ErrorCategory;
import app.diagnostics.ErrorCode;
import app.diagnostics.Err;
import app.diagnostics.Ok;
import app.diagnostics.NoopLogger;
import app.diagnostics.TextValue;
import security.guard.RuntimeCheckContext;
import util.ComposeHelper;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.diagnostics.ErrorMapper;
import app.codes.CodeStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.NoWhenBranchMatchedException;

/**
 * 固件更新 ViewModel。
 */
public final class FlashViewModel extends ViewModel {
    public final DeviceEnrollmentUseCase activation;
    public final AuthBindingRepository bleAuth;
    public final ActivationRepository firmware;
    public final FlashCoordinator flashRun;
    public final RuntimeCheckContext environment;
    public final CodeStore codes;
    /**
     * Uses structural equality, so setting a state equal to the current one does not notify
     * observers.
     */
    public final MutableState stateHolder;
    public final StateFlow<AuthState> bleState;
    /** SN of the vehicle whose BLE session is open, or null. */
    public final StateFlow<String> connectedSn;
    /**
     * Last authorization, bind or flash job launched; written by onSnEntered, confirmBind and
     * startFlash and set back to null only by cancelConnect.
     */
    public Job activeJob;

    public FlashViewModel(DeviceEnrollmentUseCase activation, AuthBindingRepository bleAuth, ActivationRepository firmwareCatalog, FlashCoordinator flashRun, RuntimeCheckContext environment, CodeStore codes) {
        super();
        Intrinsics.checkNotNullParameter(activation, "activation");
        Intrinsics.checkNotNullParameter(bleAuth, "bleAuth");
        Intrinsics.checkNotNullParameter(firmwareCatalog, "firmwareCatalog");
        Intrinsics.checkNotNullParameter(flashRun, "flashRun");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(codes, "codes");
        this.activation = activation;
        this.bleAuth = bleAuth;
        this.firmware = firmwareCatalog;
        this.flashRun = flashRun;
        this.environment = environment;
        this.codes = codes;
        this.stateHolder = SnapshotStateKt.mutableStateOf(new JourneyUiState(), SnapshotStateKt.structuralEqualityPolicy());
        this.bleState = bleAuth.authState;
        this.connectedSn = bleAuth.connectedSn;
    }

    /**
     * Static route back to firmware selection: moves the step to SelectFirmware and the BLE phase
     * to SelectDevice, then reloads the list, which does nothing unless the resulting state still
     * has an SN and no load running.
     */
    public static void resetToSelection(FlashViewModel viewModel) {
        viewModel.setState(JourneyUiState.copy(viewModel.getState(), FlowStep.SelectFirmware, null, false, null, null, null, AuthorizationStep.SelectDevice, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108414));
        viewModel.loadFirmwares();
    }

    @Override public void onCleared() {
        // Releases the BLE session held by the auth repository when the view model is destroyed.
        bleAuth.sessionHolder.release();
    }

    // ── 公开方法 ───────────────────────────────────────────

    /** 刷写步骤：未完成时进入风险确认；已完成时清空阶段耗时，回到固件选择并重新加载列表 */
    public final void backFromFlash() {
        // Ignored outside the Flash step and while a flash is running, so a run cannot be left
        // midway from here.
        if (getState().step != FlowStep.Flash || getState().flashBusy) return;
        if (!getState().flashCompleted) {
            setState(JourneyUiState.copy(getState(), FlowStep.ConfirmRisk, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67092478));
        } else {
            setState(JourneyUiState.copy(getState(), FlowStep.SelectFirmware, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, EmptyList.INSTANCE, 0.0f, EmptyList.INSTANCE, false, 35751934));
            // The reload is subject to loadFirmwares' guards, so with no SN or a load already in
            // progress the list is not refreshed.
            loadFirmwares();
        }
    }

    /** 中断正在进行的鉴权连接，回到选择设备步骤 */
    public final void cancelConnect() {
        // Acts only while authorizing; in any other phase the call does nothing, so a bind or
        // flash job held in activeJob is never cancelled here.
        if (getState().bluetoothPhase != AuthorizationStep.Authing) return;
        Job activeJob = this.activeJob;
        if (activeJob != null) activeJob.cancel(null);
        this.activeJob = null;
        bleAuth.sessionHolder.release();
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, AuthorizationStep.SelectDevice, "已中断连接，可重新连接或选择其他车辆", null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108415));
    }

    /** 校验激活码：去横线后恰好 16 位（A-Z 去 I/L/O + 2-9） */
    public final boolean isAuthCodeValid() {
        // Matching is case-sensitive and dashes are dropped first: "ABCD-EFGH-JKMN-PQRS"
        // normalizes to 16 allowed characters and passes, while the same code in lower case, or
        // with a 0, 1 or space, fails.
        String normalizedCode = getNormalizedCode();
        if (normalizedCode.length() != 16) return false;
        for (int i = 0; i < normalizedCode.length(); i++) {
            if (!StringsKt.contains("ABCDEFGHJKMNPQRSTUVWXYZ23456789", normalizedCode.charAt(i), false)) {
                return false;
            }
        }
        return true;
    }

    /** 按 SN 异步加载固件列表；加载中不重复触发 */
    public final void loadFirmwares() {
        String sn = getState().sn;
        if (sn == null) return;
        // While firmwareBusy is set a second call returns early; the flag is stored before
        // launching, so rapid taps start only one load.
        if (getState().firmwareBusy) return;
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, null, null, null, true, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67105791));
        // The load job is not stored in activeJob, so cancelConnect cannot stop it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFixedListCoroutine(this, sn, null));
    }

    /** 输入 SN：校验长度，与授权码已绑定车辆比对，记录 SN 与激活码后开始鉴权连接 */
    public final void onSnEntered(String rawSn) {
        Intrinsics.checkNotNullParameter(rawSn, "rawSn");
        // Accepted only in SelectDevice with a loaded authorization; otherwise the input is
        // dropped without any message.
        if (getState().bluetoothPhase != AuthorizationStep.SelectDevice) return;
        AuthorizationUi authorization = getState().authorization;
        if (authorization == null) return;
        String trim = StringsKt.trim(rawSn).toString();
        // The SN is trimmed first, so "  ABCDEFGHIJKLMN " passes as 14 characters; any other
        // length becomes a validation error carrying BLE_SN_INVALID and the actual length.
        Object snCheck = trim.length() == 14 ? new Ok(new TextValue(trim)) :
                NoopLogger.createError(ErrorCategory.VALIDATION, ComposeHelper.concat("SN 长度非 14：len=", trim.length()), null, ErrorCode.BLE_SN_INVALID, null, 20);
        if (snCheck instanceof Ok) {
            String sn = ((TextValue) ((Ok) snCheck).value).value;
            String boundSn = authorization.boundSn;
            // A code bound to another vehicle blocks the connection with an error naming the bound
            // SN; an unbound code (boundSn null) accepts any SN.
            if (boundSn != null && !boundSn.equals(sn)) {
                setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, null, ComposeHelper.joinText("该授权码已绑定车辆 ", authorization.boundSn, "，只能连接该车辆"), null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108479));
                return;
            }
            CodeStore codeStore = codes;
            String activationCode = getState().activationCode;
            codeStore.getClass();
            Intrinsics.checkNotNullParameter(activationCode, "code");
            // The code is saved under the store's lock, keyed by SN, and only when both the SN and
            // the code are non-blank.
            if (!StringsKt.isBlank(sn) && !StringsKt.isBlank(activationCode)) {
                synchronized (codeStore.lock) {
                    codeStore.entries.put(sn, activationCode);
                }
            }
            // The phase moves to Authing before the job starts, so a repeated entry is rejected by
            // the SelectDevice guard and cancelConnect can act on this job.
            setState(JourneyUiState.copy(getState(), null, null, false, null, null, sn, AuthorizationStep.Authing, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108383));
            activeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CarAuthCoroutine(this, sn, authorization, null));
            return;
        }
        // Any result other than Ok or Err throws; an Err is turned into a user message by
        // ErrorMapper, with a generic fallback text.
        if (!(snCheck instanceof Err)) throw new NoWhenBranchMatchedException();
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, null,
                ErrorMapper.describe(((Err) snCheck).error, "车辆识别码异常，请重试"), null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108479));
    }

    // ── 公开方法（界面按钮调用）──────────────────────

    /** 校验授权码：格式合法且不在校验中时，标记校验中并启动预校验（CheckCodeCoroutine） */
    public final void submitCode() {
        // Ignored while a precheck runs or when the code fails isAuthCodeValid, so an incomplete
        // code never reaches the check.
        if (getState().precheckBusy || !isAuthCodeValid()) return;
        setState(JourneyUiState.copy(getState(), null, null, true, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 33554419));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckCodeCoroutine(this));
    }

    /** 用上次选择的 SN 重新连接（按钮"重新连接车辆 {sn}"） */
    public final void retryConnect() {
        // Goes through every onSnEntered check again, so it only acts in SelectDevice with an
        // authorization and re-validates the stored SN.
        String sn = getState().sn;
        if (sn == null) return;
        onSnEntered(sn);
    }

    /** 重新扫描前：清掉上次选择的车辆和连接错误（仍在选择设备时） */
    public final void reselectDevice() {
        // Outside SelectDevice the call does nothing, so it cannot clear state during
        // authorization or binding.
        if (getState().bluetoothPhase != AuthorizationStep.SelectDevice) return;
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108447));
    }

    /** 关闭安全通道错误对话框 */
    public final void dismissSecureChannelError() {
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 33554431));
    }

    /** 风险确认后进入刷写步骤；刷写相关字段全部复位 */
    public final void confirmRisk() {
        JourneyUiState state = getState();
        // Needs the ConfirmRisk step, the risk confirmation set and a firmware chosen; otherwise
        // nothing changes.
        if (state.step != FlowStep.ConfirmRisk || !state.riskConfirmed || state.firmware == null) return;
        setState(JourneyUiState.copy(getState(), FlowStep.Flash, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0f, EmptyList.INSTANCE, false, 33587198));
    }

    /** 开始刷写：刷写步骤、空闲且未完成时，标记刷写中并启动（FlashRunCoroutine：环境复检 → FlashCoordinator.runFlash） */
    public final void startFlash() {
        JourneyUiState state = getState();
        // A completed run is not restarted here; the user has to leave through backFromFlash
        // first.
        if (state.step != FlowStep.Flash || state.flashBusy || state.flashCompleted) return;
        String sn = state.sn;
        FirmwareChoice choice = state.firmware;
        if (sn == null || choice == null) return;
        // Busy is stored before launching, so the guard above rejects a second tap while the first
        // run is starting.
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, true, null, null, null, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0f, EmptyList.INSTANCE, false, 1081343));
        activeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashRunCoroutine(this, sn, choice));
    }

    /** 确认绑定：进入绑定中，向服务端确认把授权码绑定到该车（ConfirmBindCoroutine） */
    public final void confirmBind() {
        JourneyUiState state = getState();
        PendingBind pendingBind = state.pendingBind;
        // Requires AwaitBindConfirm and a pending bind; moving to Binding first makes a second tap
        // fail the guard.
        if (state.bluetoothPhase != AuthorizationStep.AwaitBindConfirm || pendingBind == null) return;
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, AuthorizationStep.Binding, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108287));
        activeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmBindCoroutine(this, pendingBind));
    }

    /** 取消绑定：断开车辆，回到选择设备 */
    public final void cancelBind() {
        // Only valid while waiting for the user's bind decision; in other phases nothing is reset.
        if (getState().bluetoothPhase != AuthorizationStep.AwaitBindConfirm) return;
        bleAuth.activation.reset();
        setState(JourneyUiState.copy(getState(), null, null, false, null, null, null, AuthorizationStep.SelectDevice, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108287));
    }

    /**
     * Drops every '-' and keeps all other characters, spaces and lower case included, e.g.
     * "AB-CD-EF" becomes "ABCDEF"; an empty code gives an empty string.
     */
    public final String getNormalizedCode() {
        StringBuilder sb = new StringBuilder();
        String str = getState().activationCode;
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt != '-') sb.append(charAt);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public final JourneyUiState getState() {
        return (JourneyUiState) stateHolder.getValue();
    }

    public final void setState(JourneyUiState state) {
        stateHolder.setValue(state);
    }
}
