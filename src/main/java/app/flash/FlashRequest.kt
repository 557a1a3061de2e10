package app.flash

import app.activation.OtaMeta

/** What to flash to which vehicle: its serial number, the firmware type and the OTA parameters. */
class FlashRequest(
    val serialNumber: String,
    val fwType: String?,
    val ota: OtaMeta,
)

/** How the image is sent: decrypted on the vehicle with a transfer key, or plain. */
class FlashOptions(
    val requiresDecryption: Boolean = false,
    val transferKey: ByteArray? = null,
)

/** Progress of the transfer as (bytes done, bytes total). */
typealias FlashProgressListener = (Int, Int) -> Unit
