/*
 * A click callback that starts one category's timer. It launches startTimerSuspend on the view
 * model's scope and does not wait for it. It then reads the timer-state map and starts the
 * foreground timer service with that entry's session id.
 */
package app.timer

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.data.repository.CategoryHolder
import com.oblatia.app.service.OfflineTimerService
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import kotlinx.coroutines.launch

class StartTimerAction(private val viewModel: OfflineTimerViewModel, private val categoryHolder: CategoryHolder, private val context: Context) : () -> Unit {
    override fun invoke() {
        val category = this.categoryHolder.category
        val viewModel = this.viewModel
        viewModel.viewModelScope.launch {
            startTimerSuspend(viewModel, category)
        }
        val categoryEntity = this.categoryHolder.category
        val timerState = this.viewModel.timerStates.value.get(categoryEntity.id)
        // The service starts only if the map already holds an entry for this category id when it
        // is read.
        if (timerState != null) {
            OfflineTimerService.startTimer(this.context, categoryEntity.id, categoryEntity.name, timerState.sessionId)
        }
    }
}
