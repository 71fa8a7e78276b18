package actions

import com.oblatia.app.ui.viewmodel.HomeViewModel

/** 首页周期标签（日/周/月）的点击：记下所选周期 */
class ActionLambda(private val kind: Int, private val viewModel: HomeViewModel, private val period: String) : () -> Unit {
    override fun invoke() {
        viewModel.selectedPeriodState.value = period
    }
}
