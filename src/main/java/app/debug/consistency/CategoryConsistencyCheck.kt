/*
 * Builds a report by asking the view model's checkDayConsistency about every category except "总使用"
 * on each of the last seven days, keeping only non-null results. A check that throws is logged and
 * skipped, so the scan goes on.
 */
package app.debug.consistency

import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel

/**
 * 执行数据一致性检查 — 对每个分类、过去 7 天逐日检查
 */
class CategoryConsistencyCheck(private val viewModel: DebugDataConsistencyViewModel) {

    suspend fun run(): DataConsistencyReport {
        val mismatches = mutableListOf<InconsistentItem>()
        val categories = viewModel.appCategoryDao.getAllCategories()

        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        val calendar = java.util.Calendar.getInstance()
        val days = mutableListOf<String>()

        // 计算过去7天的日期
        repeat(7) {
            // The first entry is today; each step moves one day back, so the list ends at six days
            // ago.
            days.add(sdf.format(calendar.time))
            calendar.add(java.util.Calendar.DAY_OF_YEAR, -1)
        }

        // 检查每天的一致性
        for (date in days) {
            for (category in categories) {
                // 跳过「总使用」分类
                if (category.name == "总使用") {
                    continue
                }

                try {
                    val mismatch = viewModel.checkDayConsistency(date, category.id, category.name)
                    // A null result means that day and category agreed, so it adds nothing to the
                    // report.
                    if (mismatch != null) {
                        mismatches.add(mismatch)
                    }
                } catch (e: Exception) {
                    android.util.Log.e("DebugDataConsistencyViewModel", "检查分类 ${category.name} 在 $date 的一致性失败", e)
                }
            }
        }

        // Only the time of day is recorded, as default-locale HH:mm:ss, with no date.
        val checkDate = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
            .format(java.util.Date())

        return DataConsistencyReport(
            mismatches.isNotEmpty(),
            days.size,
            categories.size - 1, // 减去「总使用」分类
            mismatches,
            checkDate
        )
    }
}
