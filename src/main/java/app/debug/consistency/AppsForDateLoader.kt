package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import kotlinx.coroutines.CoroutineScope

/** 虚拟应用（离线计时）的包名前缀 */
internal const val VIRTUAL_PACKAGE_PREFIX = "com.oblatia.offline."

/** 汇总某天的应用使用：实体应用逐个统计，虚拟应用按分类统计 */
internal suspend fun loadDailyUsage(viewModel: DebugAppsViewModel, date: String): DailyUsageByDate {
    val categoryNames = viewModel.appCategoryDao.getAllCategories().associate { it.id to it.name }
    val byPackage = viewModel.appSessionUserDao.getSessionsByDate(date).groupBy { it.pkgName }
    val (virtual, real) = byPackage.entries.partition { it.key.startsWith(VIRTUAL_PACKAGE_PREFIX) }
    val apps = real.map { (pkg, sessions) ->
        DailyAppUsageData(
            pkg, viewModel.appInfoDao.findByPackage(pkg)?.appName ?: pkg,
            categoryNames[sessions.first().catId] ?: "未知", sessions.sumOf { it.durationSec } / 60, sessions.size
        )
    }.sortedByDescending { it.totalMinutes }
    val virtualApps = virtual.flatMap { it.value }.groupBy { it.catId }.map { (catId, sessions) ->
        DailyVirtualUsageData(categoryNames[catId] ?: "未知", sessions.sumOf { it.durationSec } / 60, sessions.size)
    }
    return DailyUsageByDate(
        date, DebugAppsViewModel.`access$dayOfWeekName`(viewModel, date), apps, virtualApps, apps.size,
        apps.sumOf { it.totalMinutes }, apps.sumOf { it.sessionCount }, virtualApps.sumOf { it.totalMinutes }
    )
}

/** 加载选定日期的应用使用 */
class AppsForDateLoader(private val viewModel: DebugAppsViewModel, private val date: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.mutableSelectedDate.value = date
            viewModel.mutableUsage.value = loadDailyUsage(viewModel, date).apps
        } catch (e: Exception) {
            Log.e("DebugAppsViewModel", "加载 $date 的应用使用失败", e)
        }
    }
}
