/*
 * Wraps an OnBackPressedDispatcher as a no-argument function: case 1 calls
 * dispatchOnBackCancelled, while case 0 and any other index call onBackPressed.
 */
package app.ui

import androidx.activity.OnBackPressedDispatcher

class BackCallbackAction(private val owner: OnBackPressedDispatcher, private val caseIndex: Int) : Function0<Unit> {

    override fun invoke() = when (caseIndex) {
        0 -> performAction()
        1 -> performAction()
        else -> performAction()
    }

    fun performAction() {
        when (caseIndex) {
            0 -> owner.onBackPressed()
            1 -> owner.dispatchOnBackCancelled()
            else -> owner.onBackPressed()
        }
    }
}
