/*
 * Keeps a shown elapsed-seconds value current for one category's timer and mirrors the count into
 * the view model's timer-state map. When the timer is stopped or has no session, it shows the base
 * duration once and returns. Otherwise it ticks once a second until its coroutine is cancelled.
 */
package app.timer

import androidx.compose.runtime.MutableState
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import kotlinx.coroutines.delay

suspend fun updateElapsedTime(running: Boolean, session: TimerState?, baseDuration: Int, viewModel: OfflineTimerViewModel, entity: AppCategoryEntity, elapsedState: MutableState<Int>) {
    if (!running || session == null) {
        elapsedState.value = baseDuration
        return
    }
    // Once a second, refresh the shown time and the stored timer state of this category.
    while (running) {
        // Example: the session started 5000 ms ago and the base is 120, so elapsed is 5 and 125 is
        // shown.
        val elapsed = ((System.currentTimeMillis() - session.startTime) / 1000).toInt()
        elapsedState.value = baseDuration + elapsed
        val entityId = entity.id
        val state = viewModel.timerStates
        val mutable = state.value.toMutableMap()
        val timerState = mutable[entityId]
        // Only an existing entry is refreshed, with just the elapsed field replaced. Assigning the
        // copied map gives the state a new object.
        if (timerState != null) {
            mutable.put(entityId, TimerState(timerState.sessionId, timerState.categoryName, timerState.startTime, elapsed, timerState.isRunning))
            state.value = mutable
        }
        delay(1000L)
    }
}
