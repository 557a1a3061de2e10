/*
 * Suspends until the next reply frame arrives on the channel, then returns it.
 */
package app.ble

import kotlinx.coroutines.channels.Channel

// 从帧通道接收下一帧
class OtaDrainCoroutine (private val channel: Channel<ReplyFrame>) {
    suspend operator fun invoke(): Any?{
        return channel.receive()
    }
}
