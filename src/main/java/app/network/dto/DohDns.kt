package app.network.dto

import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Base64

/**
 * 单个 DNS-over-HTTPS 上游（RFC 8484，GET `?dns=`，application/dns-message）。
 * 先查 A，无结果再查 AAAA；都没有时返回空列表（由 DnsQueryCallable 视为失败）。
 * [client] 不能再用 DoH 解析（上游地址本身是 IP 字面量）。
 */
class DohDns(private val endpoint: String, private val client: OkHttpClient) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        // AAAA is only asked for when A gives no addresses, which costs a second HTTP call on
        // IPv6-only names.
        val v4 = query(hostname, TYPE_A)
        return v4.ifEmpty { query(hostname, TYPE_AAAA) }
    }

    private fun query(hostname: String, type: Int): List<InetAddress> {
        // RFC 8484 GET puts the query in base64url with no padding; '=' would have to be escaped
        // in the URL.
        val message = Base64.getUrlEncoder().withoutPadding().encodeToString(buildQuery(hostname, type))
        val url = endpoint.toHttpUrl().newBuilder().addQueryParameter("dns", message).build()
        val request = Request.Builder().url(url).header("Accept", "application/dns-message").get().build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw UnknownHostException("$hostname: DoH HTTP ${response.code}")
            val body = response.body?.bytes() ?: throw UnknownHostException("$hostname: DoH 空响应")
            return parseAnswers(hostname, body, type)
        }
    }

    companion object {
        private const val TYPE_A = 1
        private const val TYPE_AAAA = 28

        private fun buildQuery(hostname: String, type: Int): ByteArray {
            val out = ByteArrayOutputStream()
            // id 0 (RFC 8484 recommends 0 for caching), flags RD, one question
            out.write(byteArrayOf(0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0))
            // Each label is written as a length byte followed by its ASCII bytes. A trailing dot
            // is dropped so no empty label is written before the terminator. Example: "a.bc."
            // gives 1 'a' 2 'b' 'c' 0.
            for (label in hostname.trimEnd('.').split('.')) {
                val bytes = label.toByteArray(Charsets.US_ASCII)
                out.write(bytes.size)
                out.write(bytes)
            }
            out.write(0)
            // QTYPE as a big-endian 16-bit value, then QCLASS 1 (IN).
            out.write(byteArrayOf((type shr 8).toByte(), type.toByte(), 0, 1))
            return out.toByteArray()
        }

        private fun parseAnswers(hostname: String, msg: ByteArray, type: Int): List<InetAddress> {
            // u16 reads a big-endian unsigned 16-bit value at i.
            fun u16(i: Int) = ((msg[i].toInt() and 0xFF) shl 8) or (msg[i + 1].toInt() and 0xFF)
            fun skipName(start: Int): Int {
                var i = start
                while (true) {
                    val len = msg[i].toInt() and 0xFF
                    // If the top two bits are set, this is a 2-byte compression pointer, and the
                    // name ends right after it.
                    if (len and 0xC0 == 0xC0) return i + 2
                    if (len == 0) return i + 1
                    i += len + 1
                }
            }
            if (msg.size < 12) throw UnknownHostException("$hostname: DoH 响应过短")
            // RCODE is the low 4 bits of header byte 3. Any nonzero value fails the lookup.
            val rcode = msg[3].toInt() and 0x0F
            if (rcode != 0) throw UnknownHostException("$hostname: DoH rcode $rcode")
            val qd = u16(4)
            val an = u16(6)
            var pos = 12
            // Each question is a name followed by QTYPE and QCLASS, 2 bytes each, hence + 4.
            repeat(qd) { pos = skipName(pos) + 4 }
            val result = ArrayList<InetAddress>()
            repeat(an) {
                pos = skipName(pos)
                val rrType = u16(pos)
                // After the name come type 2, class 2, TTL 4 and RDLENGTH 2, so RDLENGTH sits at
                // +8 and the data starts at +10.
                val rdLength = u16(pos + 8)
                val rdata = pos + 10
                // Records of another type (for example CNAME) and lengths other than 4 or 16 are
                // stepped over rather than added.
                if (rrType == type && (rdLength == 4 || rdLength == 16)) {
                    result.add(InetAddress.getByAddress(hostname, msg.copyOfRange(rdata, rdata + rdLength)))
                }
                pos = rdata + rdLength
            }
            return result
        }
    }
}
