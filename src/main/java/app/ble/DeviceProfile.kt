package app.ble

import app.network.dto.DeviceProfileDto
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/**
 * BLE parameters of a vehicle model, from `GET /v1/device-profile` (DeviceProfileProvider): the
 * candidate GATT families tried in order, the MTU to request, the link protocol settings
 * ([ProtoCfg]: generation, 16-byte FW_DATA for PRE_COMM, comm board id, second sync byte) and the
 * comm boards PRE_COMM may address. Every UUID, MTU and board value comes from here.
 *
 * JSON layout:
 * `{"gatt_families":[{"family","service_uuid","write_uuid","notify_uuid","write_type"}],
 *   "mtu":int?, "protocol":{"gen","fw_data_b64","bt_id","sync2"}?, "comm_boards":[int]}`.
 */
data class DeviceProfile(
    @JvmField val gattFamilies: List<GattConfig>,
    @JvmField val mtu: Int?,
    @JvmField val proto: ProtoCfg?,
    @JvmField val commBoards: List<Int>,
) {
    /** Boards PRE_COMM addresses: [commBoards], else the protocol's comm board. */
    val candidateBoards: List<Int>
        get() = commBoards.ifEmpty { listOfNotNull(proto?.btId) }

    companion object {
        /** Default write type when a family leaves it out: WRITE_TYPE_NO_RESPONSE. */
        const val DEFAULT_WRITE_TYPE = 1

        /** Builds the profile from the response body (the DeviceProfileProvider mapper). */
        @JvmStatic
        fun fromDto(dto: DeviceProfileDto): DeviceProfile {
            val raw = dto.raw
            // A family lacking any of the three UUIDs (absent, not a string, or blank) is skipped;
            // the rest keep their order, which is the order they are tried in.
            val families = (raw["gatt_families"] as? JsonArray).orEmpty().mapIndexedNotNull { i, el ->
                val o = el as? JsonObject ?: return@mapIndexedNotNull null
                val svc = o.str("service_uuid") ?: return@mapIndexedNotNull null
                val write = o.str("write_uuid") ?: return@mapIndexedNotNull null
                val notify = o.str("notify_uuid") ?: return@mapIndexedNotNull null
                // An unnamed family is named by its index among all entries, so the third entry is
                // family2 even when an earlier one was skipped.
                GattConfig(o.str("family") ?: "family$i", svc, write, notify, o.int("write_type") ?: DEFAULT_WRITE_TYPE)
            }
            val proto = (raw["protocol"] as? JsonObject)?.let { p ->
                val fw = p.str("fw_data_b64")?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
                // FW_DATA of any length but 16 bytes is dropped; gen defaults to gen2, and bt_id
                // and sync2 default to 0.
                ProtoCfg(p.str("gen") ?: "gen2", fw?.takeIf { it.size == 16 }, p.int("bt_id") ?: 0, p.int("sync2") ?: 0)
            }
            // Board entries that are not integers are skipped.
            val boards = (raw["comm_boards"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.intOrNull }
            return DeviceProfile(families, raw.int("mtu"), proto, boards)
        }

        /**
         * JSON null and blank strings both count as absent.
         */
        private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }

        /**
         * Gives null for non-numeric values and for numbers outside the Int range.
         */
        private fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
    }
}
