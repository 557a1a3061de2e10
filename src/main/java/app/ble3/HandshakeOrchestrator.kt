package app.ble3

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.activation.PendingBind
import app.ble.AuthRequesting
import app.ble.AuthState
import app.ble.Authenticating
import app.ble.AwaitingCarConfirm
import app.ble.BleAuthProtocol
import app.ble.BleConnection
import app.ble.BleException
import app.ble.BleLink
import app.ble.BleStateException
import app.ble.ChannelOpening
import app.ble.CryptoHolder
import app.ble.ScanQuota
import app.ble.FrameCodec
import app.ble.GattConfig
import app.ble.ProtocolState
import app.ble.ReplyFrame
import app.ble.connectGatt
import app.ble.discoverServices
import app.ble.pollAuthState
import app.ble.requestMtu
import app.codes.CodeStore
import app.diagnostics.CodedException
import app.diagnostics.DomainError
import app.diagnostics.Err
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorCode
import app.diagnostics.ErrorMapper
import app.diagnostics.LogHub
import app.diagnostics.Ok
import app.diagnostics.Result
import app.network.dto.AuthResponseDto
import app.network.dto.BleAuthReportRequestDto
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 车辆 BLE 握手（ble.md §1.4）：取车型 BLE 参数与 /ble-password 授权，按 SN 扫描车辆，
 * GATT 连接 / MTU / 服务发现 / 开通知，再在链路密码（[CryptoHolder.cipher]，与 OTA 共用）上跑
 * PRE_COMM → SET_PWD → AUTH。成功后会话交给 [sessionHolder]，结果报给服务端（ble-auth-report）。
 *
 * 帧内容是本 app 的约定（第一版代码只有 SET_PWD 的 0x5C），车辆端模拟需镜像：
 * - PRE_COMM `0x5B`（non-SN 帧，data 为空）→ 应答 data = auth(16 B) ‖ 车辆 SN（ASCII，可省略）；
 * - SET_PWD `0x5C`（SN 帧，data = SHA-256(password)）→ 应答 index 0 接受 / 1 待车主按键确认 / 其他拒绝；
 * - AUTH `0x5D`（改用密码密钥的 SN 帧，data = password_id UTF-8）→ 应答 index 0 接受 / 其他拒绝。
 *
 * [states] 为连接界面进度（AuthBindingRepository 共用同一个 flow）。
 */
class HandshakeOrchestrator(
    private val context: Context,
    private val passwordClient: BlePasswordClient,
    private val profiles: DeviceProfileProvider,
    private val sessionHolder: BleSessionHolder,
    private val crypto: CryptoHolder,
    private val codes: CodeStore,
    private val states: MutableStateFlow<AuthState>,
) {
    /** Connection attempt for the current vehicle (1-based; the report's `attempt`). */
    @Volatile
    var attempt: Int = 0

    /**
     * Connects to vehicle [sn] and authenticates. Ok(PendingBind(sn, sessionId, passwordId)) once
     * the vehicle accepted this phone and the session is in [sessionHolder]; Err otherwise.
     * Cancellation is rethrown.
     */
    suspend fun performHandshake(sn: String): Result =
        try {
            Ok(handshake(sn))
        } catch (c: CancellationException) {
            // Rethrown so that cancelling the caller never turns into an Err.
            throw c
        } catch (t: Throwable) {
            LogHub.warn(TAG, "握手失败 sn=$sn：${t.message}", t)
            // The category falls back to BLE, and the message falls back to the class name.
            Err(DomainError(ErrorMapper.categoryOf(t) ?: ErrorCategory.BLE, t.message ?: t::class.simpleName ?: "error", t, ErrorMapper.codeOf(t), null))
        }

    private suspend fun handshake(sn: String): PendingBind {
        // Reset first, so a failure before the first connection shows attempt 0.
        attempt = 0
        if (sn.isBlank()) throw coded("车辆识别码为空", ErrorCode.BLE_SN_INVALID)
        val code = codes.authCodeFor(sn)
        // The model is not known before connecting: the server's default profile applies.
        val cached = profiles.getDeviceProfile(null, null)
        val profile = cached.profile
        // Accepts "gen3", "GEN3" or "3"; a profile without a protocol block goes on as not gen3.
        val gen = profile.proto?.gen?.lowercase()?.removePrefix("gen")
        if (gen == "3") throw coded("该车型使用第三代通信协议，暂不支持", ErrorCode.BLE_PROTOCOL_V3_UNSUPPORTED)
        if (profile.gattFamilies.isEmpty()) throw coded("设备配置未下发 GATT 参数", ErrorCode.BLE_CHANNEL_NOT_FOUND)
        // The password is fetched once, and every retry reuses the same session and password id.
        val grant = try {
            passwordClient.fetchBlePassword(sn, code, cached.etag, false, 1)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // A CodedException that already has a code passes through unchanged; everything else
            // becomes BLE_PASSWORD_FETCH_FAILED.
            if (t is CodedException && t.code != null) throw t
            throw CodedException("获取车辆认证信息失败：${t.message}", t, ErrorCode.BLE_PASSWORD_FETCH_FAILED)
        }
        var n = 1
        while (true) {
            attempt = n
            try {
                return connectAndAuth(sn, code, cached, grant, n)
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                // Only BleException and the no-reply, timeout and notify-not-ready codes are
                // retried; with MAX_ATTEMPTS 2 that is one retry after 1 s.
                if (n >= MAX_ATTEMPTS || !retryable(t)) throw t
                LogHub.warn(TAG, "第 $n 次握手失败，${RETRY_DELAY_MS}ms 后重试：${t.message}")
                delay(RETRY_DELAY_MS)
                n++
            }
        }
    }

    private suspend fun connectAndAuth(sn: String, code: String?, cached: CachedInfo, grant: AuthResponseDto, n: Int): PendingBind {
        val profile = cached.profile
        // A fresh protocol per attempt starts its trace counters at zero; the cipher is shared and
        // is reset in runProtocol.
        val protocol = BleAuthProtocol(passwordClient, crypto)
        protocol.sessionId = grant.sessionId
        protocol.attempt = n
        protocol.candidateBoards = profile.candidateBoards
        val trace = protocol.trace
        trace.logEvent("handshake_start", "sn" to sn, "attempt" to n)
        val triedFamilies = mutableListOf<String>()
        val triedBoards = mutableListOf<Int>()
        var family: GattConfig? = null
        var done = false
        var opened: BleConnection? = null
        states.value = ChannelOpening
        try {
            val device = findDevice(sn)
            val conn = BleConnection(context, device)
            // Recorded before connecting, so the finally block closes it on any later failure.
            opened = conn
            trace.logEvent("device_found", "address" to device.address)
            withTimeoutOrNull(CONNECT_TIMEOUT_MS) { connectGatt(conn) }
                ?: throw coded("连接车辆超时", ErrorCode.BLE_HANDSHAKE_TIMEOUT)
            trace.logEvent("gatt_connected", "address" to device.address)
            // A refused MTU leaves the default (23): writes are then split into 20-byte packets.
            try {
                // A timeout gives null and only the current MTU is logged; the handshake continues
                // either way.
                val mtu = withTimeoutOrNull(GATT_OP_TIMEOUT_MS) { requestMtu(conn, profile.mtu ?: DEFAULT_MTU) }
                trace.logEvent("mtu", "value" to (mtu ?: conn.mtu))
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                LogHub.warn(TAG, "MTU 协商失败，沿用 ${conn.mtu}：${t.message}")
            }
            withTimeoutOrNull(GATT_OP_TIMEOUT_MS) { discoverServices(conn) }
                ?: throw coded("服务发现超时", ErrorCode.BLE_HANDSHAKE_TIMEOUT)
            // tried is filled even when nothing matches, for the error message and the report.
            val gatt = pickFamily(conn, profile.gattFamilies, triedFamilies)
                ?: throw coded("车辆未提供认证通道（已试 $triedFamilies）", ErrorCode.BLE_CHANNEL_NOT_FOUND)
            family = gatt
            trace.logEvent("gatt_family", "family" to gatt.family)
            val link = BleLink(conn, gatt.serviceUuid, gatt.writeUuid, gatt.notifyUuid, gatt.writeType)
            coroutineScope {
                // Unlimited, so forwarding notifications never suspends while the protocol is
                // between reads.
                val frames = Channel<ByteArray>(Channel.UNLIMITED)
                val ready = CompletableDeferred<Unit>()
                val collector = launch {
                    try {
                        conn.notifications(gatt.serviceUuid, gatt.notifyUuid) { ready.complete(Unit) }.collect { frames.send(it) }
                    } catch (c: CancellationException) {
                        throw c
                    } catch (t: Throwable) {
                        // This has no effect once ready has completed; after that, a failure
                        // reaches the protocol only through the closed frames channel.
                        ready.completeExceptionally(t)
                        frames.close(t)
                    }
                }
                val poller = launch { pollAuthState(protocol) }
                try {
                    val on = try {
                        // ready.await() rethrows a collector failure, which is mapped to
                        // BLE_NOTIFY_NOT_READY; the timeout gives null.
                        withTimeoutOrNull(NOTIFY_TIMEOUT_MS) { ready.await() }
                    } catch (c: CancellationException) {
                        throw c
                    } catch (t: Throwable) {
                        throw CodedException("开启通知失败：${t.message}", t, ErrorCode.BLE_NOTIFY_NOT_READY)
                    }
                    if (on == null) throw coded("通知未就绪", ErrorCode.BLE_NOTIFY_NOT_READY)
                    runProtocol(protocol, link, frames, sn, grant, profile.candidateBoards, profile.proto?.fwData, triedBoards)
                } finally {
                    // Both jobs are cancelled so that coroutineScope can return; it would
                    // otherwise wait for the notification collection to end.
                    poller.cancel()
                    collector.cancel()
                }
            }
            // Handed over before done is set, so if setSession throws, the finally block still
            // closes the connection.
            sessionHolder.setSession(sn, conn, gatt, gatt.serviceUuid, gatt.writeUuid, gatt.notifyUuid, gatt.writeType)
            // From here the connection belongs to sessionHolder and is not closed below.
            done = true
            trace.logEvent("handshake_ok")
            report(protocol, sn, code, cached, grant, RESULT_SUCCESS, family, triedFamilies, triedBoards)
            return PendingBind(sn, grant.sessionId, grant.passwordId)
        } catch (t: Throwable) {
            // A cancelled attempt is not reported.
            if (t !is CancellationException) {
                trace.logEvent("handshake_failed", "error" to (t.message ?: t::class.simpleName))
                report(protocol, sn, code, cached, grant, RESULT_FAILED, family, triedFamilies, triedBoards)
            }
            throw t
        } finally {
            // Runs after report(), so the report still sees the step that was reached.
            protocol.protocolState.value = ProtocolState.IDLE
            if (!done) opened?.close()
        }
    }

    /** PRE_COMM → SET_PWD (→ SET_PWD_RETRY while the rider has not confirmed) → AUTH. */
    private suspend fun runProtocol(
        protocol: BleAuthProtocol,
        link: BleLink,
        frames: ReceiveChannel<ByteArray>,
        sn: String,
        grant: AuthResponseDto,
        boards: List<Int>,
        fwData: ByteArray?,
        triedBoards: MutableList<Int>,
    ) {
        val cipher = crypto.cipher
        val trace = protocol.trace
        // The cipher is also used by OTA and by earlier attempts; its keys are cleared before
        // PRE_COMM sets them up again.
        cipher.reset()
        cipher.clearPassword()
        // The advertised name is the SN; PRE_COMM keys derive from it and the profile's FW_DATA.
        cipher.setName(sn.toByteArray(Charsets.US_ASCII))
        // Without FW_DATA this is skipped, and send maps the resulting NotImplementedError to
        // BLE_HANDSHAKE_FAILED.
        fwData?.let { cipher.setFwData(it) }

        // PRE_COMM: find the comm board that answers and take its 16-byte auth value.
        states.value = AuthRequesting
        protocol.protocolState.value = ProtocolState.PRE_COMM
        // Empty when the profile has neither comm_boards nor a protocol block.
        if (boards.isEmpty()) throw coded("设备配置未下发通信板地址", ErrorCode.BLE_CHANNEL_NOT_FOUND)
        var pre: ReplyFrame? = null
        var board = boards.first()
        // Up to 3 rounds over all boards at 1.5 s each: two silent boards take about 3 × 2 × 1.5 =
        // 9 s before BLE_DEVICE_NO_REPLY.
        search@ for (round in 1..PRE_COMM_ROUNDS) {
            protocol.round = round
            for (b in boards) {
                protocol.currentBoard = b
                if (b !in triedBoards) triedBoards += b
                send(protocol, link, b, CMD_PRE_COMM, ByteArray(0))
                val reply = withTimeoutOrNull(PRE_COMM_REPLY_MS) { protocol.awaitFrame(frames, CMD_PRE_COMM, b) } ?: continue
                trace.parsedReplies.incrementAndGet()
                // A reply with fewer than 16 data bytes is counted and skipped, and the search
                // goes on.
                if (reply.data.size < AUTH_LEN) {
                    trace.shortReplies.incrementAndGet()
                    continue
                }
                pre = reply
                board = b
                break@search
            }
        }
        val auth = pre ?: throw coded("车辆无响应（PRE_COMM，已试板卡 ${triedBoards.joinToString { BleAuthProtocol.formatBoardId(it) }}）", ErrorCode.BLE_DEVICE_NO_REPLY)
        // Bytes after the 16-byte auth value are the vehicle's SN; NUL and space padding are
        // trimmed, and an empty SN is not checked.
        if (auth.data.size > AUTH_LEN) {
            val vehicleSn = String(auth.data, AUTH_LEN, auth.data.size - AUTH_LEN, Charsets.US_ASCII).trim('\u0000', ' ')
            if (vehicleSn.isNotEmpty() && vehicleSn != sn) throw coded("车辆 SN 不符：$vehicleSn ≠ $sn", ErrorCode.BLE_DEVICE_MISMATCH)
        }
        // Only the first 16 bytes key the cipher; from here frames are SN frames.
        cipher.setAuth(auth.data.copyOfRange(0, AUTH_LEN))
        cipher.startSn()
        trace.logEvent("pre_comm_ok", "board" to BleAuthProtocol.formatBoardId(board))

        // SET_PWD: hand the vehicle the password; it may wait for the rider to press P / power.
        val pwdHash = MessageDigest.getInstance("SHA-256").digest(grant.password.toByteArray(Charsets.UTF_8))
        protocol.protocolState.value = ProtocolState.SET_PWD
        // Wall-clock deadline: 30 s from the first SET_PWD for the rider to confirm.
        val deadline = System.currentTimeMillis() + BUTTON_WAIT_MS
        var pending = false
        // Counts consecutive unanswered sends; any reply resets it.
        var silent = 0
        while (true) {
            trace.setPwdTxAttempts.incrementAndGet()
            send(protocol, link, board, CMD_SET_PWD, pwdHash)
            val reply = withTimeoutOrNull(SET_PWD_REPLY_MS) { protocol.awaitFrame(frames, CMD_SET_PWD, board) }
            if (reply == null) {
                // Three silent tries end the handshake only before a PENDING reply; after one,
                // silence is tolerated until the deadline.
                silent++
                if (!pending && silent >= MAX_SILENT_TRIES) throw coded("车辆无响应（SET_PWD）", ErrorCode.BLE_DEVICE_NO_REPLY)
            } else {
                silent = 0
                trace.parsedReplies.incrementAndGet()
                trace.setPwdReplies.incrementAndGet()
                // The index carries the status: 0 accepted, 1 waiting for the rider, anything else
                // rejected.
                when (reply.index) {
                    STATUS_OK -> {
                        trace.setPwdAcceptedReplies.incrementAndGet()
                        break
                    }
                    STATUS_PENDING -> {
                        trace.setPwdPendingReplies.incrementAndGet()
                        if (!pending) trace.logEvent("set_pwd_pending")
                        pending = true
                        states.value = AwaitingCarConfirm
                        protocol.protocolState.value = ProtocolState.SET_PWD_RETRY
                    }
                    else -> throw coded("车辆拒绝设置密码（status=${reply.index}）", ErrorCode.BLE_AUTH_REJECTED)
                }
            }
            // Checked after every reply or timeout; each round takes up to 2 s plus 1 s of pause,
            // so about 10 sends fit in 30 s.
            if (System.currentTimeMillis() >= deadline) {
                throw if (pending) coded("车主未在车辆端确认", ErrorCode.BLE_BUTTON_NOT_PRESSED)
                else coded("设置密码超时", ErrorCode.BLE_HANDSHAKE_TIMEOUT)
            }
            // SET_PWD is re-sent even after a PENDING reply, until an accepted or rejected status
            // arrives.
            delay(SET_PWD_RETRY_MS)
        }
        trace.logEvent("set_pwd_ok")

        // AUTH: from here frames are keyed with the password; the vehicle checks the password id.
        cipher.setPassword(pwdHash)
        states.value = Authenticating
        protocol.protocolState.value = ProtocolState.AUTH
        // Sent as raw UTF-8 bytes; more than 255 bytes makes buildHeader throw, which is not
        // retried.
        val passwordId = grant.passwordId.toByteArray(Charsets.UTF_8)
        // Only silence is retried here: any reply, accepted or rejected, ends the loop. That is at
        // most 3 sends of 3 s each.
        repeat(MAX_SILENT_TRIES) {
            trace.authTxAttempts.incrementAndGet()
            send(protocol, link, board, CMD_AUTH, passwordId)
            val reply = withTimeoutOrNull(AUTH_REPLY_MS) { protocol.awaitFrame(frames, CMD_AUTH, board) }
            if (reply != null) {
                trace.parsedReplies.incrementAndGet()
                trace.authReplies.incrementAndGet()
                if (reply.index == STATUS_OK) {
                    trace.authAcceptedReplies.incrementAndGet()
                    trace.logEvent("auth_ok")
                    return
                }
                trace.authRejectedReplies.incrementAndGet()
                throw coded("车辆拒绝认证（status=${reply.index}）", ErrorCode.BLE_AUTH_REJECTED)
            }
        }
        throw coded("车辆无响应（AUTH）", ErrorCode.BLE_DEVICE_NO_REPLY)
    }

    /** Encrypts and writes one command frame, counting it per board. */
    private suspend fun send(protocol: BleAuthProtocol, link: BleLink, board: Int, cmd: Int, data: ByteArray) {
        val wire = try {
            // The command index is always 0, and the header's LEN counts only data.
            crypto.cipher.encryptFrame(FrameCodec.buildHeader(data.size), FrameCodec.buildCommand(board, cmd, 0, data))
        } catch (e: NotImplementedError) {
            // PRE_COMM needs the 16-byte FW_DATA of the profile; without it nothing can be sent.
            throw CodedException("设备配置缺少 FW_DATA，无法与车辆预通信", e, ErrorCode.BLE_HANDSHAKE_FAILED)
        }
        val trace = protocol.trace
        trace.txAttempts.incrementAndGet()
        @Suppress("UNCHECKED_CAST")
        val perBoard = trace.txAttemptsByBoard as java.util.concurrent.ConcurrentHashMap<Any, Any>
        (perBoard.computeIfAbsent(board) { AtomicInteger() } as AtomicInteger).incrementAndGet()
        // formatBoardId also formats the command byte.
        trace.logEvent("tx", "cmd" to BleAuthProtocol.formatBoardId(cmd), "board" to BleAuthProtocol.formatBoardId(board), "len" to data.size)
        // Counted before writing, so a failed write still shows in the tx counters.
        link.sendAll(wire)
    }

    /** First profile family whose service, write and notify characteristics the vehicle has. */
    private fun pickFamily(conn: BleConnection, families: List<GattConfig>, tried: MutableList<String>): GattConfig? {
        val gatt = conn.gatt ?: return null
        for (f in families) {
            // Every family looked at is recorded, including the one returned.
            tried += f.family
            // A malformed UUID string counts as a missing service or characteristic rather than an
            // error.
            val service = runCatching { gatt.getService(UUID.fromString(f.serviceUuid)) }.getOrNull() ?: continue
            val write = runCatching { service.getCharacteristic(UUID.fromString(f.writeUuid)) }.getOrNull()
            val notify = runCatching { service.getCharacteristic(UUID.fromString(f.notifyUuid)) }.getOrNull()
            if (write != null && notify != null) return f
        }
        return null
    }

    /** Scans for the vehicle advertising exactly [sn] (the advertised name is the SN). */
    @SuppressLint("MissingPermission")
    private suspend fun findDevice(sn: String): BluetoothDevice {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            ?: throw BleStateException("本设备不支持蓝牙")
        if (!adapter.isEnabled) throw BleStateException("蓝牙未开启，请打开蓝牙后重试")
        val scanner = adapter.bluetoothLeScanner ?: throw BleStateException("蓝牙刚被关闭，请重新打开后重试")
        // Same scan-start quota as the device list (Android allows 5 starts per 30 s).
        val limiter = ScanQuota.DEFAULT
        // Monotonic milliseconds, as ScanQuota expects, so clock changes do not affect the quota.
        val waitMs = limiter.waitMillis(System.nanoTime() / 1_000_000)
        if (waitMs > 0) {
            LogHub.warn(TAG, "起扫配额用尽，等待 ${waitMs}ms 后再 startScan（避让系统 30s/5 次限流）")
            delay(waitMs)
        }
        val startedAt = System.nanoTime() / 1_000_000
        // ScanQuota requires appends to hold the limiter's lock; pruning first keeps the deque to
        // the current window.
        synchronized(limiter) {
            limiter.prune(startedAt)
            limiter.timestamps.addLast(startedAt)
        }
        val filters = listOf(ScanFilter.Builder().setDeviceName(sn).build())
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        return withTimeoutOrNull(SCAN_TIMEOUT_MS) {
            suspendCancellableCoroutine<BluetoothDevice> { cont ->
                val callback = object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        val name = result.scanRecord?.deviceName ?: result.device?.name
                        // isActive stops a second resume when more results arrive before stopScan
                        // takes effect.
                        if (name == sn && cont.isActive) {
                            runCatching { scanner.stopScan(this) }
                            cont.resume(result.device)
                        }
                    }

                    override fun onScanFailed(errorCode: Int) {
                        // A scan failure is a BleException, so the handshake retries it.
                        if (cont.isActive) cont.resumeWithException(BleException("扫描失败（errorCode=$errorCode）"))
                    }
                }
                // Stops the scan on the 15 s timeout or when the caller cancels.
                cont.invokeOnCancellation { runCatching { scanner.stopScan(callback) } }
                scanner.startScan(filters, settings, callback)
            }
        } ?: throw coded("未找到车辆 $sn", ErrorCode.BLE_DEVICE_NOT_FOUND)
    }

    /** Queues the final ble-auth-report of an attempt (retried; a failed report never blocks). */
    private fun report(
        protocol: BleAuthProtocol,
        sn: String,
        code: String?,
        cached: CachedInfo,
        grant: AuthResponseDto,
        result: String,
        family: GattConfig?,
        triedFamilies: List<String>,
        triedBoards: List<Int>,
    ) {
        try {
            // A success outside SET_PWD or AUTH is reported as auth; a failure is reported as
            // pre_comm.
            val phase = when (protocol.state.value) {
                ProtocolState.SET_PWD, ProtocolState.SET_PWD_RETRY -> "set_pwd"
                ProtocolState.AUTH -> "auth"
                else -> if (result == RESULT_SUCCESS) "auth" else "pre_comm"
            }
            val d = protocol.snapshot(phase)
            @Suppress("UNCHECKED_CAST")
            val req = BleAuthReportRequestDto(
                grant.sessionId, grant.passwordId, phase, result, code, null, cached.etag,
                cached.profile.proto?.fwData != null, family?.family, triedFamilies.toList(), triedBoards.toList(), sn,
                d.attempt, d.candidateBoards as List<Int>, d.elapsedMs, d.round, d.currentBoard, d.txAttempts,
                d.txAttemptsByBoard as Map<Int, Int>, d.notifyChunks, d.reassembledFrames, d.gen2Frames, d.gen3Frames,
                d.invalidHeaderFrames, d.decryptFailures, d.parsedReplies, d.shortReplies, d.wrongBoardReplies,
                d.wrongCommandReplies, d.setPwdTxAttempts, d.setPwdReplies, d.setPwdAcceptedReplies,
                d.setPwdPendingReplies, d.authTxAttempts, d.authReplies, d.authAcceptedReplies, d.authRejectedReplies,
                d.traceEvents as List<String>,
            )
            // Queued as critical, so the report pump retries it.
            passwordClient.submit(PendingReport(sn, req, true), true)
        } catch (t: Throwable) {
            LogHub.warn(TAG, "ble-auth-report 入队失败（不阻断结果）：${t.message}")
        }
    }

    private fun retryable(t: Throwable): Boolean = when {
        t is BleException -> true
        t is CodedException -> t.code == ErrorCode.BLE_DEVICE_NO_REPLY || t.code == ErrorCode.BLE_HANDSHAKE_TIMEOUT || t.code == ErrorCode.BLE_NOTIFY_NOT_READY
        else -> false
    }

    private fun coded(message: String, code: ErrorCode) = CodedException(message, null, code)

    companion object {
        private const val TAG = "HandshakeOrchestrator"

        /** PRE_COMM opcode (app's choice). */
        const val CMD_PRE_COMM = 0x5B

        /** SET_PWD opcode (0x5C = 92, also awaited by awaitSetPwdReply). */
        const val CMD_SET_PWD = 0x5C

        /** AUTH opcode (app's choice). */
        const val CMD_AUTH = 0x5D

        /** Reply index: accepted. */
        const val STATUS_OK = 0

        /** SET_PWD reply index: waiting for the rider's confirmation on the vehicle. */
        const val STATUS_PENDING = 1

        // Length of the auth value at the start of the PRE_COMM reply data.
        const val AUTH_LEN = 16
        const val MAX_ATTEMPTS = 2
        const val RETRY_DELAY_MS = 1_000L
        const val SCAN_TIMEOUT_MS = 15_000L
        const val CONNECT_TIMEOUT_MS = 15_000L
        const val GATT_OP_TIMEOUT_MS = 10_000L
        const val NOTIFY_TIMEOUT_MS = 5_000L
        // Requested when the profile gives no mtu; 247 means 244-byte write packets.
        const val DEFAULT_MTU = 247
        const val PRE_COMM_ROUNDS = 3
        const val PRE_COMM_REPLY_MS = 1_500L
        const val SET_PWD_REPLY_MS = 2_000L
        const val SET_PWD_RETRY_MS = 1_000L
        // The deadline for the whole SET_PWD loop, including the wait for the rider.
        const val BUTTON_WAIT_MS = 30_000L
        const val AUTH_REPLY_MS = 3_000L
        // Bounds both SET_PWD silence before a PENDING reply and the number of AUTH sends.
        const val MAX_SILENT_TRIES = 3
        const val RESULT_SUCCESS = "success"
        const val RESULT_FAILED = "failed"
    }
}
