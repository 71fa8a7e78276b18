/*
 * Loads home data for one category. It formats today and yesterday as yyyy-MM-dd, then calls the
 * category detail, today's usage, yesterday's reward state and today's hourly loaders in that
 * order. It ends by launching a CategoryRewardToggleLoader in the view model's scope.
 */
package app.viewmodel.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class HomeLoadCoroutine(private val categoryId: Int, private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 今天
        val today = sdf.format(Date())

        // 昨天
        val cal = Calendar.getInstance()
        // Subtracting through Calendar rolls back across month and year boundaries, so the first
        // of a month yields the previous month's last day.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = sdf.format(cal.time)

        Log.d("HomeViewModel", "开始加载使用数据: categoryId=$categoryId, today=$today")

        // ===== 加载分类 =====
        viewModel.loadCategoryDetail(categoryId)

        // ===== 加载今日数据 =====
        HomeViewModel.loadDateUsage(categoryId, viewModel, today)

        // ===== 加载昨日数据 =====
        HomeViewModel.loadYesterdayRewardState(categoryId, viewModel, yesterday)

        // ===== 加载小时数据 =====
        HomeViewModel.loadHourlyData(categoryId, viewModel, today)

        val selectedCategory = viewModel.selectedCategory.value

        // The launched loader is not awaited, so invoke can return before it finishes.
        viewModel.viewModelScope.launch {

            CategoryRewardToggleLoader(viewModel, categoryId)(this)
        }
    }
}
