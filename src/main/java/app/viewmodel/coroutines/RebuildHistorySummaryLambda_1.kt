/*
 * Rebuilds the per-day, per-category usage summary by summing app-session and timer-session
 * seconds and inserting one summary row per date and category pair.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel

/** 由全部原始会话（应用会话与计时会话）重建每天每个分类的日汇总 */
class RebuildHistorySummaryLambda_1(private val viewModel: DebugSummaryTablesViewModel) {
    suspend operator fun invoke() {
        // The key is (date, catId) and the value is total seconds. For example, app sessions of
        // 300 s and 120 s plus a timer session of 60 s for the same pair sum to 480.
        val totals = HashMap<Pair<String, Int>, Int>()
        viewModel.appSessionUserDao.getAllSessions().forEach { totals.merge(it.date to it.catId, it.durationSec, Int::plus) }
        viewModel.timerSessionUserDao.getAll().forEach { totals.merge(it.date to it.catId, it.durationSec, Int::plus) }
        for ((key, seconds) in totals) {
            // The row id is the date, an underscore, then the category id.
            viewModel.summaryUsageDao.insertUser(SummaryUsageUserEntity("${key.first}_${key.second}", key.first, key.second, seconds))
        }
        Log.d("DebugSummaryTablesViewModel", "重建日汇总 ${totals.size} 条")
    }
}
