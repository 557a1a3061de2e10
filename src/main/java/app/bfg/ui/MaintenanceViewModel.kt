package app.bfg.ui

import app.util.Hex
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.BfgCommand
import app.ble.BfgDump
import app.ble.BfgReadSpec
import app.ble.BfgSession
import app.ble.BleLink
import app.ble.CryptoHolder
import app.ble3.BleSessionHolder
import app.codes.CodeStore
import app.diagnostics.ErrorCode
import app.diagnostics.LogHub
import app.network.dto.ApiClient
import app.network.dto.BfgPlanParamsDto
import app.network.dto.BfgPlanResponseDto
import app.network.dto.BfgProfileDto
import app.network.dto.BfgProfileRequestDto
import app.network.dto.BfgProfileResponseDto
import app.network.dto.BfgReportRequestDto
import app.network.dto.BfgReportResponseDto
import app.network.dto.BfgSnapshotDto
import app.network.dto.DeviceProfileResponseMapper
import app.network.dto.RetryPolicy
import app.network.dto.RequestSentFlag
import app.network.dto.executeTagged
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.time.Instant

/**
 * Lead-acid battery gauge (BFG) maintenance of the connected vehicle.
 *
 * Flow: [loadDevice] asks the server for the BFG profile (allowed only when the activation code's
 * licence includes maintenance) and reads the gauge board over the live BLE session → `ready`.
 * [runOperation] asks the server for a plan of one operation; the plan waits for the user's
 * confirmation behind a countdown ([countdownJob]); [confirm] re-reads the board, writes, reads back and
 * reports before/after snapshots to the server. [cancelPending] drops a waiting plan.
 *
 * State is Compose snapshot state ([state]); [currentJob] is the running load/plan/write job.
 */
class MaintenanceViewModel(
    private val api: ApiClient,
    private val codes: CodeStore,
    private val sessionHolder: BleSessionHolder,
    private val crypto: CryptoHolder,
) : ViewModel() {

    /**
     * Every change replaces the whole state. Coroutines copy from the state read after each
     * suspension, not from a value captured at launch, so changes made meanwhile, such as
     * countdown ticks or a cancel, survive.
     */
    var state by mutableStateOf(MaintenanceUiState())

    /** The running load, plan or write job; null when idle. */
    @JvmField
    var currentJob: Job? = null

    /** The confirm countdown ticker of a pending plan. */
    @JvmField
    var countdownJob: Job? = null

    /**
     * Loads profile and board reading for [sn]. Called on every SelectFirmware entry; a device
     * already loaded (or loading) is not loaded again.
     */
    fun loadDevice(sn: String) {
        val current = state
        // A device that failed to load (not ready, not loading, not busy) is loaded again on the
        // next entry; a different serial always resets.
        if (current.sn == sn && (current.ready || current.loading || current.busy)) return
        // Old jobs are cancelled before the state is reset, so a pending result for the previous
        // device is dropped instead of landing in the new state.
        currentJob?.cancel(null)
        countdownJob?.cancel(null)
        countdownJob = null
        // A fresh state also drops any waiting plan, selection and message of the earlier device.
        state = MaintenanceUiState(sn = sn, loading = true)
        currentJob = viewModelScope.launch {
            try {
                val code = codes.authCodeFor(sn)
                // Without a stored activation code the server is not asked at all.
                if (code == null) {
                    state = state.copy(loading = false, message = ErrorCode.BFG_MAINTENANCE_DENIED.toDisplayString())
                    return@launch
                }
                val response = fetchProfile(sn, BfgProfileRequestDto(code))
                val profile = response.profile
                if (!response.allowed || profile == null) {
                    state = state.copy(loading = false, message = ErrorCode.BFG_MAINTENANCE_DENIED.toDisplayString())
                    return@launch
                }
                // A board that does not answer in time gives null (not found). A missing BLE
                // session throws and ends in the read-failed message below.
                val dump = readBoard(sn, profile)
                if (dump == null) {
                    state = state.copy(profile = profile, loading = false, message = ErrorCode.BFG_NOT_FOUND.toDisplayString())
                    return@launch
                }
                state = state.copy(ready = true, profile = profile, dump = dump, selection = ModelSelection(), loading = false, message = null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogHub.INSTANCE.logWarning(TAG, "BFG 加载失败：sn=$sn ${e.message}", null)
                state = state.copy(loading = false, message = ErrorCode.BFG_READ_FAILED.toDisplayString())
            }
        }
    }

    /**
     * Requests the server's plan for [operation] with [params]; on success the plan waits for the
     * user's confirmation after [CONFIRM_SECONDS].
     */
    fun runOperation(operation: String, params: BfgPlanParamsDto) {
        val current = state
        val sn = current.sn ?: return
        // One plan at a time: no request while one runs or while a plan waits for confirmation.
        if (!current.ready || current.busy || current.plan != null) return
        state = current.copy(busy = true, message = null)
        currentJob = viewModelScope.launch {
            try {
                val plan = fetchPlan(sn, operation, params)
                // The countdown must be set before startCountdown, whose loop ends at once on 0.
                state = state.copy(busy = false, plan = plan, confirmCountdown = CONFIRM_SECONDS)
                startCountdown()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogHub.INSTANCE.logWarning(TAG, "BFG 计划失败：$operation ${e.message}", null)
                state = state.copy(busy = false, message = ErrorCode.BFG_PLAN_FAILED.toDisplayString())
            }
        }
    }

    /** Drops the plan waiting for confirmation; ignored while a request or write runs. */
    fun cancelPending() {
        // While busy the plan stays and a running write is not interrupted.
        if (state.busy) return
        countdownJob?.cancel(null)
        countdownJob = null
        state = state.copy(busy = false, plan = null, confirmCountdown = 0)
    }

    /** Executes the confirmed plan: re-read, write, read back, report. */
    fun confirm() {
        val current = state
        val sn = current.sn ?: return
        val plan = current.plan ?: return
        val profile = current.profile ?: return
        val before = current.dump ?: return
        // Confirmation is only honoured once the countdown has reached 0.
        if (current.busy || current.confirmCountdown > 0) return
        // An expired plan is dropped without touching the board; a new plan has to be requested.
        if (isExpired(plan)) {
            state = current.copy(plan = null, confirmCountdown = 0, message = ErrorCode.BFG_PLAN_EXPIRED.toDisplayString())
            return
        }
        state = current.copy(busy = true, message = null)
        currentJob = viewModelScope.launch {
            // execute returns its failures as text, so busy is cleared on every outcome except
            // cancellation.
            val message = execute(sn, profile, plan, before) // it may store a new reading first
            state = state.copy(busy = false, plan = null, confirmCountdown = 0, message = message)
        }
    }

    private fun startCountdown() {
        countdownJob?.cancel(null)
        countdownJob = viewModelScope.launch {
            // Ends when the count reaches 0 or when cancelPending or confirm sets it to 0. With
            // CONFIRM_SECONDS = 5 this takes about five one-second ticks.
            while (state.confirmCountdown > 0) {
                delay(1000L)
                state = state.copy(confirmCountdown = state.confirmCountdown - 1)
            }
        }
    }

    /** Runs one confirmed plan and returns the text to show. */
    private suspend fun execute(
        sn: String,
        profile: BfgProfileDto,
        plan: BfgPlanResponseDto,
        before: BfgDump,
    ): String {
        // Thrown by bfgSession when the vehicle session is gone; nothing has been written yet.
        val session = try {
            bfgSession(sn)
        } catch (e: IllegalStateException) {
            return ErrorCode.BFG_READ_FAILED.toDisplayString()
        }
        // The board must still hold what the user saw when confirming.
        val fresh = try {
            read(session, profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return ErrorCode.BFG_READ_FAILED.toDisplayString()
        // On a change nothing is written or reported. The new reading replaces the shown one, so
        // the user decides again on current values.
        if (!fresh.raw.contentEquals(before.raw)) {
            state = state.copy(dump = fresh)
            return ErrorCode.BFG_STATE_CHANGED.toDisplayString()
        }
        // An operation without a write list (unknown, or no model picked) is refused here.
        val writes = registerWrites(plan.operation, profile.board, state.selection?.current)
            ?: return "该维护操作的写入内容未定义，未执行：${plan.operation}"
        // Writes go in list order and stop at the first one that is not acknowledged; earlier
        // writes stay on the board.
        for (cmd in writes) {
            val reply = try {
                session.writeRegister(cmd, session.timeoutMillis)
            } catch (e: TimeoutCancellationException) {
                null // the board did not acknowledge
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (reply == null || !reply.acknowledged) {
                // Reading again tells a rejected write (board unchanged) from a partial one (board
                // differs from before).
                val after = runCatching { read(session, profile) }.getOrNull()
                val changed = after != null && !after.raw.contentEquals(before.raw)
                val code = if (changed) ErrorCode.BFG_SIDE_EFFECT_DETECTED else ErrorCode.BFG_WRITE_REJECTED
                sendReport(plan, "failed", "write", false, code, before, after)
                if (after != null) state = state.copy(dump = after)
                return code.toDisplayString()
            }
        }
        val after = try {
            read(session, profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (after == null) {
            sendReport(plan, "failed", "readback", false, ErrorCode.BFG_READBACK_FAILED, before, null)
            return ErrorCode.BFG_READBACK_FAILED.toDisplayString()
        }
        state = state.copy(dump = after)
        // Verified when the read-back holds each written value at its register.
        if (writes.any { w -> after.raw.size < w.reg + w.data.size || !after.raw.copyOfRange(w.reg, w.reg + w.data.size).contentEquals(w.data) }) {
            sendReport(plan, "failed", "verify", false, ErrorCode.BFG_VERIFY_FAILED, before, after)
            return ErrorCode.BFG_VERIFY_FAILED.toDisplayString()
        }
        val ok = sendReport(plan, "success", "", true, null, before, after)
        // The write is verified either way; false only means the server did not confirm the audit
        // report.
        return if (ok) "${plan.title}：已完成" else ErrorCode.BFG_AUDIT_UNCONFIRMED.toDisplayString()
    }

    /**
     * The register writes of [operation] on [board] (BfgDump.parse has the layout); null when
     * unknown. A new battery gets the picked [model]: its tier as model code, the tier's rated
     * capacity on the platform, the platform voltage, and the calibrated flag cleared so that the
     * gauge learns the new battery.
     */
    private fun registerWrites(operation: String, board: Int, model: ModelOption?): List<BfgCommand>? {
        // Only new_battery_reset has writes, and only when a model is picked.
        if (operation != "new_battery_reset" || model == null) return null
        // Little-endian 16 bits, higher bits dropped. Examples: 2600 mAh = 0x0A28 gives [0x28,
        // 0x0A]; 48 V × 100 = 4800 = 0x12C0 gives [0xC0, 0x12].
        fun le16(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
        return listOf(
            BfgCommand(board, WRITE_CMD, 0x00, byteArrayOf(model.tierCode.toByte())),
            BfgCommand(board, WRITE_CMD, 0x14, le16(model.ratedMah)),
            BfgCommand(board, WRITE_CMD, 0x42, le16(model.volts * 100)),
            BfgCommand(board, WRITE_CMD, 0x7C, byteArrayOf(0)),
        )
    }

    /** Sends the audit report; true when the server confirmed it (`ok`). */
    private suspend fun sendReport(
        plan: BfgPlanResponseDto,
        result: String,
        failureStage: String,
        verified: Boolean,
        code: ErrorCode?,
        before: BfgDump,
        after: BfgDump?,
    ): Boolean = try {
        // Success sends an empty error code. Without a read-back the after snapshot is null and
        // its hash is empty.
        val body = BfgReportRequestDto(
            result, failureStage, null, verified, code?.code ?: "",
            snapshot(before), after?.let { snapshot(it) }, sha256(before.raw), after?.let { sha256(it.raw) } ?: "",
        )
        val response = postJson(
            "/v1/bfg/plans/${plan.planId}/report", RetryPolicy.AGGRESSIVE,
            BfgReportRequestDto.Companion.serializer(), body, DeviceProfileResponseMapper(api, 5),
        ) as BfgReportResponseDto
        response.ok
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures are logged and count as unconfirmed; only cancellation propagates.
        LogHub.INSTANCE.logWarning(TAG, "BFG 审计上报失败：${e.message}", null)
        false
    }

    /**
     * Throws IllegalStateException when no live session exists for sn.
     */
    private suspend fun readBoard(sn: String, profile: BfgProfileDto): BfgDump? = read(bfgSession(sn), profile)

    private suspend fun read(session: BfgSession, profile: BfgProfileDto): BfgDump? {
        val spec = BfgReadSpec(profile.board, profile.read.cmd, profile.read.reg, profile.read.len)
        // A board that does not answer in time reads as nothing (withTimeout throws).
        return try { session.readProfile(spec, session.timeoutMillis) } catch (e: TimeoutCancellationException) { null }
    }

    /** A BFG session over the live vehicle session of [sn] (the auth service, as OtaFlasher). */
    private fun bfgSession(sn: String): BfgSession {
        val session = sessionHolder.getSession(sn) ?: throw IllegalStateException("与车辆的连接已断开")
        val link = BleLink(
            conn = session.conn,
            serviceUuid = session.authSvc,
            writeUuid = session.authWriteChar,
            notifyChar = session.authNotifyChar,
            writeType = session.authWriteType,
        )
        return BfgSession(link, crypto)
    }

    // Server calls. The BFG paths follow the other vehicle routes of ApiClient.
    private suspend fun fetchProfile(sn: String, req: BfgProfileRequestDto): BfgProfileResponseDto =
        postJson(
            "/v1/vehicles/$sn/bfg/profile", RetryPolicy.AGGRESSIVE,
            BfgProfileRequestDto.Companion.serializer(), req, DeviceProfileResponseMapper(api, 3),
        ) as BfgProfileResponseDto

    private suspend fun fetchPlan(sn: String, operation: String, params: BfgPlanParamsDto): BfgPlanResponseDto =
        postJson(
            "/v1/vehicles/$sn/bfg/operations/$operation/plan", RetryPolicy.NO_RETRY,
            BfgPlanParamsDto.Companion.serializer(), params,
        ) { api.json.decodeFromString(BfgPlanResponseDto.Companion.serializer(), it) } as BfgPlanResponseDto

    /** POST [body] as JSON to [path] (ApiClient.send is private; same steps). */
    private suspend fun <B> postJson(
        path: String,
        policy: RetryPolicy,
        serializer: KSerializer<B>,
        body: B,
        parse: (String) -> Any?,
    ): Any? {
        val text = api.json.encodeToString(serializer, body)
        return api.request("POST", path, policy) { tag: RequestSentFlag ->
            api.executeTagged(tag, {
                Request.Builder().url(api.baseUrl + path).method("POST", text.toRequestBody(api.mediaType))
            }, policy, "POST", path, parse)
        }
    }

    /**
     * An unparsable expiresAt counts as not expired.
     */
    private fun isExpired(plan: BfgPlanResponseDto): Boolean =
        runCatching { Instant.parse(plan.expiresAt).isBefore(Instant.now()) }.getOrDefault(false)

    private fun snapshot(d: BfgDump): BfgSnapshotDto = BfgSnapshotDto(
        d.modelCode, d.soc, d.packVoltageCv, d.currentMa, d.remainMah, d.ratedMah, d.fullChargeMah,
        d.accumChargeMah, d.platformCv, d.cycles, d.soh, d.calibrated, d.serial,
    )

    /**
     * Reports carry the hex SHA-256 of the raw board bytes before and after.
     */
    private fun sha256(raw: ByteArray): String =
        Hex.encode(MessageDigest.getInstance("SHA-256").digest(raw))

    override fun onCleared() {
        currentJob?.cancel(null)
        countdownJob?.cancel(null)
    }

    private companion object {
        const val TAG = "Maintenance"
        /** Seconds the confirm button stays disabled after a plan arrives. */
        const val CONFIRM_SECONDS = 5
        const val WRITE_CMD = 0x02
    }
}
