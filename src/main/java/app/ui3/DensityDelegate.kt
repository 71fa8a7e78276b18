package app.ui3

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class DensityDelegate(
    val delegate: Density
) : PressScope, Density by delegate {

    var isPending: Boolean = false
    var isDone: Boolean = false

    val mutex = Mutex()

    // Leaves the mutex locked; it is released elsewhere
    suspend fun resetFlags() {
        mutex.lock()
        // The flags are cleared only once the lock is held.
        isPending = false
        isDone = false
    }

    // Waits for the mutex to be released unless a flag is already set
    suspend fun awaitPending(): Boolean {
        // When either flag is already set, this returns at once without touching the mutex.
        if (!isPending && !isDone) {
            mutex.lock()
            mutex.unlock()
        }
        return isPending
    }

    /**
     * Density and font scale are read from the delegate on every access.
     */
    override val density: Float get() = delegate.density

    override val fontScale: Float get() = delegate.fontScale
}
