/*
 * Backs the home screen with many MutableStateFlows the UI reads, several exposed under more than
 * one name through getters returning the same flow. Work runs in viewModelScope and is mostly
 * handed to helper coroutines that receive the view model and write its flows; selecting a
 * category cancels the previous load and starts three parallel ones. Companion functions take the
 * view model as a parameter and read its DAOs directly. Each overload taking a Continuation runs
 * its suspend namesake through call, returning a stored result instead when given its own
 * continuation type with a negative state field.
 */
package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.DataUpdateEvent
import app.backup.DataUpdateManager
import app.backup.SubscriptionManager
import app.data.impl.HourlyUsageData
import app.data.repository.AppRepository
import app.data.repository.GoalRepository
import app.data.repository.SessionRepository
import app.data.repository.TimerSessionRepository
import app.data.repository.UserRepository
import app.viewmodel.coroutines.AppDetailDialogCoroutine
import app.viewmodel.coroutines.AppDetailItem
import app.viewmodel.coroutines.CategoryCountdownState
import app.viewmodel.coroutines.HomeCountdownLambda
import app.viewmodel.coroutines.CategoryTimerState
import app.data.repository.call
import app.viewmodel.coroutines.HomeCollectLambda
import app.viewmodel.coroutines.collectHomeFlow
import app.viewmodel.coroutines.HomeCalendarContinuation
import app.viewmodel.coroutines.HomeDateRangeContinuation
import app.viewmodel.coroutines.HomeGoalQueryLambda
import app.viewmodel.coroutines.HomePenaltyDialogCoroutine
import app.viewmodel.coroutines.HomeRefreshContinuation2
import app.viewmodel.coroutines.HomeRewardDialogCoroutine
import app.viewmodel.coroutines.YesterdayDetailData
import app.viewmodel.coroutines.YesterdayDetailLoader
import app.viewmodel.coroutines.RewardDetailLoader
import app.ui.composables3.CategoryContentHelpers
import app.viewmodel.coroutines.RewardPunishmentSummaryData2
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import app.data.impl.UsageData
import app.viewmodel.coroutines.HomeLoadContinuation
import app.viewmodel.coroutines.HomeLoadContinuation2
import app.viewmodel.coroutines.HomeReloadContinuation
import app.viewmodel.coroutines.HomeStopTimerContinuation
import app.viewmodel.coroutines.HomeOfflineStopAction
import app.viewmodel.coroutines.HomeTimerStartLambda
import app.viewmodel.coroutines.HomeStartTimerLambda
import app.viewmodel.coroutines.HomeStopTimerAction
import app.viewmodel.coroutines.loadAllAppDetails
import com.oblatia.app.data.entity.AppSessionUserEntity
import app.viewmodel.coroutines.HomeLoadCoroutine
import app.viewmodel.coroutines.PeriodicRefreshLambda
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
import com.oblatia.app.utils.DefaultValueLocalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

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
    /**
     * Null until onCategoriesChanged or selectCategory sets it; selectedCategory,
     * _selectedCategoryState and currentCategory all return this same flow.
     */
    val selectedCategoryState = MutableStateFlow<AppCategoryEntity?>(null)
    val selectedCategory get() = selectedCategoryState
    val _selectedCategoryState get() = selectedCategoryState
    val currentCategory get() = selectedCategoryState

    /** Seconds of phone use of the selected category today. */
    val todayTotalDurationState = MutableStateFlow(0)
    val hourlyDataState = MutableStateFlow<List<HourlyUsageData>>(emptyList())

    /** Yesterday's reward and punishment: done flags, percents, and whether the dialog is open. */
    val rewardDoneState = MutableStateFlow(false)
    /**
     * Filled by loadYesterdayRewardState from yesterday's record, 0 when there is none;
     * monthlyStatsFlow gets the punishment completion percent the same way.
     */
    val rewardPercentState = MutableStateFlow(0)
    val punishDoneState = MutableStateFlow(false)
    val monthlyStatsFlow = MutableStateFlow(0)
    /**
     * Also exposed as dialogVisibleState.
     */
    val dailyUsageState = MutableStateFlow(false)
    val rewardSwitchStates = MutableStateFlow(true)

    /** App-detail dialog: the apps of a category (or of all) with their seconds. */
    val appDetailListState = MutableStateFlow<List<AppDetailItem>>(emptyList())
    val appDetailTitleState = MutableStateFlow("")
    val appDetailVisibleState = MutableStateFlow(false)
    val appDetailList get() = appDetailListState
    val appDetailTitle get() = appDetailTitleState
    val showAppDetailDialog get() = appDetailVisibleState

    /** Countdown timer ("定时计时"): minutes to count down and the state of each category's countdown. */
    val punishmentState = MutableStateFlow(30)
    /**
     * A category missing from the map uses the default of sessionStateOf.
     */
    val countdownStates = MutableStateFlow<Map<Int, CategoryCountdownState>>(emptyMap())
    val settingsStore get() = timerSessionRepository

    /**
     * The default is not stored: with punishmentState at 30 it starts at 1800 seconds, and a later
     * change of punishmentState changes it until applyDailyUsage stores a state.
     */
    fun sessionStateOf(categoryId: Int) = countdownStates.value[categoryId] ?: CategoryCountdownState(punishmentState.value * 60)
    fun appUsageStateValue(categoryId: Int) = sessionStateOf(categoryId)
    fun applyDailyUsage(categoryId: Int, state: CategoryCountdownState) {
        // A new map is assigned rather than mutated, so the StateFlow sees a value unequal to the
        // old one and emits; an existing entry for the id is replaced.
        countdownStates.value = countdownStates.value + (categoryId to state)
    }

    fun processStartCountdownTimer() = viewModelScope.launch(block = HomeStartTimerLambda(this, null).asBlock())
    fun stopCountdownTimer() = viewModelScope.launch(block = HomeStopTimerAction(this))

    /** Offline timer ("线下计时", foreground service): each category's timer state. */
    val offlineTimerStates = MutableStateFlow<Map<Int, CategoryTimerState>>(emptyMap())
    val isOfflineTimerActive = MutableStateFlow(false)
    /** Seconds the offline timer recorded for the selected category today. */
    val todayOfflineDurationState = MutableStateFlow(0)
    var activeTimerCategoryId: Int? = null
    var pendingCategoryId: Int? = null
    var pendingJob: Job? = null

    /**
     * A missing category gets a fresh default on each call; a state is stored only through
     * updateTimerState.
     */
    fun getTimerState(categoryId: Int) = offlineTimerStates.value[categoryId] ?: CategoryTimerState(false, null, 0L, null, 1217)
    fun updateTimerState(categoryId: Int, state: CategoryTimerState) {
        offlineTimerStates.value = offlineTimerStates.value + (categoryId to state)
    }
    /**
     * setTimerState and applySummaryUsage both end in updateTimerState.
     */
    fun setTimerState(categoryId: Int, state: CategoryTimerState) = updateTimerState(categoryId, state)

    /**
     * Start and stop of the offline timer each launch a helper given the view model; neither waits
     * for the other.
     */
    fun startOfflineTimer() = viewModelScope.launch(block = HomeTimerStartLambda(this, null).asBlock())
    fun stopOfflineTimer() = viewModelScope.launch(block = HomeOfflineStopAction(this))

    fun getTodayDate(): String = getTodayDate(this)

    /** The default category (set on the goals page), else the first, is selected when none is yet. */
    suspend fun onCategoriesChanged(categories: List<AppCategoryEntity>) {
        // Once a category is selected, later category lists never change it.
        if (selectedCategoryState.value != null) return
        // Example: with default id 4 absent from the list the first category is chosen; an empty
        // list selects nothing.
        val defaultId = appRepository.getDefaultCategoryId()
        (categories.firstOrNull { it.id == defaultId } ?: categories.firstOrNull())?.let { selectCategory(it) }
    }

    suspend fun refreshCategoryStats(categoryId: Int) {
        // Offline seconds use type 1, while loadDateUsage and loadHourlyData query type 0; a null
        // total becomes 0. The three steps run one after another, all for today.
        todayOfflineDurationState.value = dailyUsageDao.getTotalUsageSeconds(categoryId, 1, getTodayDate()) ?: 0
        loadDateUsage(categoryId, this, getTodayDate())
        loadHourlyData(categoryId, this, getTodayDate())
    }

    /** 首页试用/订阅横幅用的订阅信息 */
    suspend fun fetchSubscriptionInfo() = subscriptionManager.getSubscriptionState()

    /** 下拉刷新：刷新中标志；刷新后今日时长或各分类统计每变一次，refreshTrigger 加一 */
    val refreshingState = MutableStateFlow(false)
    val refreshTrigger = MutableStateFlow(0)
    /** 下拉刷新后的收集器；下一次下拉刷新时取消并替换 */
    var refreshCollectorJob: Job? = null
    val allCategoryStatsState = MutableStateFlow<Map<Int, Int>>(emptyMap())
    /**
     * Calls block with the latest value of each flow whenever either emits, only after both have
     * emitted once; a block still running is cancelled when a newer pair arrives.
     */
    suspend fun <A, B> collectLatest(a: Flow<A>, b: Flow<B>, block: suspend (A, B) -> Unit) =
        combine(a, b, ::Pair).collectLatest { block(it.first, it.second) }

    /** Yesterday's reward state of the selected category, and today's seconds of every category. */
    suspend fun refreshData() {
        // Skipped when nothing is selected; the per-category totals below are still computed.
        selectedCategoryState.value?.let { loadYesterdayRewardState(it.id, this, getYesterdayDate()) }
        // One query per category, type 0, today; a missing total counts as 0, giving for example
        // {1 to 3600, 2 to 0}.
        allCategoryStatsState.value = appCategoryDao.getAllCategories().associate { it.id to (dailyUsageDao.getTotalUsageSeconds(it.id, 0, getTodayDate()) ?: 0) }
    }

    /** A finished data update (UnifiedUpdateService) reloads the selected category: the category, its usage, then the summary. */
    fun onEvent(event: DataUpdateEvent, scope: CoroutineScope) {
        // The event's content is not read; with no selection nothing happens. The three refreshes
        // run in order inside the caller's scope.
        val categoryId = selectedCategoryState.value?.id ?: return
        scope.launch { refreshCategoryData(categoryId); refreshUsageData(categoryId); refreshSummary() }
    }
    suspend fun refreshCategoryData(categoryId: Int) = loadCategoryDetail(categoryId)
    suspend fun refreshUsageData(categoryId: Int) = refreshCategoryStats(categoryId)
    suspend fun refreshSummary() {
        // Totals first, then the reward detail list.
        refreshData()
        RewardDetailLoader(this).load()
    }

    /** Reward/punishment statistics of the selected category: yesterday, this week, this month, all days. */
    val rewardPunishmentDetails = MutableStateFlow<List<RewardPunishmentSummaryData2>>(emptyList())

    /**
     * The job of the latest selectCategory, kept so the next selection can cancel it.
     */
    private var categoryLoadJob: Job? = null

    /** Selects a category and loads its day. */
    fun selectCategory(category: AppCategoryEntity) {
        // Set synchronously before any loading, so the UI switches at once and onCategoriesChanged
        // no longer picks a default.
        selectedCategoryState.value = category
        // Cancelling the previous parent also cancels its three children, which stop at their next
        // suspension point instead of writing results of the earlier category.
        categoryLoadJob?.cancel()
        categoryLoadJob = viewModelScope.launch {
            // The three children run concurrently; within the third, the reward text is loaded
            // before the punishment text.
            launch { HomeLoadCoroutine(category.id, this@HomeViewModel)() }
            launch(block = HomeGoalQueryLambda(category.id, this@HomeViewModel, null).asBlock())
            launch { refreshRewardText(category.id, category.name); refreshPunishText(category.id, category.name) }
        }
    }

    suspend fun loadCategoryDetail(categoryId: Int) {
        // When the row no longer exists, the current selection is kept.
        appCategoryDao.getCategoryById(categoryId)?.let { selectedCategoryState.value = it }
    }

    fun showAppDetails(categoryId: Int?, categoryName: String?) =
        viewModelScope.launch { AppDetailDialogCoroutine(categoryId, this@HomeViewModel, categoryName).run() }

    fun showAllAppDetails() = viewModelScope.launch { loadAllAppDetails(this@HomeViewModel) }

    suspend fun loadAppDetails(categoryId: Int, date: String) =
        appDetails(appSessionUserDao.getSessionsByCategoryAndDate(categoryId, date))

    suspend fun queryAllAppDetails(date: String) = appDetails(appSessionUserDao.getSessionsByDate(date))

    /** The apps used in one hour of the day: of a category, or all of them ("总使用"). */
    suspend fun loadAppDetails(categoryId: Int, hour: Int, date: String) =
        appDetails(appSessionUserDao.getSessionsByCategoryAndDate(categoryId, date).filter { hourOf(it) == hour })

    /**
     * A null date means today.
     */
    suspend fun loadHourlyUsage(hour: Int, date: String?) =
        appDetails(appSessionUserDao.getSessionsByDate(date ?: getTodayDate()).filter { hourOf(it) == hour })

    /**
     * Hour of the session's start in the device's default time zone: a session from 10:50 to 11:20
     * counts fully in hour 10 in the hourly lists above.
     */
    private fun hourOf(session: AppSessionUserEntity) =
        Calendar.getInstance().apply { timeInMillis = session.startTime }.get(Calendar.HOUR_OF_DAY)

    /** Texts of the selected category's goal: reward when met, punishment when not; goal seconds and condition type. */
    val rewardTextState = MutableStateFlow("")
    val punishTextState = MutableStateFlow("")
    val categoryStateFlow get() = rewardTextState
    val categoryState get() = punishTextState
    val completionListFlow = MutableStateFlow(7200)
    val categoryStateValue = MutableStateFlow(0)

    /** "1包薯片": the goal's reward number and unit before the given (or the goal's) reward text. */
    suspend fun calculateRewardText(categoryId: Int, usageSeconds: Int, goalSeconds: Int, rewardText: String?, conditionType: Int): String {
        // The text is built from the category's goal row: its rewardNumber, or 1 without a goal;
        // the passed rewardText when not null, else the goal's, else empty; and the goal's unit,
        // or empty.
        val goal = goalRewardPunishmentUserDao.getGoalByCategoryId(categoryId)
        return DefaultValueLocalizer.localizeReward(goal?.rewardNumber ?: 1, context, rewardText ?: goal?.rewardText ?: "", goal?.rewardUnit ?: "")
    }

    /** "30个俯卧撑": the goal's punishment number and unit before the given (or the goal's) punishment text. */
    suspend fun calculatePunishmentText(categoryId: Int, usageSeconds: Int, goalSeconds: Int, punishText: String?, conditionType: Int): String {
        val goal = goalRewardPunishmentUserDao.getGoalByCategoryId(categoryId)
        // Same as the reward text, with 30 as the number when the category has no goal.
        return DefaultValueLocalizer.localizePunishment(goal?.punishNumber ?: 30, context, punishText ?: goal?.punishText ?: "", goal?.punishUnit ?: "")
    }

    @JvmName("calculateRewardTextFrame")
    fun calculateRewardText(categoryId: Int, usageSeconds: Int, goalSeconds: Int, rewardText: String?, conditionType: Int, continuation: Continuation<Any?>): Any? {
        // Given its own HomeLoadContinuation with negative stateFlags, the stored result is
        // returned; otherwise the caller's continuation is wrapped and the suspend overload runs
        // through call.
        if (continuation is HomeLoadContinuation && continuation.stateFlags < 0) return continuation.result
        return call(HomeLoadContinuation(this, continuation)) { calculateRewardText(categoryId, usageSeconds, goalSeconds, rewardText, conditionType) }
    }

    /** Fill [rewardTextState] / [punishTextState] from the category's goal. */
    suspend fun refreshRewardText(categoryId: Int, categoryName: String?) {
        // Without a goal the previous text stays. Goal seconds come from minutes, so dailyGoalMin
        // 120 gives 7200; usage is passed as 0.
        val goal = goalRewardPunishmentUserDao.getGoalByCategoryId(categoryId) ?: return
        rewardTextState.value = calculateRewardText(categoryId, 0, goal.dailyGoalMin * 60, goal.rewardText, goal.conditionType)
    }

    suspend fun refreshPunishText(categoryId: Int, categoryName: String?) {
        val goal = goalRewardPunishmentUserDao.getGoalByCategoryId(categoryId) ?: return
        punishTextState.value = calculatePunishmentText(categoryId, 0, goal.dailyGoalMin * 60, goal.punishText, goal.conditionType)
    }

    @JvmName("refreshRewardTextFrame")
    fun refreshRewardText(categoryId: Int, categoryName: String?, continuation: Continuation<Any?>): Any? {
        // Same pattern with HomeReloadContinuation and its stateBits.
        if (continuation is HomeReloadContinuation && continuation.stateBits < 0) return continuation.rawResult
        return call(HomeReloadContinuation(this, continuation)) { refreshRewardText(categoryId, categoryName) }
    }

    @JvmName("refreshPunishTextFrame")
    fun refreshPunishText(categoryId: Int, categoryName: String?, continuation: Continuation<Any?>): Any? {
        // Same pattern with HomeRefreshContinuation2.
        if (continuation is HomeRefreshContinuation2 && continuation.stateBits < 0) return continuation.rawResult
        return call(HomeRefreshContinuation2(this, continuation)) { refreshPunishText(categoryId, categoryName) }
    }

    /** Yesterday's detail card, and the completion dialog of yesterday's reward (mode true) or punishment with its text and count. */
    val yesterdayDetail = MutableStateFlow<YesterdayDetailData?>(null)
    val _yesterdayDetail get() = yesterdayDetail
    val yesterdayVisibleState = MutableStateFlow(false)
    /**
     * Starts true and is also read as penaltyCompletedState; goalRecordState is read as
     * penaltyTextState, and countState as penaltyCountState.
     */
    val categoryListFlow = MutableStateFlow(true)
    val penaltyCompletedState get() = categoryListFlow
    val goalRecordState = MutableStateFlow("")
    val penaltyTextState get() = goalRecordState
    val countState = MutableStateFlow(0)
    val penaltyCountState get() = countState
    val dialogVisibleState get() = dailyUsageState
    val infoDialogVisibleState = MutableStateFlow(false)

    suspend fun loadYesterdayDetails() = YesterdayDetailLoader(this).load()
    suspend fun showYesterdayTimeDetails() {
        // The details load first so the dialog opens on fresh data; if loading throws, the dialog
        // is not shown.
        loadYesterdayDetails()
        infoDialogVisibleState.value = true
    }
    suspend fun showYesterdayRewards() = HomeRewardDialogCoroutine(this).execute()
    /**
     * coroutineScope keeps the caller suspended until the penalty dialog coroutine returns.
     */
    suspend fun showYesterdayPunishments() = coroutineScope { with(HomePenaltyDialogCoroutine(this@HomeViewModel)) { invoke() } }

    /** The amount at the head of yesterday's reward / punishment text ("2场电影" gives 2). */
    fun getRewardCount() = CategoryContentHelpers.extractFirstInt(yesterdayDetail.value?.rewardContent ?: "")
    /**
     * With no yesterday detail loaded, an empty string is passed.
     */
    fun getPunishmentCount() = CategoryContentHelpers.extractFirstInt(yesterdayDetail.value?.punishmentContent ?: "")

    /** Line chart of the last 15 days, weeks or months (oldest first); pie charts of real and offline seconds. */
    val selectedPeriod = MutableStateFlow("日")
    val _selectedPeriod get() = selectedPeriod
    val selectedPeriodState get() = selectedPeriod
    val lineChartData = MutableStateFlow<List<UsageData>>(emptyList())
    val pieChartData = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    val todayPieChartData = MutableStateFlow<List<Pair<String, Int>>>(emptyList())

    suspend fun loadLast15Weeks(categoryId: Int) {
        // reversed() turns the DAO's order around before the list reaches the chart; the week pie
        // covers the last 7 days, today included.
        lineChartData.value = summaryUsageDao.getWeeklyUsagePeriodsWithCompletion(categoryId).reversed()
        pieChartData.value = usageSplit(categoryId, 7)
    }

    suspend fun loadRecentDailyStats(categoryId: Int, period: String?) {
        // The daily view writes todayPieChartData for today alone, while the week and month views
        // share pieChartData.
        lineChartData.value = summaryUsageDao.getDailyUsagePeriodsWithCompletion(categoryId).reversed()
        todayPieChartData.value = usageSplit(categoryId, 1)
    }

    suspend fun loadLast15MonthsData(categoryId: Int) {
        lineChartData.value = summaryUsageDao.getMonthlyUsagePeriodsWithCompletion(categoryId).reversed()
        // The month pie covers 30 days back from today, not the calendar month.
        pieChartData.value = usageSplit(categoryId, 30)
    }

    @JvmName("loadRecentDailyStatsFrame")
    fun loadRecentDailyStats(categoryId: Int, period: String?, continuation: Continuation<Any?>): Any? {
        // Here the stored result is unwrapped with getOrThrow, so a stored failure is rethrown.
        if (continuation is HomeCalendarContinuation && continuation.label < 0) return continuation.result.getOrThrow()
        return call(HomeCalendarContinuation(this, continuation)) { loadRecentDailyStats(categoryId, period) }
    }

    @JvmName("loadLast15MonthsDataFrame")
    fun loadLast15MonthsData(categoryId: Int, continuation: Continuation<Any?>): Any? {
        if (continuation is HomeDateRangeContinuation && continuation.stateBits < 0) return continuation.rawResult
        return call(HomeDateRangeContinuation(this, continuation)) { loadLast15MonthsData(categoryId) }
    }

    /** Real ("线上") and offline ("线下") seconds of the category over the last [days] days. */
    private suspend fun usageSplit(categoryId: Int, days: Int): List<Pair<String, Int>> {
        // Offsets 0, -1, ... give today and the days before it: days 7 means today and the 6 days
        // back. Each date costs two DAO queries, one per type, so 14 for a week and 60 for 30
        // days; missing totals count as 0.
        val dates = (0 until days).map { dateOffset(-it) }
        return listOf("线上" to dates.sumOf { dailyUsageDao.getTotalUsageSeconds(categoryId, 0, it) ?: 0 },
            "线下" to dates.sumOf { dailyUsageDao.getTotalUsageSeconds(categoryId, 1, it) ?: 0 })
    }

    /** One row per app: real (phone) and virtual (offline) seconds, share of the whole, largest first. */
    private suspend fun appDetails(all: List<AppSessionUserEntity>): List<AppDetailItem> {
        // Sessions of excluded packages are removed before anything is summed, so they affect
        // neither the rows nor the shares.
        val excluded = appRepository.getExcludedApps().map { it.packageName }.toSet()
        val sessions = all.filter { it.pkgName !in excluded }
        // At least 1, so an empty list or all-zero durations never divide by zero.
        val whole = sessions.sumOf { it.durationSec }.coerceAtLeast(1)
        val names = appCategoryDao.getAllCategories().associate { it.id to it.name }
        // Example: an app with 600 seconds of a 2400-second whole gets 25f; with 200 of its
        // seconds offline, real is 400 and virtual 200. The category and its name come from the
        // app's first session; a missing name gives an empty string, and a missing app row shows
        // the package name.
        return sessions.groupBy { it.pkgName }.map { (pkg, list) ->
            val real = list.filter { it.isOffline == 0 }.sumOf { it.durationSec }
            val total = list.sumOf { it.durationSec }
            AppDetailItem(pkg, appRepository.appDao.findByPackage(pkg)?.appName ?: pkg, list[0].catId,
                names[list[0].catId] ?: "", total, real, total - real, total * 100f / whole)
        }.sortedByDescending { it.totalUsageSeconds }
    }

    fun completeYesterdayReward(percent: Int) = viewModelScope.launch { updateYesterdayReward(this@HomeViewModel, percent) }

    fun completeYesterdayPunishment(percent: Int) =
        viewModelScope.launch { YesterdayPunishmentUpdater(percent, this@HomeViewModel).run() }

    companion object {
        /**
         * A new Calendar on each call, so the offset crosses month and year ends: -1 on the 1st of
         * a month gives the previous month's last day.
         */
        private fun dateOffset(days: Int): String {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, days)
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.time)
        }

        /**
         * Formats the current time as yyyy-MM-dd with the default locale and time zone.
         */
        @JvmStatic
        fun getTodayDate(viewModel: HomeViewModel): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        @JvmStatic
        fun getYesterdayDate(): String = dateOffset(-1)

        /** Goal-met and missed days among [dates] (all days when null), rewards/punishments done, totals as number × done + unit; null without records. */
        @JvmStatic
        suspend fun computeRewardStats(viewModel: HomeViewModel, period: String, categoryId: Int, categoryName: String,
                                       dates: List<String>?, config: GoalRewardPunishmentUserEntity): RewardPunishmentSummaryData2? {
            // The counting is done by StatsViewModel.tally; this only labels its figures with the
            // period, the category name and the goal's reward and punishment texts.
            return StatsViewModel.tally(viewModel.rewardPunishmentUserDao, categoryId, dates, config) { met, rewards, rewardTotal, missed, punishments, punishTotal ->
                RewardPunishmentSummaryData2(period, categoryName, met, rewards, config.rewardText, rewardTotal, missed, punishments, config.punishText, punishTotal)
            }
        }

        /**
         * A null date list makes the totals cover every recorded day.
         */
        @JvmStatic
        suspend fun buildRewardPunishmentSummary(viewModel: HomeViewModel, categoryId: Int, categoryName: String, config: GoalRewardPunishmentUserEntity) =
            computeRewardStats(viewModel, "总计", categoryId, categoryName, null, config)

        /** Dates from this week's Monday (or the month's first day) to today. */
        @JvmStatic
        fun getWeekDates(viewModel: HomeViewModel) = StatsViewModel.datesFrom(StatsViewModel.weekStart())

        @JvmStatic
        fun getMonthDates(viewModel: HomeViewModel) = StatsViewModel.datesFrom(StatsViewModel.day(0, Calendar.DAY_OF_MONTH, 1))

        /** Ends the category's countdown: its timer session keeps the seconds counted down, the state is reset. */
        @JvmStatic
        @JvmName("saveCountdownRecordFrame")
        fun saveCountdownRecord(categoryId: Int, viewModel: HomeViewModel, continuation: Continuation<Any?>): Any? {
            if (continuation is HomeStopTimerContinuation && continuation.label < 0) return continuation.result.getOrThrow()
            return call(HomeStopTimerContinuation(viewModel, continuation)) { saveCountdownRecord(categoryId, viewModel) }
        }

        @JvmStatic
        suspend fun saveCountdownRecord(categoryId: Int, viewModel: HomeViewModel) {
            // Example: initialSeconds 1800, started 2 000 000 ms ago with 100 000 ms paused, gives
            // 1900 elapsed, capped at 1800 for the saved session.
            val state = viewModel.sessionStateOf(categoryId)
            // A countdown that is not running saves nothing but is still reset below.
            if (state.isRunning) {
                val elapsed = ((System.currentTimeMillis() - state.startTime - state.pausedDuration) / 1000).toInt()
                viewModel.settingsStore.finishSessionOnDay(categoryId, minOf(elapsed, state.initialSeconds))
            }
            // The fresh state keeps the category's initial seconds, so the next start counts down
            // from the same length.
            viewModel.applyDailyUsage(categoryId, CategoryCountdownState(state.initialSeconds))
            // The job is taken from the state read before the reset, and it is cancelled last.
            state.job?.cancel()
        }

        @JvmStatic
        @JvmName("loadDateUsageFrame")
        fun loadDateUsage(categoryId: Int, viewModel: HomeViewModel, date: String?, continuation: Continuation<Any?>): Any? {
            if (continuation is HomeLoadContinuation2 && continuation.stateBits < 0) return continuation.result
            // A null date falls back to today before the suspend overload runs.
            return call(HomeLoadContinuation2(viewModel, continuation)) { loadDateUsage(categoryId, viewModel, date ?: getTodayDate(viewModel)) }
        }

        @JvmStatic
        suspend fun loadDateUsage(categoryId: Int, viewModel: HomeViewModel, date: String) {
            // Only type-0 seconds are counted; a null total shows as 0.
            viewModel.todayTotalDurationState.value = viewModel.dailyUsageDao.getTotalUsageSeconds(categoryId, 0, date) ?: 0
        }

        @JvmStatic
        suspend fun loadYesterdayRewardState(categoryId: Int, viewModel: HomeViewModel, date: String?) {
            // A null date means yesterday; with no record every flag becomes false and both
            // percents 0. A done flag is true only when stored as 1.
            val record = viewModel.rewardPunishmentUserDao.getRecord(categoryId, date ?: getYesterdayDate())
            viewModel.rewardDoneState.value = record?.rewardDone == 1
            viewModel.rewardPercentState.value = record?.rewardCompletionPercent ?: 0
            viewModel.punishDoneState.value = record?.punishDone == 1
            viewModel.monthlyStatsFlow.value = record?.punishCompletionPercent ?: 0
        }

        @JvmStatic
        suspend fun loadHourlyData(categoryId: Int, viewModel: HomeViewModel, date: String) {
            // Hourly totals of type 0 for the given date only.
            viewModel.hourlyDataState.value = viewModel.dailyUsageDao.getHourlyTotals(categoryId, 0, date)
        }
    }

    // members read by the home UI
    /** 定时时长（分钟）即 punishmentState；时/分/秒与总秒数供首页显示 */
    val dailyPunishState get() = punishmentState
    val dailyTotalState = MutableStateFlow(0)
    val appStateFlow = MutableStateFlow(0)
    val alarmState = MutableStateFlow(0)
    val dailyGoalState = MutableStateFlow(0)
    /** 所选分类的定时计时是否在进行 */
    val appSessionState get() = MutableStateFlow(selectedCategoryState.value?.let { sessionStateOf(it.id).isRunning } == true)
    val isLoadingState = MutableStateFlow(true)
    val refreshRequestState = MutableStateFlow(false)
    val pendingStopState = MutableStateFlow(false)
    val categoryMap = MutableStateFlow(0)
    fun getCountdownState(categoryId: Int) = sessionStateOf(categoryId)
    fun applySummaryUsage(categoryId: Int, state: CategoryTimerState) = updateTimerState(categoryId, state)
    /**
     * The flag is cleared before the reload is launched; with no selection only the flag is
     * cleared.
     */
    fun consumePendingRefresh() {
        refreshRequestState.value = false
        selectedCategoryState.value?.let { viewModelScope.launch { refreshCategoryStats(it.id) } }
    }
    /** 继续计时后的更新：交给首页倒计时的每秒循环（到零时响铃并保存记录） */
    suspend fun updateCountdownTimer(categoryId: Int) = HomeCountdownLambda(this, categoryId)()

    suspend fun refreshTimersForDateChange() = refreshData()
    fun showHourlyAppDetailDialog(hour: Int, categoryId: Int?, categoryName: String?) =
        viewModelScope.launch { app.viewmodel.coroutines.HourlyAppDetailLambda(categoryId, this@HomeViewModel, categoryName, hour).invoke() }

    // Started last, once every state above exists (a flow may answer at once, on the main thread)
    init {
        // The three collectors and the goal observer below run for the life of viewModelScope,
        // each in its own coroutine.
        viewModelScope.launch { HomeCollectLambda(this@HomeViewModel)() }
        viewModelScope.launch { PeriodicRefreshLambda(this@HomeViewModel)(this) }
        viewModelScope.launch { collectHomeFlow(this@HomeViewModel) }
        // 目标修改（设置 > 目标与奖惩）后刷新所选分类的奖惩文字；昨日详情作废，下次打开奖惩对话框时按新目标重算
        viewModelScope.launch {
            goalRewardPunishmentUserDao.observeGoals().collect {
                // Every emission of the goals flow clears the cached detail and, with a category
                // selected, recomputes both texts in order.
                yesterdayDetail.value = null
                selectedCategoryState.value?.let { refreshRewardText(it.id, it.name); refreshPunishText(it.id, it.name) }
            }
        }
    }
}
