/*
 * Forwards a BackEvent to the dispatcher's callbacks: case 0 starts a gesture on the last enabled
 * callback, first cancelling any gesture still in progress, while other indices report progress.
 */
package app.ui

class BackEventDispatcher(private val owner: OnBackPressedDispatcher, private val caseIndex: Int) : Function1<BackEvent, Unit> {

    override fun invoke(p1: BackEvent) = when (caseIndex) {
        0 -> dispatchBackEvent(p1)
        else -> dispatchBackEvent(p1)
    }

    fun dispatchBackEvent(backEvent: BackEvent) {
        when (caseIndex) {
            0 -> {
                val callback = owner.onBackPressedCallbacks.lastOrNull { it.enabled }
                if (owner.currentCallback != null) {
                    owner.onBackCancelled()
                }
                owner.currentCallback = callback
                callback?.onBackStarted(backEvent)
            }
            else -> {
                // With no started gesture, progress goes to the last enabled callback.
                val callback = owner.currentCallback ?: owner.onBackPressedCallbacks.lastOrNull { it.enabled }
                callback?.onBackProgressed(backEvent)
            }
        }
    }
}
