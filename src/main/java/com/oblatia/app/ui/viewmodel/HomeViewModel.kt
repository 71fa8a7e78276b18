package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.DataUpdateManager
import app.backup.SubscriptionManager
import app.data.impl.HourlyUsageData
import app.data.repository.AppRepository
import app.data.repository.GoalRepository
import app.data.repository.SessionRepository
import app.data.repository.TimerSessionRepository
import app.data.repository.UserRepository
import app.viewmodel.coroutines.HomeLoadCoroutine
import app.viewmodel.coroutines.YesterdayPunishmentUpdater
import app.viewmodel.coroutines.updateYesterdayReward
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao
import com.oblatia.app.data.dao.RewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.utils.DataMigrationHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 首页：所选分类当天的使用、每小时分布、昨日奖惩完成状态 */
class HomeViewModel(
    val appRepository: AppRepository,
    val usageRepository: SessionRepository,
    val appCategoryDao: AppCategoryDao,
    val appSessionUserDao: AppSessionUserDao,
    val timerSessionUserDao: TimerSessionUserDao,
    val dailyUsageDao: DailyUsageDao,
    val summaryUsageDao: SummaryUsageDao,
    val goalRewardPunishmentUserDao: GoalRewardPunishmentUserDao,
    val rewardPunishmentUserDao: RewardPunishmentUserDao,
    val rewardPunishmentWeekUserDao: RewardPunishmentWeekUserDao,
    val rewardPunishmentMonthUserDao: RewardPunishmentMonthUserDao,
    val dataMigrationHelper: DataMigrationHelper,
    val dataUpdateManager: DataUpdateManager,
    val context: Context,
    val goalRepository: GoalRepository,
    val timerSessionRepository: TimerSessionRepository,
    val userRepository: UserRepository,
    val subscriptionManager: SubscriptionManager
) : ViewModel() {
    val selectedCategoryState = MutableStateFlow<AppCategoryEntity?>(null)
    val selectedCategory get() = selectedCategoryState
    val _selectedCategoryState get() = selectedCategoryState
    val currentCategory get() = selectedCategoryState
    fun getSelectedCategoryState() = selectedCategoryState

    /** Seconds of phone use of the selected category today. */
    val todayTotalDurationState = MutableStateFlow(0)
    val hourlyDataState = MutableStateFlow<List<HourlyUsageData>>(emptyList())

    /** Yesterday's reward and punishment: done flags, percents, and whether the dialog is open. */
    val rewardDoneState = MutableStateFlow(false)
    val rewardPercentState = MutableStateFlow(0)
    val punishDoneState = MutableStateFlow(false)
    val monthlyStatsFlow = MutableStateFlow(0)
    val dailyUsageState = MutableStateFlow(false)
    val rewardSwitchStates = MutableStateFlow(true)
    fun getRewardDoneState() = rewardDoneState
    fun getRewardPercentState() = rewardPercentState
    fun getDailyUsageState() = dailyUsageState
    fun getRewardPunishmentUserDao() = rewardPunishmentUserDao

    fun getTodayDate(): String = getTodayDate(this)

    /** Selects a category and loads its day. */
    fun selectCategory(category: AppCategoryEntity) {
        selectedCategoryState.value = category
        viewModelScope.launch { HomeLoadCoroutine(category.id, this@HomeViewModel)() }
    }

    suspend fun loadCategoryDetail(categoryId: Int) {
        appCategoryDao.getCategoryById(categoryId)?.let { selectedCategoryState.value = it }
    }

    fun completeYesterdayReward(percent: Int) = viewModelScope.launch { updateYesterdayReward(this@HomeViewModel, percent) }

    fun completeYesterdayPunishment(percent: Int) =
        viewModelScope.launch { YesterdayPunishmentUpdater(percent, this@HomeViewModel).run() }

    companion object {
        private fun dateOffset(days: Int): String {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, days)
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.time)
        }

        @JvmStatic
        fun getTodayDate(viewModel: HomeViewModel): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        @JvmStatic
        fun getYesterdayDate(): String = dateOffset(-1)

        @JvmStatic
        suspend fun loadDateUsage(categoryId: Int, viewModel: HomeViewModel, date: String) {
            viewModel.todayTotalDurationState.value = viewModel.dailyUsageDao.getTotalUsageSeconds(categoryId, 0, date) ?: 0
        }

        @JvmStatic
        suspend fun loadYesterdayRewardState(categoryId: Int, viewModel: HomeViewModel, date: String?) {
            val record = viewModel.rewardPunishmentUserDao.getRecord(categoryId, date ?: getYesterdayDate())
            viewModel.rewardDoneState.value = record?.rewardDone == 1
            viewModel.rewardPercentState.value = record?.rewardCompletionPercent ?: 0
            viewModel.punishDoneState.value = record?.punishDone == 1
            viewModel.monthlyStatsFlow.value = record?.punishCompletionPercent ?: 0
        }

        @JvmStatic
        suspend fun loadHourlyData(categoryId: Int, viewModel: HomeViewModel, date: String) {
            viewModel.hourlyDataState.value = viewModel.dailyUsageDao.getHourlyTotals(categoryId, 0, date)
        }
    }
}
