/*
 * Flashes a firmware image onto one board of a connected vehicle over BLE and turns the outcome
 * into a Result. flashFirmware reads the board target and transfer settings from the request and
 * finds the live session by serial number. It returns an error early if the board target or the
 * session is missing. Otherwise it wraps the session's auth characteristics in a BleLink and runs
 * AuthSession.flash with the shared CryptoHolder and the progress and phase callbacks. Success is
 * logged and yields Ok; a failure is logged and its device error code is mapped to an ErrorCode.
 */
package app.flash

import app.ble.FlashErrorCode
import app.ble.AuthSession
import app.ble.BleLink
import app.ble.CryptoHolder
import app.ble.OtaResult
import app.ble.OtaSuccess
import app.ble.UpdateStep
import app.ble3.BleSessionHolder
import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorCode
import app.diagnostics.LogHub
import app.diagnostics.Ok
import app.diagnostics.Result
import app.diagnostics.createError
import app.firmware.FirmwareImage

class OtaFlasher(
    private val sessionHolder: BleSessionHolder,
    private val crypto: CryptoHolder,
) {

    suspend fun flashFirmware(
        firmware: FirmwareImage,
        request: FlashRequest,
        options: FlashOptions,
        onProgress: FlashProgressListener,
        onPhase: (UpdateStep) -> Unit = {},
    ): Result {
        val boardId = request.ota.boardTarget
            ?: return createError(
                ErrorCategory.FIRMWARE,
                "云端未下发 board_target（固件类型 ${request.fwType ?: "未知"}），无法定位刷写目标板卡",
                code = ErrorCode.FW_TARGET_MISSING,
            )
        // These defaults apply when the request leaves the values unset: an IAP length of 128 and
        // transfer mode 1. Both are passed to AuthSession.flash unchanged.
        val iapLength = request.ota.iapLength ?: 128
        val mode = request.ota.transMode ?: 1
        // The flash reuses the existing connection for this serial number. A null session is
        // reported as a BLE error with no specific code.
        val session = sessionHolder.getSession(request.serialNumber)
            ?: return createError(
                ErrorCategory.BLE,
                "与车辆的连接已断开，请返回重新连接后再刷写"
            )
        // All OTA traffic uses the session's authentication service and characteristics, including
        // its write type.
        val pipeline = BleLink(
            conn = session.conn,
            serviceUuid = session.authSvc,
            writeUuid = session.authWriteChar,
            notifyChar = session.authNotifyChar,
            writeType = session.authWriteType,
        )
        val ota = AuthSession(pipeline, crypto)
        // A wiped firmware image must not hand out its bytes any more.
        check(!firmware.wiped) { "固件已清零（wiped），不能再访问字节" }
        // The board id is logged in hex, so board 33 prints as 0x21.
        LogHub.info(
            TAG,
            "OTA 开始：sn=${request.serialNumber} type=${request.fwType ?: "-"} " +
                "board=0x${boardId.toString(16)} iapLen=$iapLength " +
                "mode=${mode} len=${firmware.bytes.size}"
        )
        // Only the request's one board is targeted. The decryption flag and the transfer key come
        // from options, and both callbacks are forwarded as they are.
        val outcome = ota.flash(
            bytes = firmware.bytes,
            targets = listOf(boardId),
            iapLength = iapLength,
            mode = mode,
            decrypt = options.requiresDecryption,
            transferKey = options.transferKey,
            onProgress = onProgress,
            onPhase = onPhase,
        )
        return when (outcome) {
            is OtaSuccess -> {
                LogHub.info(TAG, "OTA 成功：sn=${request.serialNumber} version=${firmware.version}")
                Ok(Unit)
            }

            is OtaResult -> {
                LogHub.warn(TAG, "OTA 失败：phase=${outcome.phase} err=${outcome.error} ${outcome.message}")
                // This when has no else branch, so it compiles only while it covers every
                // FlashErrorCode value. Any new value needs a mapping here.
                val code = when (outcome.error) {
                    FlashErrorCode.AESKEY -> ErrorCode.FLASH_ENTER_MODE_FAILED
                    FlashErrorCode.APPSTATE -> ErrorCode.FLASH_DEVICE_RUNNING
                    FlashErrorCode.INDEX -> ErrorCode.FLASH_REJECTED_INDEX
                    FlashErrorCode.BOARD_NOT_FOUND -> ErrorCode.FLASH_BOARD_NOT_FOUND
                    FlashErrorCode.SIZE -> ErrorCode.FLASH_REJECTED_SIZE
                    FlashErrorCode.ERASE -> ErrorCode.FLASH_REJECTED_ERASE
                    FlashErrorCode.WRITE -> ErrorCode.FLASH_REJECTED_WRITE
                    FlashErrorCode.UNLOCK -> ErrorCode.FLASH_REJECTED_UNLOCK
                    FlashErrorCode.BUSY -> ErrorCode.FLASH_DEVICE_BUSY
                    FlashErrorCode.FORM -> ErrorCode.FLASH_REJECTED_FORM
                    FlashErrorCode.CRC -> ErrorCode.FLASH_REJECTED_CRC
                    FlashErrorCode.TIMEOUT -> ErrorCode.FLASH_TIMEOUT
                    FlashErrorCode.UNKNOWN -> ErrorCode.FLASH_FAILED_UNKNOWN
                }
                // Every failure goes under the BLE category with the device's message, whatever
                // phase it failed in.
                createError(
                    ErrorCategory.BLE,
                    outcome.message,
                    code = code
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        const val TAG = "OtaFlasherImpl"
    }
}
