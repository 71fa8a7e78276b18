/*
 * Maps an action code to work on HomeViewModel for the selected category. The actions pause and
 * resume the offline timer through OfflineTimerService, pause and continue the countdown with a
 * ticking coroutine, move timers into or out of background, stop timers, close dialogs and launch
 * yesterday summaries. Offline state is written back with applySummaryUsage, and countdown state
 * with applyDailyUsage, each as a modified copy. Most category actions do nothing when no category
 * is selected.
 */
package app.ui.composables

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.copy
import com.oblatia.app.service.OfflineTimerService
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Runs one of the home screen's timer actions, selected by its index.
class TimerActionLambda(private val viewModel: HomeViewModel, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            // Resume the offline timer. The service is told to resume before the stored state is
            // checked, and the state only changes if the timer is both running and paused.
            0 -> {
                val categoryToResume = viewModel.selectedCategoryState.value
                categoryToResume?.let { category ->
                    val categoryId = category.id
                    Log.d("HomeViewModel", "继续线下计时: 分类=${category.name}")
                    OfflineTimerService.resumeTimer(viewModel.context)
                    val timerState = viewModel.getTimerState(categoryId)
                    if (timerState.isRunning && timerState.isPaused) {
                        // The pause gap is added to pausedDuration. With 10 000 ms already paused,
                        // a pause at 50 000 and a resume at 65 000, the new total is 25 000.
                        // lastPauseTime goes back to 0, meaning no pause is in progress.
                        viewModel.applySummaryUsage(
                            categoryId,
                            timerState.copy(
                                isPaused = false,
                                pausedDuration = timerState.pausedDuration + (System.currentTimeMillis()
                                    - timerState.lastPauseTime),
                                lastPauseTime = 0L
                            )
                        )
                    }
                }
            }
            // Stop the offline timer. consumePendingRefresh runs right away, without waiting for
            // the launched stop to finish.
            1 -> {
                viewModel.viewModelScope.launch {
                    viewModel.stopOfflineTimer()
                }
                viewModel.consumePendingRefresh()
            }
            // Send the offline timer to background. Only a running timer is flagged
            // isInBackground, but the refresh request is cleared either way.
            2 -> {
                viewModel.refreshRequestState.value = false
                val categoryToBackground = viewModel.selectedCategoryState.value
                categoryToBackground?.let { category ->
                    val categoryId = category.id
                    val rawTimerState = viewModel.getTimerState(categoryId)
                    if (rawTimerState.isRunning) {
                        viewModel.applySummaryUsage(
                            categoryId,
                            rawTimerState.copy(isInBackground = true)
                        )
                    }
                    Log.d("HomeViewModel", "线下计时进入背景模式: 分类=$categoryId")
                }
            }
            3 -> {
                viewModel.consumePendingRefresh()
            }
            // Pause the countdown. Unlike the offline pause, this sets isPaused and a fresh
            // lastPauseTime without checking isRunning or an existing pause.
            4 -> {
                val categoryToPause = viewModel.selectedCategoryState.value
                categoryToPause?.let { category ->
                    val categoryId = category.id
                    Log.d("HomeViewModel", "暂停定时计时: 分类=$categoryId")
                    val pauseCountdownState = viewModel.getCountdownState(categoryId)
                    val pausedCountdownState = pauseCountdownState.copy(
                        isPaused = true,
                        lastPauseTime = System.currentTimeMillis()
                    )
                    // Cancelling the stored ticking job stops the per-second updates. When there
                    // is no job, there is nothing to cancel.
                    val countdownJob = pauseCountdownState.job
                    if (countdownJob != null) {
                        countdownJob.cancel(null)
                    }
                    viewModel.applyDailyUsage(categoryId, pausedCountdownState)
                }
            }
            5 -> {
                val categoryToContinue = viewModel.selectedCategoryState.value
                categoryToContinue?.let { category ->
                    val categoryId = category.id
                    Log.d("HomeViewModel", "继续定时计时: 分类=$categoryId")
                    val continueCountdownState = viewModel.getCountdownState(categoryId)
                    // A pause gap is counted only while isPaused is set and lastPauseTime is
                    // positive, so continuing a countdown that was not paused adds 0. For example,
                    // a pause at 20 000 and a continue at 26 000 adds 6 000 ms.
                    val pausedDuration = if (continueCountdownState.isPaused && continueCountdownState.lastPauseTime > 0L)
                        System.currentTimeMillis() - continueCountdownState.lastPauseTime
                    else
                        0L
                    val resumedCountdownState = continueCountdownState.copy(
                        isPaused = false,
                        pausedDuration = continueCountdownState.pausedDuration + pausedDuration,
                        lastPauseTime = 0L
                    )
                    // The unpaused state is stored before the loop starts, because the loop exits
                    // as soon as it reads a paused state.
                    viewModel.applyDailyUsage(categoryId, resumedCountdownState)
                    val newJob = viewModel.viewModelScope.launch {
                        // Each pass re-reads the state, waits one second and then calls
                        // updateCountdownTimer. The loop ends once the countdown is not running,
                        // is paused or is in background, or when the job is cancelled during the
                        // delay.
                        while (isActive) {
                            val updatedCountdownState = viewModel.getCountdownState(categoryId)
                            if (updatedCountdownState.isRunning &&
                                !updatedCountdownState.isPaused &&
                                !updatedCountdownState.isInBackground
                            ) {
                                delay(1000L)
                                viewModel.updateCountdownTimer(categoryId)
                            } else {
                                break
                            }
                        }
                    }
                    // The state is read again rather than reusing resumedCountdownState, so the
                    // new job is attached to whatever is stored now.
                    val resumedCountdownState2 = viewModel.getCountdownState(categoryId)
                    viewModel.applyDailyUsage(categoryId, resumedCountdownState2.copy(job = newJob))
                }
            }
            // Stop the countdown, the same way as the offline stop: the refresh is consumed
            // without waiting for the launched stop.
            6 -> {
                viewModel.viewModelScope.launch {
                    viewModel.stopCountdownTimer()
                }
                viewModel.consumePendingRefresh()
            }
            // Leave the countdown in background. Both flags are cleared even with no category
            // selected, and only a running countdown is marked isInBackground.
            7 -> {
                viewModel.pendingStopState.value = false
                viewModel.refreshRequestState.value = false
                val categoryToExit = viewModel.selectedCategoryState.value
                categoryToExit?.let { category ->
                    val categoryId = category.id
                    val exitCountdownState = viewModel.getCountdownState(categoryId)
                    if (exitCountdownState.isRunning) {
                        viewModel.applyDailyUsage(
                            categoryId,
                            exitCountdownState.copy(isInBackground = true)
                        )
                    }
                }
            }
            8 -> {
                viewModel.dialogVisibleState.value = false
            }
            // Actions 9 to 12 only launch the matching view model call and return.
            9 -> {
                viewModel.viewModelScope.launch {
                    viewModel.refreshTimersForDateChange()
                }
            }
            10 -> {
                viewModel.viewModelScope.launch {
                    viewModel.showYesterdayRewards()
                }
            }
            11 -> {
                viewModel.viewModelScope.launch {
                    viewModel.showYesterdayPunishments()
                }
            }
            12 -> {
                viewModel.viewModelScope.launch {
                    viewModel.showYesterdayTimeDetails()
                }
            }
            13 -> {
                val categoryToRefresh = viewModel.selectedCategoryState.value
                categoryToRefresh?.let { category ->
                    val timerState = viewModel.getTimerState(category.id)
                    val countdownState = viewModel.getCountdownState(category.id)
                    // A running offline timer wins over a running countdown; otherwise keep the current mode.
                    val mode = when {
                        timerState.isRunning -> 0
                        countdownState.isRunning -> 1
                        else -> viewModel.categoryMap.value
                    }
                    // categoryMap holds 0 for the offline timer and 1 for the countdown, the same
                    // values that actions 14 and 15 write.
                    viewModel.categoryMap.value = mode
                }
                // The refresh is requested even when no category is selected.
                viewModel.refreshRequestState.value = true
            }
            // Bring the offline timer back from background. isInBackground is cleared without
            // checking isRunning, and then the view switches to mode 0 and a refresh is requested.
            14 -> {
                val endedCategory = viewModel.selectedCategoryState.value
                endedCategory?.let { category ->
                    val categoryId = category.id
                    val endedTimerState = viewModel.getTimerState(categoryId)
                    val clearedState = endedTimerState.copy(isInBackground = false)
                    viewModel.applySummaryUsage(categoryId, clearedState)
                    viewModel.categoryMap.value = 0
                    viewModel.refreshRequestState.value = true
                    Log.d("HomeViewModel", "线下计时退出背景模式: 分类=$categoryId")
                }
            }
            // The countdown counterpart of action 14, ending in mode 1.
            15 -> {
                val startedCategory = viewModel.selectedCategoryState.value
                startedCategory?.let { category ->
                    val categoryId = category.id
                    val startedCountdownState = viewModel.getCountdownState(categoryId)
                    viewModel.applyDailyUsage(
                        categoryId,
                        startedCountdownState.copy(isInBackground = false)
                    )
                    viewModel.categoryMap.value = 1
                    viewModel.refreshRequestState.value = true
                }
            }
            16 -> {
                viewModel.infoDialogVisibleState.value = false
            }
            17 -> {
                viewModel.viewModelScope.launch {
                    viewModel.processStartCountdownTimer()
                }
            }
            else -> {
                // Any code outside 0 to 17 pauses the offline timer. The service is paused first.
                // The stored state only gets isPaused and a timestamp if it is running and not
                // already paused, so a second pause keeps the first lastPauseTime.
                val categoryToPauseOffline = viewModel.selectedCategoryState.value
                categoryToPauseOffline?.let { category ->
                    val categoryId = category.id
                    Log.d("HomeViewModel", "暂停线下计时: 分类=${category.name}")
                    OfflineTimerService.pauseTimer(viewModel.context)
                    val pauseOfflineTimerState = viewModel.getTimerState(categoryId)
                    if (pauseOfflineTimerState.isRunning && !pauseOfflineTimerState.isPaused) {
                        val pausedOfflineState = pauseOfflineTimerState.copy(
                            isPaused = true,
                            lastPauseTime = System.currentTimeMillis()
                        )
                        viewModel.applySummaryUsage(categoryId, pausedOfflineState)
                    }
                }
            }
        }
    }
}
