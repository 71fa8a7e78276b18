package app.debug.consistency

import android.util.Log
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private fun yesterday(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
}

/** 分类目标是否达成：conditionType 0 为 ≤目标算完成，其余为 ≥目标算完成 */
private fun goalMet(conditionType: Int, usedMinutes: Int, goalMinutes: Int): Boolean =
    if (conditionType == 0) usedMinutes <= goalMinutes else usedMinutes >= goalMinutes

/**
 * 诊断昨天的奖罚数据：每个设有目标的分类，昨天的使用时长与奖罚记录是否齐全
 */
class DiagnosisRunner(private val viewModel: DebugDiagnosisViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        try {
            val date = yesterday()
            val report = StringBuilder("诊断日期: $date\n")
            var missing = 0
            for (category in viewModel.appCategoryDao.getAllCategories()) {
                val goal = viewModel.goalRewardPunishmentUserDao.getByCategoryId(category.id) ?: continue
                val minutes = (viewModel.dailyUsageDao.getTotalDurationSec(category.id, 0, date) ?: 0) / 60
                val record = viewModel.rewardPunishmentUserDao.getReward(category.id, date)
                report.append("${category.name}: 使用 ${minutes} 分钟, 目标 ${goal.dailyGoalMin} 分钟, ")
                report.append(if (record == null) "奖罚记录缺失\n" else "奖罚记录 isGoalMet=${record.isGoalMet}\n")
                if (record == null) missing++
            }
            val status = if (missing == 0) "正常" else "警告"
            viewModel.mutableDiagnosis.value = DiagnosisResult(status, report.toString(), missing > 0)
        } catch (e: Exception) {
            Log.e("DebugDiagnosisViewModel", "诊断失败", e)
            viewModel.mutableDiagnosis.value = DiagnosisResult("错误", "诊断失败: ${e.message}", false)
        } finally {
            viewModel.mutableLoading.value = false
        }
    }
}

/** 修复昨天：为缺少奖罚记录的分类按昨天的使用时长补写记录，然后重新诊断 */
suspend fun DebugDiagnosisViewModel.DiagnosisCoroutine() {
    val date = yesterday()
    for (category in appCategoryDao.getAllCategories()) {
        val goal = goalRewardPunishmentUserDao.getByCategoryId(category.id) ?: continue
        if (rewardPunishmentUserDao.getReward(category.id, date) != null) continue
        val minutes = (dailyUsageDao.getTotalDurationSec(category.id, 0, date) ?: 0) / 60
        val met = if (goalMet(goal.conditionType, minutes, goal.dailyGoalMin)) 1 else 0
        rewardPunishmentUserDao.insertOrUpdate(RewardPunishmentUserEntity(id = "${date}_${category.id}", date = date, catId = category.id, isGoalMet = met))
    }
    coroutineScope { DiagnosisRunner(this@DiagnosisCoroutine).invoke(this) }
}
