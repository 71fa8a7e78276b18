/*
 * Builds per-category usage totals for the selected statistics period and publishes them sorted by
 * usage, largest first. Each category from categoryDao gets a value from the compute method that
 * matches periodState, plus colours from CategoryUtils. The loading flag stays set for the whole
 * run and is cleared in the finally block.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.utils.CategoryUtils
import kotlinx.coroutines.CoroutineScope

class StatsUsageLoader(
    private val model: StatsViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        model.loadingState.value = true
        try {
            try {
                val cats = model.categoryDao.getAll()

                val period = model.periodState.value
                Log.d("StatsViewModel", "开始加载使用数据: period=$period, 分类数=${cats.size}")

                val results = mutableListOf<CategoryUsageData>()
                for (cat in cats) {
                    val usage = when (period) {
                        "总共" -> model.computeTotal(cat.id, cat.name)
                        "今日" -> model.computeToday(cat.id, cat.name)
                        "昨日" -> model.computeYesterday(cat.id, cat.name)
                        "本周" -> model.computeWeek(cat.id, cat.name)
                        "本月" -> model.computeMonth(cat.id, cat.name)
                        else -> 0
                    }
                    val colors = CategoryUtils.getCategoryStyle(cat.name)
                    results.add(CategoryUsageData(cat, usage, colors.primaryColor, colors.secondaryColor))
                }
                model.resultState.value = results.sortedByDescending { it.usage }
                Log.d("StatsViewModel", "使用数据加载完成: ${results.size}个分类")
            } catch (e: Exception) {
                Log.e("StatsViewModel", "加载使用数据失败", e)
                // On failure the previous results are replaced by an empty list rather than kept.
                model.resultState.value = emptyList()
            }
        } finally {
            model.loadingState.value = false
        }
    }
}
