package app.viewmodel.coroutines

import app.data.repository.StatsFlowLambda
import app.goal.GoalCoroutine
import app.textinput.ViewModelCollector
import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

/**
 * Combines the stats state with the usage flow of the repository and collects
 * the latest transformed values for [StatsViewModel].
 */
class StatsLoadCoroutine2(private val viewModel: StatsViewModel) {
    suspend operator fun invoke(value: Any?) {
        // A new value from liveState or the usage flow re-runs the combine; transformLatest
        // cancels any transform still running for older values.
        val flow = combine(viewModel.liveState, viewModel.appRepository.observeUsage(), GoalCoroutine(2, null))
        flow.transformLatest(StatsFlowLambda(viewModel, null)).collect(ViewModelCollector(viewModel, 5))
    }
}
