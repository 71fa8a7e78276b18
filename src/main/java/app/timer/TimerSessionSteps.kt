package app.timer

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel

/** Opens (or continues) the category's timer session and records its running state. */
suspend fun startTimerSuspend(viewModel: OfflineTimerViewModel, category: AppCategoryEntity) {
    val session = viewModel.timerSessionRepository.mergeOrCreateRecentSession(category.id)
    viewModel.timerStates.value = viewModel.timerStates.value +
        (category.id to TimerState(session.id, category.name, System.currentTimeMillis(), 0, true))
}

/** Ends the category's active session now and drops its running state. */
suspend fun stopTimerSuspend(viewModel: OfflineTimerViewModel, categoryId: Int) {
    viewModel.timerSessionRepository.endSessionNow(categoryId)
    viewModel.timerStates.value = viewModel.timerStates.value - categoryId
}
