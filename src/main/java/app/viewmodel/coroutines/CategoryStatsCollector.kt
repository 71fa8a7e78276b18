/*
 * Computes each category's usage in minutes for one period label and appends it, with the emoji
 * and color from CategoryUtils, to the caller's categoryData list. "今日" and "昨日" format a single
 * date and pass it to the view model. "本周" and "本月" walk day by day, summing totalSec from
 * usageList records matched on date string and category id. "总共" runs the view model's total
 * computation on the IO dispatcher, and any other label yields 0 minutes.
 */
package app.viewmodel.coroutines

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.utils.CategoryUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.collectCategoryStats(
        categories: List<AppCategoryEntity>,
        days: String,
        viewModel: StatsViewModel,
        usageList: List<SummaryUsageUserEntity>,
        categoryData: MutableList<CategoryUsageData>
) {
    categories.forEach { category ->
        // 计算时长（分钟）
        val usageMinutes = when (days) {
            "今日" -> {
                // Dates use the pattern yyyy-MM-dd in the default time zone, so they only match
                // usageList entries whose date strings have that same form.
                val today =
                    SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        )
                        .format(Date())
                viewModel.calculateCategoryMinutesForDate(
                    category.id,
                    category.name,
                    today,
                    usageList,
                    categories
                )
            }

            "昨日" -> {
                val calendar = Calendar.getInstance()
                // Subtracting through DAY_OF_YEAR rolls over month and year boundaries, so the 1st
                // of March gives the last day of February.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val yesterday =
                    SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).format(
                            calendar.time
                        )
                viewModel.calculateCategoryMinutesForDate(
                    category.id,
                    category.name,
                    yesterday,
                    usageList,
                    categories
                )
            }

            "本周" -> {
                val calendar = Calendar.getInstance()
                val today = calendar.get(Calendar.DAY_OF_WEEK)
                // Calendar numbers Sunday as 1, so this counts the days since Monday inclusive:
                // Wednesday (4) gives 3, and Sunday gives 7.
                val weekDays =
                    if (today == Calendar.SUNDAY) 7 else today - 1
                var totalSeconds = 0L

                // Moves back to Monday; on a Wednesday it goes back 2 days, so the loop below
                // covers Monday, Tuesday and Wednesday.
                calendar.add(Calendar.DAY_OF_YEAR, -(weekDays - 1))

                // 如果是总使用统计，汇总所有有效分类的明细
                val detailCategories =
                    if (category.name == "总使用") {
                        // The name checks are case sensitive and leave out the total row itself,
                        // any other row named "总使用", and rows whose names contain "排除统计".
                        categories.filter {
                            it.id != category.id &&
                                it.name != "总使用" &&
                                !it.name.contains("排除统计", false)
                        }
                    } else {
                        null
                    }

                // 汇总一周的数据
                for (i in 0 until weekDays) {
                    val currentDate =
                        SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            )
                            .format(calendar.time)
                    if (detailCategories != null) {
                        // find counts only the first record for each date and category, and a day
                        // or category with no record adds 0.
                        detailCategories.forEach { detailCat ->
                            totalSeconds +=
                                    usageList.find { usage ->
                                            usage.date == currentDate &&
                                                usage.catId == detailCat.id
                                        }
                                        ?.totalSec
                                        ?: 0
                        }
                    } else {
                        totalSeconds +=
                                usageList.find { it.date == currentDate && it.catId == category.id }
                                    ?.totalSec
                                    ?: 0
                    }
                    // Advancing one day per pass keeps the date in step with i, so the last pass
                    // is today.
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                (totalSeconds / 60).toInt()
            }

            "本月" -> {
                val calendar = Calendar.getInstance()
                val today = calendar.get(Calendar.DAY_OF_MONTH)
                var totalSeconds = 0L
                // Starts on the 1st; if today is the 15th, the loop visits the 1st through the
                // 15th, which is 15 days.
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                val detailCategories =
                    if (category.name == "总使用") {
                        categories.filter {
                            it.id != category.id &&
                                it.name != "总使用" &&
                                !it.name.contains("排除统计", false)
                        }
                    } else {
                        null
                    }

                for (i in 0 until today) {
                    val currentDate =
                        SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            )
                            .format(calendar.time)
                    if (detailCategories != null) {
                        detailCategories.forEach { detailCat ->
                            totalSeconds +=
                                    usageList.find { usage ->
                                            usage.date == currentDate &&
                                                usage.catId == detailCat.id
                                        }
                                        ?.totalSec
                                        ?: 0
                        }
                    } else {
                        totalSeconds +=
                                usageList.find { it.date == currentDate && it.catId == category.id }
                                    ?.totalSec
                                    ?: 0
                    }
                    // After the loop the seconds are truncated to whole minutes, so 119 seconds
                    // becomes 1 minute.
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                (totalSeconds / 60).toInt()
            }

            "总共" -> {
                // 在IO线程中计算全部时间的使用时长
                withContext(Dispatchers.IO) {
                    // The view model computes this total itself from the category id and name, not
                    // from usageList.
                    viewModel.collectTotalCategoryStats(
                        category.id,
                        category.name
                    )
                }
            }

            else -> 0
        }

        // 图标和颜色的设置
        val categoryInfo = CategoryUtils.getCategoryStyle(category.name)

        // Appends while holding the list's monitor, so appends from other coroutines that lock the
        // same list do not interleave.
        synchronized(categoryData) {
            categoryData.add(
                CategoryUsageData(category, usageMinutes, categoryInfo.emoji, categoryInfo.color)
            )
        }
    }
}
