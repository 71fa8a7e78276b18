/*
 * Sets the home view model's selected period to the given string. When a category is selected, it
 * also launches HomeChartDataLoader in the view model's scope with that category's id, the view
 * model and the same period; otherwise only the period changes.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.HomeChartDataLoader
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/**
 * 首页周期标签（日/周/月）的点击：app.chart3.DispatchLambda 的 kind 20（该类其余部分是合并进来的库代码，
 * 编不进来），移到这里。
 */
class ActionLambda(private val kind: Int, private val receiver: HomeViewModel, private val argument: String) : () -> Unit {
    override fun invoke() {
        val viewModel = receiver
        val llStr = argument
        viewModel._selectedPeriod.value = llStr
        val category = viewModel.selectedCategory.value as AppCategoryEntity?
        if (category != null) {
            val categoryId = category.id
            viewModel.viewModelScope.launch(block = HomeChartDataLoader(categoryId, viewModel, llStr))
        }
    }
}
