package app.ui.composables

import com.oblatia.app.ui.viewmodel.StatsViewModel

/** Refresh buttons of the stats panels: 1 the ranking, else the categories and the ranking. */
class StatsActionLambda(private val viewModel: StatsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1) viewModel.refreshCategory()
        viewModel.refreshTrend()
    }
}
