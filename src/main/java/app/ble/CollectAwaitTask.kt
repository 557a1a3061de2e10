package app.ble

import kotlinx.coroutines.channels.Channel

private suspend fun CollectAwaitTask(
    uri: Channel<Unit>,
) {
    // Suspends until one signal arrives on the channel.
    uri.receive()
}
