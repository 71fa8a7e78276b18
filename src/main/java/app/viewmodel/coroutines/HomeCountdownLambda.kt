/*
 * Runs a once-per-second countdown for one category. It recomputes the remaining time from its
 * usage state, pushes that time back to the view model and records session progress. At zero it
 * plays a sound and saves a record. If the state stops running or is paused, the loop returns
 * early with no sound and no record.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.SoundManager
import kotlinx.coroutines.delay

class HomeCountdownLambda(
    private val viewModel: HomeViewModel,
    private val categoryId: Int
) {
    suspend operator fun invoke() {
        while (true) {
            val state = viewModel.appUsageStateValue(categoryId)
            if (!state.isRunning || state.isPaused) return

            // Elapsed time is derived from wall-clock time, not decremented, so late ticks don't
            // drift. For example, a start 10,000 ms ago with 2,000 ms paused gives 8 s.
            val elapsed = ((System.currentTimeMillis() - state.startTime - state.pausedDuration) / 1000).toInt()
            // For example, 60 initial seconds with 65 elapsed gives 0, not -5, which ends the loop
            // below.
            val remaining = (state.initialSeconds - elapsed).coerceAtLeast(0)

            val hours = remaining / 3600
            val minutes = (remaining % 3600) / 60
            val seconds = remaining % 60

            viewModel.applyDailyUsage(categoryId, state.copy(
                remainingSeconds = remaining,
                hours = hours,
                minutes = minutes,
                seconds = seconds
            ))

            val currentState = viewModel.appUsageStateValue(categoryId)
            // State is re-read after the update. Progress is written only while a session id
            // exists, and storage errors are ignored so ticking continues.
            currentState.sessionId?.let {
                try {
                    viewModel.settingsStore.finishSessionOnDay(categoryId, elapsed)
                } catch (e: Exception) {
                }
            }

            if (remaining <= 0) break
            delay(1000)
        }

        try {
            // Lazily created shared SoundManager instance
            val soundManager = SoundManager.instance ?: synchronized(SoundManager) {
                SoundManager.instance ?: SoundManager(viewModel.context.applicationContext).also { SoundManager.instance = it }
            }
            soundManager.play()
        } catch (e: Exception) {
        }

        // This point is reached only when the countdown hit zero, never after the early return.
        HomeViewModel.saveCountdownRecord(categoryId, viewModel)
    }
}
