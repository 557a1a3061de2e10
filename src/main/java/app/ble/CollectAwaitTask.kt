/*
 * Suspends until one ready signal arrives on the channel, consuming it.
 */
package app.ble

import kotlinx.coroutines.channels.Channel

private suspend fun CollectAwaitTask(
    ready: Channel<Unit>,
) {
    ready.receive()
}
