/*
 * Runs PrefetchWork in coroutineScope, so run waits for any children launched there.
 */
package app.flow2

import kotlinx.coroutines.coroutineScope
import storage.StorageGateway

class PrefetchTask(private val store: StorageGateway, private val loader: FileLoader) {
    suspend fun run() {
        coroutineScope { PrefetchWork(store, loader).run() }
    }
}
