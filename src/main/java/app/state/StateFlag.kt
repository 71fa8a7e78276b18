package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import dispatch.LoadResultDispatcher
import loading.LoadStateRegistry
import java.util.concurrent.locks.ReadWriteLock

class StateFlag {

    @JvmField
    var state: State<*>? = if (LoadStateRegistry.isConfigured()) createState() else null

    /**
     * Returns a fixed state when the load state is already 1, otherwise a mutable state
     * that is handed to a load callback.
     */
    fun createState(): State<*> {
        val registry = LoadStateRegistry.instance()
        val state: State<*>
        if (registry.currentLoadState() == 1) {
            state = FixedBooleanState(true)
        } else {
            // This starts false and is handed to the callback together with this flag.
            val loaded: MutableState<Boolean> = mutableStateOf(false)
            val callback = LoadCallback(loaded, this)
            (registry.initLock as ReadWriteLock).writeLock().lock()
            try {
                // The load state is read again under the write lock. A state of 1 or 2 set after
                // the earlier unlocked read is then posted to the handler, not added to the
                // callback list.
                if (registry.loadState != 1 && registry.loadState != 2) {
                    registry.initCallbacks.add(callback)
                } else {
                    // loading has already finished, so deliver the result through the handler
                    registry.mainHandler.post(LoadResultDispatcher(callback, registry.loadState))
                }
            } finally {
                (registry.initLock as ReadWriteLock).writeLock().unlock()
            }
            state = loaded
        }
        return state
    }
}
