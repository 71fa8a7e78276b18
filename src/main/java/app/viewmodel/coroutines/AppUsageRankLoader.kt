/*
 * Builds a ranking of apps by average daily usage minutes for the period in selectedPeriod,
 * publishes it to appUsageRanking, and sets isLoading around the work. Per-package totals for the
 * period come from the view model. Each app from appInfoDao that has a known category and is not
 * excluded becomes a ranking row, and then each package that has usage but no app record becomes
 * one too. Rows whose average is zero or less are dropped, and the rest are sorted with the
 * highest average first.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.utils.CategoryUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state of its own; it reads and writes the StatsViewModel's state holders and DAOs, and
 * load is a suspend function, so it must run inside a coroutine.
 */
class AppUsageRankLoader(private val viewModel: StatsViewModel) {
    suspend fun load() {
        // isLoading is set before any work, and the finally block clears it after success, failure
        // and cancellation alike.
        viewModel.isLoading.value = true
        try {
            val period = viewModel.selectedPeriod.value
            Log.d("StatsViewModel", "\u5f00\u59cb\u52a0\u8f7dAPP\u4f7f\u7528\u65f6\u957f\u6392\u5e8f\u6570\u636e: period=" + period)
            val items = ArrayList<AppDailyUsageRankingData>()
            val apps = viewModel.appInfoDao.getAllApps()
            val categories = viewModel.appCategoryDao.getAllCategories()
            val categoriesById = categories.associateBy { it.id }
            // A period that matches no branch leaves this map empty, so no rows are added and the
            // published ranking is empty.
            var usageByPackage: Map<String, Int> = emptyMap()
            when (period) {
                "\u603b\u5171" -> usageByPackage = viewModel.getTotalAppUsage()
                "\u672c\u6708" -> usageByPackage = viewModel.getMonthlyAppUsage()
                "\u672c\u5468" -> usageByPackage = viewModel.getWeeklyAppUsage()
                "\u6628\u65e5" -> {
                    // Calendar field 6 is DAY_OF_YEAR, so this steps the current date back one day
                    // before formatting it with the same yyyy-MM-dd pattern as the other date
                    // branch.
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(6, -1) }.time)
                    usageByPackage = viewModel.getAppUsageByDate(date)
                }
                "\u4eca\u65e5" -> {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    usageByPackage = viewModel.getAppUsageByDate(date)
                }
            }

            for (app in apps) {
                val category = categoriesById[app.categoryId]
                // Apps whose categoryId matches no category are skipped here, and the same goes
                // for excluded apps; their packages still go into knownPackages below, so the
                // second loop does not pick up their usage either.
                if (category == null) {
                    continue
                } else {
                    if (app.isExcluded) {
                        continue
                    }
                    val totalMinutes = usageByPackage[app.packageName] ?: 0
                    // Daily average over the selected period
                    val averageMinutes = when (period) {
                        "\u603b\u5171" -> {
                            val days = viewModel.getAppUsageDayCount(app.packageName)
                            // Integer division truncates, so 50 minutes over 3 recorded days gives
                            // 16; a day count of zero yields 0, and the app is dropped.
                            if (days > 0) totalMinutes / days else 0
                        }
                        "\u672c\u6708" -> {
                            // Field 5 is DAY_OF_MONTH, so on the 10th of the month a total of 95
                            // minutes averages to 9.
                            val dayOfMonth = Calendar.getInstance().get(5)
                            if (dayOfMonth > 0) totalMinutes / dayOfMonth else 0
                        }
                        "\u672c\u5468" -> totalMinutes / 7
                        "\u6628\u65e5", "\u4eca\u65e5" -> totalMinutes
                        else -> 0
                    }
                    // Truncation can drop real usage: in the weekly branch, which always divides
                    // by 7, a total of 6 minutes gives 0 and the app is left out.
                    if (averageMinutes <= 0) continue else {
                        val style = CategoryUtils.getCategoryStyle(category.name)
                        val categoryName = category.name
                        val color = style.color
                        val emoji = style.emoji
                        items.add(AppDailyUsageRankingData(app, categoryName, averageMinutes, emoji, color))
                    }
                }
            }

            // Packages with recorded usage that are not in the app table
            val knownPackages = apps.map { it.packageName }.toSet()
            for (entry in usageByPackage.entries) {
                val packageName = entry.key
                // Packages already in the app table were handled above, whatever came of them
                // there, and non-positive totals are skipped before any per-package lookup.
                if (knownPackages.contains(packageName) || entry.value <= 0) continue else {
                    val averageMinutes = when (period) {
                        "\u603b\u5171" -> {
                            // The day count here comes from getPackageUsageDayCount, while the
                            // first loop uses getAppUsageDayCount.
                            val days = viewModel.getPackageUsageDayCount(packageName)
                            if (days > 0) entry.value / days else 0
                        }
                        "\u672c\u6708" -> {
                            val dayOfMonth = Calendar.getInstance().get(5)
                            if (dayOfMonth > 0) entry.value / dayOfMonth else 0
                        }
                        "\u672c\u5468" -> entry.value / 7
                        "\u6628\u65e5", "\u4eca\u65e5" -> entry.value
                        else -> 0
                    }
                    if (averageMinutes <= 0) continue
                    val categoryInfo = viewModel.resolveCategoryForPackage(packageName, categories)
                    val style = CategoryUtils.getCategoryStyle(categoryInfo.first)
                    // The entity exists only to carry the package into a ranking row; its name
                    // comes from getAppName and its category value from the second element of
                    // resolveCategoryForPackage, while the first element picks the style.
                    val app = AppInfoEntity(packageName, viewModel.getAppName(packageName), "1.0", 1, false, categoryInfo.second, System.currentTimeMillis(), System.currentTimeMillis(), true, false)
                    val color = style.color
                    val emoji = style.emoji
                    items.add(AppDailyUsageRankingData(app, categoryInfo.first, averageMinutes, emoji, color))
                }
            }

            // sortedByDescending is stable, so ties keep their build order: table apps first in
            // DAO order, then extra packages in the map's iteration order.
            viewModel.appUsageRanking.value = items.sortedByDescending { it.avgDailyMinutes }
            Log.d("StatsViewModel", "APP\u4f7f\u7528\u65f6\u957f\u6392\u5e8f\u6570\u636e\u52a0\u8f7d\u5b8c\u6210: " + items.size + "\u4e2a\u5e94\u7528")
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch, so a cancelled load propagates
            // instead of clearing the ranking the way a failure does.
            throw e
        } catch (e: Exception) {
            Log.e("StatsViewModel", "\u52a0\u8f7dAPP\u4f7f\u7528\u65f6\u957f\u6392\u5e8f\u6570\u636e\u5931\u8d25", e)
            // Any other exception clears the ranking rather than
            // leaving the previous period's list.
            viewModel.appUsageRanking.value = emptyList()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
