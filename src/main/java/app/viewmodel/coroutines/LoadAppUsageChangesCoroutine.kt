/*
 * Computes per-app usage changes between the selected period and the one before it, and publishes
 * them sorted to appUsageChangesState. Two usage maps keyed by package name are loaded for the
 * period. Apps known to appInfoDao, then packages found only in the usage maps, each become an
 * AppUsageChangeData when their averaged usage differs. loadingState is true for the whole run and
 * is reset in finally, so it clears even when loading throws.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.utils.CategoryUtils
import java.util.Calendar
import kotlin.math.abs

/** Android `StatsViewModel.loadAppUsageChanges` 的协程实现。 */
suspend fun StatsViewModel.loadAppUsageChanges() {
    loadingState.value = true
    try {
        val period = periodState.value
        Log.d("StatsViewModel", "开始加载APP使用变化数据: period=$period")

        val changesData = mutableListOf<AppUsageChangeData>()
        val appList = appInfoDao.getAll()
        val categoryList = appCategoryDao.getAll()
        // Category lookup by id; an app whose categoryId has no match here is skipped below.
        val categoryMap = categoryList.associateBy { it.id }

        // Each branch yields a current-to-previous pair of usage maps. Any period string other
        // than the three listed falls through to today against yesterday, using dateForOffset day
        // offsets.
        val (currentUsage, previousUsage) = when (period) {
            "昨日" -> {
                val yesterdayDate = dateForOffset(-1)
                val previousDate = dateForOffset(-2)
                loadUsageMap(yesterdayDate) to loadUsageMap(previousDate)
            }
            "本周" -> loadWeekUsage() to loadPreviousWeekUsage()
            "本月" -> loadMonthUsage() to loadPreviousMonthUsage()
            else -> {
                val todayDate = dateForOffset(0)
                val yesterdayDate = dateForOffset(-1)
                loadUsageMap(todayDate) to loadUsageMap(yesterdayDate)
            }
        }

        appList.forEach { appInfo ->
            val category = categoryMap[appInfo.categoryId]
            // Excluded apps and apps without a matching category produce no entry here. They still
            // sit in knownPackages, so the second loop skips them too.
            if (category != null && !appInfo.isExcluded) {
                var currentSeconds = currentUsage[appInfo.packageName] ?: 0
                var previousSeconds = previousUsage[appInfo.packageName] ?: 0

                // Week and month totals become daily averages by integer division. In "本月" on day
                // 10, 36000 current seconds give 3600, while the previous month is always divided
                // by 30, so 54000 gives 1800 and the change is 1800.
                currentSeconds = when (period) {
                    "本月" -> {
                        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        if (today > 0) currentSeconds / today else 0
                    }
                    "本周" -> currentSeconds / 7
                    else -> currentSeconds
                }
                previousSeconds = when (period) {
                    "本月" -> previousSeconds / 30
                    "本周" -> previousSeconds / 7
                    else -> previousSeconds
                }

                val change = currentSeconds - previousSeconds
                // The percentage is relative to previous usage, so 1800 over 1800 gives 100. With
                // no previous usage it is 100 when there is current usage. Rows with zero change
                // are never added.
                val changePercentage = if (previousSeconds > 0) {
                    (change.toFloat() / previousSeconds.toFloat()) * 100f
                } else if (currentSeconds > 0) 100f else 0f
                if (change != 0) {
                    val style = CategoryUtils.styleFor(category.name)
                    changesData.add(
                        AppUsageChangeData(
                            appInfo,
                            category.name,
                            currentSeconds,
                            previousSeconds,
                            change,
                            changePercentage,
                            style.emoji,
                            style.color,
                        )
                    )
                }
            }
        }

        // These are packages that appear in either usage map but have no row from appInfoDao. The
        // union of the key sets is itself a set, so each package is handled once.
        val knownPackages = appList.map { it.packageName }.toSet()
        val allPackages = currentUsage.keys + previousUsage.keys
        allPackages.toList().forEach { packageName ->
            if (packageName !in knownPackages) {
                var currentSeconds = currentUsage[packageName] ?: 0
                var previousSeconds = previousUsage[packageName] ?: 0

                currentSeconds = when (period) {
                    "本月" -> {
                        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        if (today > 0) currentSeconds / today else 0
                    }
                    "本周" -> currentSeconds / 7
                    else -> currentSeconds
                }
                previousSeconds = when (period) {
                    "本月" -> previousSeconds / 30
                    "本周" -> previousSeconds / 7
                    else -> previousSeconds
                }

                val change = currentSeconds - previousSeconds
                val changePercentage = if (previousSeconds > 0) {
                    (change.toFloat() / previousSeconds.toFloat()) * 100f
                } else if (currentSeconds > 0) 100f else 0f
                if (change != 0) {
                    // Category name and id come from resolveCategory. A placeholder AppInfoEntity
                    // stamped with the current time stands in for the missing app record.
                    val (categoryName, categoryId) = resolveCategory(packageName, categoryList)
                    val style = CategoryUtils.styleFor(categoryName)
                    val fallbackApp = AppInfoEntity(
                        packageName,
                        appNameOf(packageName),
                        "1.0",
                        1L,
                        false,
                        categoryId,
                        System.currentTimeMillis(),
                        System.currentTimeMillis(),
                        true,
                        false,
                    )
                    changesData.add(
                        AppUsageChangeData(
                            fallbackApp,
                            categoryName,
                            currentSeconds,
                            previousSeconds,
                            change,
                            changePercentage,
                            style.emoji,
                            style.color,
                        )
                    )
                }
            }
        }

        // Largest absolute changeMinutes first.
        val sortedData = changesData.sortedByDescending { abs(it.changeMinutes) }
        appUsageChangesState.value = sortedData
        Log.d("StatsViewModel", "APP使用变化数据加载完成: ${sortedData.size}个应用")
    } catch (e: Exception) {
        // On any failure the list is replaced with an empty one rather than left holding earlier
        // data.
        Log.e("StatsViewModel", "加载APP使用变化数据失败", e)
        appUsageChangesState.value = emptyList()
    } finally {
        loadingState.value = false
    }
}
