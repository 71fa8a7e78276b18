/*
 * Computes the statistics screens from the session, daily-summary and reward/punishment record
 * tables. The figures cover usage minutes per category or package, goal completion counts, reward
 * and punishment rates and details, and a 15-day trend, each published in its own
 * MutableStateFlow. Several loaders read the shared periodState, so every period-dependent load
 * goes through withPeriod, which holds a Mutex while it sets the period and runs the block. Loads
 * of different sections therefore run one at a time. Dates are "yyyy-MM-dd" strings in the default
 * locale, matched as text, and the ranges come from the companion's day, weekStart and datesFrom.
 */
package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.viewmodel.coroutines.CategoryGoalCompletionData
import app.viewmodel.coroutines.CategoryUsageData
import app.viewmodel.coroutines.StatsCategoryLoader
import app.viewmodel.coroutines.LoadAppCategoriesCoroutine
import app.viewmodel.coroutines.collectCategoryStats
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentUserDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import androidx.compose.runtime.mutableStateOf
import app.viewmodel.coroutines.AppDailyUsageRankingData
import app.viewmodel.coroutines.AppUsageRankLoader
import app.viewmodel.coroutines.CategoryRewardPunishmentData
import app.viewmodel.coroutines.StatsItem
import app.viewmodel.coroutines.StatsRewardDetailsCoroutine
import app.viewmodel.coroutines.PunishmentDetailsCoroutine
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import app.viewmodel.coroutines.loadCategoryStats
import app.viewmodel.coroutines.loadAppUsageChanges
import app.viewmodel.coroutines.AppUsageChangeData
import app.data.impl.UsageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 统计：各分类在所选时段（今日/昨日/本周/本月/总共）的使用分钟数 */
class StatsViewModel(
    val appCategoryDao: AppCategoryDao,
    val appInfoDao: AppInfoDao,
    val appSessionUserDao: AppSessionUserDao,
    val timerSessionUserDao: TimerSessionUserDao,
    val dailyUsageDao: DailyUsageDao,
    val summaryUsageDao: SummaryUsageDao,
    val rewardPunishmentUserDao: RewardPunishmentUserDao,
    val goalRewardPunishmentUserDao: GoalRewardPunishmentUserDao,
    val appRepository: AppRepository,
    val context: Context
) : ViewModel() {
    /**
     * Short aliases. Each getter returns the same object as the property it names.
     */
    val categoryDao get() = appCategoryDao
    val goalDao get() = goalRewardPunishmentUserDao
    val loadingState = MutableStateFlow(false)
    val isLoading get() = loadingState
    val refreshingState = MutableStateFlow(false)
    /**
     * Shared period the section loaders read. After a load it keeps the value set by whichever
     * load last held periodLock.
     */
    val periodState = MutableStateFlow("今日")
    val selectedPeriod get() = periodState
    /**
     * loadCategoryUsage publishes its CategoryUsageData list here as a whole once collection ends.
     */
    val resultState = MutableStateFlow<List<Any?>>(emptyList())
    val appCategoriesState = MutableStateFlow<List<AppCategoryEntity>>(emptyList())

    /** Minutes of each category in the period, from the daily summary table. */
    fun loadCategoryUsage(period: String) = viewModelScope.launch {
        // Set before waiting on periodLock, so the flag also covers time spent behind another
        // section's load.
        loadingState.value = true
        withPeriod(period) {
            val data = mutableListOf<CategoryUsageData>()
            // All categories and every daily summary row are read and handed over together with
            // the period and the list to fill.
            collectCategoryStats(appCategoryDao.getAllCategories(), period, this@StatsViewModel, summaryUsageDao.getAllDaily(), data)
            resultState.value = data
        }
        loadingState.value = false
    }

    // Each section has its own period filter; the loaders read periodState, so a load sets it under the lock.
    val usageFilter = mutableStateOf("今日")
    val completionFilter = mutableStateOf("今日")
    /**
     * The reward and punishment cards start on yesterday, and the trend starts on this week.
     */
    val rewardFilter = mutableStateOf("昨日")
    val punishmentFilter = mutableStateOf("昨日")
    val trendFilter = mutableStateOf("本周")
    /** Category name the compact ranking shows; "全部" shows all. */
    val categoryFilter = mutableStateOf("全部")
    /**
     * Mutex is not reentrant. Code running inside withPeriod must not call withPeriod again, or it
     * waits forever.
     */
    private val periodLock = Mutex()
    /**
     * The period is written and the block run while the lock is held, so no other section can
     * change periodState in between. The block's result is returned.
     */
    private suspend fun <T> withPeriod(period: String, block: suspend () -> T): T =
        periodLock.withLock { periodState.value = period; block() }

    val appUsageRanking = MutableStateFlow<List<AppDailyUsageRankingData>>(emptyList())
    /**
     * Read by refreshReward and refreshPunishment right after loadCategoryStats while the lock is
     * still held, then copied into rewardRates or punishmentRates. This way each card keeps the
     * rates of its own period.
     */
    val rateState = MutableStateFlow<List<CategoryRewardPunishmentData>>(emptyList())
    val rewardRates = MutableStateFlow<List<CategoryRewardPunishmentData>>(emptyList())
    val punishmentRates = MutableStateFlow<List<CategoryRewardPunishmentData>>(emptyList())

    /**
     * Both read the filter at call time, so a filter change needs a new call.
     */
    fun refreshUsageData() = loadCategoryUsage(usageFilter.value)
    fun refreshCompletion() = loadGoalCompletion(completionFilter.value)
    /** Each details card's own loading flag: set while loads of its period's details and rates are pending (counted, as a chip tap may start one while another runs). */
    val rewardLoading = MutableStateFlow(false)
    val punishmentLoading = MutableStateFlow(false)
    /**
     * Counters rather than booleans. Two taps give 1 then 2; when the first load ends the count
     * drops to 1 and the flag stays true until it reaches 0.
     */
    private var rewardLoads = 0
    private var punishmentLoads = 0
    fun refreshReward() = viewModelScope.launch {
        // Counted before waiting on the lock, so a queued load already shows as loading.
        rewardLoading.value = ++rewardLoads > 0
        // Details first, then category stats, then the rate read, all under rewardFilter's period.
        rewardRates.value = withPeriod(rewardFilter.value) { StatsRewardDetailsCoroutine(this@StatsViewModel).run(); loadCategoryStats(); rateState.value }
        rewardLoading.value = --rewardLoads > 0
    }
    fun refreshPunishment() = viewModelScope.launch {
        punishmentLoading.value = ++punishmentLoads > 0
        // Same order as refreshReward, under punishmentFilter's period.
        punishmentRates.value = withPeriod(punishmentFilter.value) { PunishmentDetailsCoroutine(this@StatsViewModel)(); loadCategoryStats(); rateState.value }
        punishmentLoading.value = --punishmentLoads > 0
    }
    /**
     * The ranking and the usage changes both run under trendFilter's period in one lock hold.
     */
    fun refreshTrend() = viewModelScope.launch { withPeriod(trendFilter.value) { AppUsageRankLoader(this@StatsViewModel).load(); loadAppUsageChanges() } }
    fun refreshCategory() = loadCategories()
    fun refreshChartData() = refreshCompletion()
    /**
     * The line chart reloads only when a category is chosen. It uses a fixed day count and does
     * not read periodState.
     */
    fun refreshTrendData() { refreshTrend(); chartCategory.value?.let { loadTrendData(it) } }

    /** The line chart's category and its daily usage (minutes) over the last 15 days, oldest first. */
    val chartCategory = mutableStateOf<AppCategoryEntity?>(null)
    val usageTrend = MutableStateFlow<List<UsageData>>(emptyList())
    fun loadTrendData(category: AppCategoryEntity) = viewModelScope.launch { usageTrend.value = dailyUsageSeries(category) }

    /** One entry per day ending today; a day without a summary row has usage -1 (drawn as a gap). */
    suspend fun dailyUsageSeries(category: AppCategoryEntity, days: Int = 15): List<UsageData> {
        // Both tables are read once, and each day is then looked up in memory.
        val usage = summaryUsageDao.getAllDaily()
        val categories = appCategoryDao.getAllCategories()
        // With days 15 the offsets run from -14 to 0, oldest first, and days of 0 or less give an
        // empty list. A day with summary rows only for other categories gives 0, not -1.
        return (days - 1 downTo 0).map { periodLabel(-it) }.map { date ->
            UsageData(date, if (usage.none { it.date == date }) -1
                else calculateCategoryMinutesForDate(category.id, category.name, date, usage, categories), 0f)
        }
    }
    fun refreshGoalData() = loadCategories()
    fun refreshRewardData() { refreshReward(); refreshPunishment() }

    /** Year view of the selected category (the details cards' selection): yesterday, this week, this month, this year. */
    val summaryState = mutableStateOf<AppCategoryEntity?>(null)
    val categoryMutableState = MutableStateFlow<List<StatsItem>>(emptyList())
    val punishDoneState = MutableStateFlow(false)
    /**
     * Offset in days from today, e.g. -1 for yesterday. fmt builds a new SimpleDateFormat per
     * call, so no formatter instance is shared between callers.
     */
    fun periodLabel(offset: Int): String = fmt().format(day(offset).time)
    /**
     * Both ranges run up to and including today.
     */
    fun weekDates() = datesFrom(weekStart())
    fun monthDates() = datesFrom(monthStart())

    /** Reward / punishment details of each category with a goal, for the card's period. */
    val rewardDetails = MutableStateFlow<List<StatsItem>>(emptyList())
    val detailsState = MutableStateFlow<List<StatsItem>>(emptyList())
    fun dayRecords(offset: Int) = periodLabel(offset)
    fun weekRecords() = weekDates()
    fun monthRecords() = monthDates()
    /**
     * Distinct dates of the category's records in the DAO's order, used as the all-time range.
     */
    suspend fun totalRecords(categoryId: Int) = rewardPunishmentUserDao.getAll().filter { it.catId == categoryId }.map { it.date }.distinct()
    /**
     * Instance form of the companion's computeStatsItem.
     */
    suspend fun buildStatsItem(period: String, categoryId: Int, categoryName: String, dates: List<String>, goal: GoalRewardPunishmentUserEntity) =
        computeStatsItem(this, period, categoryId, categoryName, dates, goal)

    private fun fmt() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * A non-null start makes day set the day of month instead of adding an offset. The time of day
     * is kept, but only the formatted date is used.
     */
    private fun monthStart() = day(0, Calendar.DAY_OF_MONTH, 1)

    /** Minutes per package over the sessions whose date is in [dates] (all when null). */
    private suspend fun usageMinutes(dates: List<String>?): Map<String, Int> =
        appSessionUserDao.getAll().filter { dates == null || it.date in dates }.groupBy { it.pkgName }
            .mapValues { (_, s) -> (s.sumOf { it.durationSec.toLong() } / 60).toInt() }

    /**
     * All four go through usageMinutes, which sums seconds per package as Long and divides once,
     * truncating. For example, 90 s and 45 s give 135 s, so 2 minutes, and a package under 60 s in
     * total maps to 0.
     */
    suspend fun getTotalAppUsage() = usageMinutes(null)
    suspend fun getMonthlyAppUsage() = usageMinutes(datesFrom(monthStart()))
    suspend fun getWeeklyAppUsage() = usageMinutes(datesFrom(weekStart()))
    suspend fun getAppUsageByDate(date: String) = usageMinutes(listOf(date))
    /**
     * Counts distinct dates that have at least one session of positive length.
     */
    suspend fun getPackageUsageDayCount(packageName: String) =
        appSessionUserDao.getAll().filter { it.pkgName == packageName && it.durationSec > 0 }.map { it.date }.distinct().size
    suspend fun getAppUsageDayCount(packageName: String) = getPackageUsageDayCount(packageName)

    /** Category of a package not in the app table: the category of its sessions, else "未分类". */
    suspend fun resolveCategoryForPackage(packageName: String, categories: List<AppCategoryEntity>): Pair<String, Int> {
        // Takes the catId of the last session in the DAO's order. No sessions, or an id matching
        // no category, gives ("未分类", 0).
        val catId = appSessionUserDao.getSessionsByPkg(packageName).lastOrNull()?.catId
        return categories.find { it.id == catId }?.let { it.name to it.id } ?: ("未分类" to 0)
    }

    val appUsageChangesState = MutableStateFlow<List<AppUsageChangeData>>(emptyList())
    fun dateForOffset(offset: Int) = periodLabel(offset)
    suspend fun loadUsageMap(date: String) = getAppUsageByDate(date)
    suspend fun loadWeekUsage() = getWeeklyAppUsage()
    suspend fun loadMonthUsage() = getMonthlyAppUsage()
    /** The whole previous week (Monday to Sunday) and the whole previous month. */
    suspend fun loadPreviousWeekUsage() = usageMinutes(datesFrom(weekStart().apply { add(Calendar.DAY_OF_YEAR, -7) }).take(7))
    suspend fun loadPreviousMonthUsage(): Map<String, Int> {
        // First day of the previous month. getActualMaximum on that month gives its length, e.g.
        // 30, so exactly that month's dates are kept.
        val start = monthStart().apply { add(Calendar.MONTH, -1) }
        return usageMinutes(datesFrom(start).take(start.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }
    suspend fun resolveCategory(packageName: String, categories: List<AppCategoryEntity>) = resolveCategoryForPackage(packageName, categories)
    fun appNameOf(packageName: String) = getAppName(packageName)

    /**
     * Any lookup failure, such as a package that is not installed, falls back to the package name.
     */
    fun getAppName(packageName: String): String = try {
        context.packageManager.run { getApplicationLabel(getApplicationInfo(packageName, 0)).toString() }
    } catch (e: Exception) { packageName }

    /** Reward rate: rewards done of goal-met days; punishment rate: punishments done of missed days (percent). */
    private suspend fun rates(categoryId: Int, dates: List<String>): Pair<Float, Float> {
        val rows = rewardPunishmentUserDao.getAll().filter { it.catId == categoryId && it.date in dates }
        val (met, missed) = rows.partition { it.isGoalMet == 1 }
        // An empty group gives 0 instead of dividing by zero. 3 rewards done on 4 goal-met days
        // gives 75.0.
        fun pct(done: Int, all: Int) = if (all > 0) done * 100f / all else 0f
        return pct(met.count { it.rewardDone == 1 }, met.size) to pct(missed.count { it.punishDone == 1 }, missed.size)
    }

    /**
     * Today only. Yesterday's range is the first date of datesFrom(day(-1)), which is yesterday
     * itself.
     */
    suspend fun computeTodayRates(categoryId: Int) = rates(categoryId, listOf(fmt().format(Date())))
    suspend fun computeYesterdayRates(categoryId: Int) = rates(categoryId, datesFrom(day(-1)).take(1))
    suspend fun computeWeekRates(categoryId: Int) = rates(categoryId, datesFrom(weekStart()))
    suspend fun computeMonthRates(categoryId: Int) = rates(categoryId, datesFrom(monthStart()))
    /**
     * All-time rates use every date the category has records for.
     */
    suspend fun computeTotalRates(categoryId: Int) = rates(categoryId, totalRecords(categoryId))

    fun loadCategories() = viewModelScope.launch(block = LoadAppCategoriesCoroutine(this))

    /** Goal results per category in the period: days the goal was met, days with a result. */
    val categoryStatsState = MutableStateFlow<List<CategoryGoalCompletionData>>(emptyList())

    fun loadGoalCompletion(period: String) = viewModelScope.launch {
        // StatsCategoryLoader runs while periodState holds the given period.
        withPeriod(period) { StatsCategoryLoader(this@StatsViewModel).load() }
    }

    companion object {
        /**
         * With start set, the field is set to start and offset is ignored; otherwise offset is
         * added. So day(-1) is yesterday and day(0, Calendar.DAY_OF_YEAR, 1) is 1 January of this
         * year.
         */
        internal fun day(offset: Int, field: Int = Calendar.DAY_OF_YEAR, start: Int? = null): Calendar =
            Calendar.getInstance().apply { if (start != null) set(field, start) else add(field, offset) }

        /** Monday of this week (a week starts on Monday, also on Sundays). */
        internal fun weekStart(): Calendar =
            Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }

        /** Dates from [from] to today, "yyyy-MM-dd". */
        internal fun datesFrom(from: Calendar): List<String> {
            // Every date uses the same pattern as today, and zero-padded yyyy-MM-dd strings
            // compare in date order, so takeWhile stops after today. A start after today gives an
            // empty list.
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = fmt.format(Date())
            // Each following day is a clone, so the passed Calendar is not changed. The sequence
            // is lazy and ends at the first date past today.
            return generateSequence(from) { (it.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) } }
                .map { fmt.format(it.time) }.takeWhile { it <= today }.toList()
        }

        /**
         * Returns goal-met records and all records of the category within dates, or within all
         * dates when dates is null.
         */
        private suspend fun counts(viewModel: StatsViewModel, categoryId: Int, dates: List<String>?): Pair<Int, Int> {
            val rows = viewModel.rewardPunishmentUserDao.getAll().filter { it.catId == categoryId && (dates == null || it.date in dates) }
            return rows.count { it.isGoalMet == 1 } to rows.size
        }

        /**
         * datesFrom(day(0)) is just today.
         */
        @JvmStatic suspend fun todayCounts(viewModel: StatsViewModel, categoryId: Int) = counts(viewModel, categoryId, datesFrom(day(0)))
        @JvmStatic suspend fun yesterdayCounts(viewModel: StatsViewModel, categoryId: Int) =
            counts(viewModel, categoryId, datesFrom(day(-1)).take(1))
        @JvmStatic suspend fun weekCounts(viewModel: StatsViewModel, categoryId: Int) =
            counts(viewModel, categoryId, datesFrom(weekStart()))
        /**
         * Same start as monthStart, the first of this month.
         */
        @JvmStatic suspend fun monthCounts(viewModel: StatsViewModel, categoryId: Int) =
            counts(viewModel, categoryId, datesFrom(day(0, Calendar.DAY_OF_MONTH, 1)))
        /** Goal-met and missed days in [dates], rewards/punishments done, totals as number × done + unit; null without records. */
        @JvmStatic suspend fun computeStatsItem(viewModel: StatsViewModel, label: String, categoryId: Int, categoryName: String,
                                                dates: List<String>, goal: GoalRewardPunishmentUserEntity): StatsItem? {
            // The lambda receives tally's counts and totals in order and adds the label, the name
            // and the goal's reward and punish texts.
            return tally(viewModel.rewardPunishmentUserDao, categoryId, dates, goal) { met, rewards, rewardTotal, missed, punishments, punishTotal ->
                StatsItem(label, categoryName, met, rewards, goal.rewardText, rewardTotal, missed, punishments, goal.punishText, punishTotal)
            }
        }

        /** Goal-met days with rewards done and missed days with punishments done over [dates] (all when null); null without records. */
        internal suspend fun <T> tally(dao: RewardPunishmentUserDao, categoryId: Int, dates: List<String>?, goal: GoalRewardPunishmentUserEntity,
                                       make: (Int, Int, String, Int, Int, String) -> T): T? {
            val rows = dao.getAll().filter { it.catId == categoryId && (dates == null || it.date in dates) }
            // A category with a goal but no records in the range yields null, not a zero item.
            if (rows.isEmpty()) return null
            val (met, missed) = rows.partition { it.isGoalMet == 1 }
            val rewards = met.count { it.rewardDone == 1 }
            val punishments = missed.count { it.punishDone == 1 }
            // Each total is the goal's number times the count done, followed by its unit as text.
            // A rewardNumber of 10 with 3 rewards done gives the product of 10 and 3, then
            // rewardUnit.
            return make(met.size, rewards, "${goal.rewardNumber * rewards}${goal.rewardUnit}", missed.size, punishments, "${goal.punishNumber * punishments}${goal.punishUnit}")
        }

        /**
         * Static forms of the instance helpers, for Java callers.
         */
        @JvmStatic suspend fun getAllDatesForCategory(viewModel: StatsViewModel, categoryId: Int) = viewModel.totalRecords(categoryId)
        @JvmStatic fun getDateWithOffset(viewModel: StatsViewModel, offset: Int) = viewModel.periodLabel(offset)
        @JvmStatic fun getCurrentWeekDates(viewModel: StatsViewModel) = viewModel.weekDates()
        @JvmStatic fun getCurrentMonthDates(viewModel: StatsViewModel) = viewModel.monthDates()
        @JvmStatic suspend fun buildStatsItem(viewModel: StatsViewModel, range: String, categoryId: Int, categoryName: String,
                                              dates: List<String>, goal: GoalRewardPunishmentUserEntity) =
            computeStatsItem(viewModel, range, categoryId, categoryName, dates, goal)

        /**
         * Covers 1 January up to today, labelled "本年".
         */
        @JvmStatic suspend fun buildYearStat(viewModel: StatsViewModel, categoryId: Int, categoryName: String, goal: GoalRewardPunishmentUserEntity) =
            computeStatsItem(viewModel, "本年", categoryId, categoryName, datesFrom(day(0, Calendar.DAY_OF_YEAR, 1)), goal)

        /**
         * No date filter, so every record of the category counts.
         */
        @JvmStatic suspend fun totalCounts(viewModel: StatsViewModel, categoryId: Int) = counts(viewModel, categoryId, null)
    }

    /** "总使用" sums the other categories, leaving out names containing "排除统计". */
    private fun detailIds(categoryId: Int, categoryName: String, categories: List<AppCategoryEntity>): List<Int> =
        if (categoryName == "总使用") categories.filter { it.id != categoryId && it.name != "总使用" && !it.name.contains("排除统计") }.map { it.id }
        else listOf(categoryId)

    /**
     * Only the first row per date and category counts. Seconds are summed over all ids before one
     * division, so 50 s in each of two categories gives 1 minute, not 0.
     */
    fun calculateCategoryMinutesForDate(
        categoryId: Int, categoryName: String, date: String, usageList: List<SummaryUsageUserEntity>, categories: List<AppCategoryEntity>
    ): Int = detailIds(categoryId, categoryName, categories)
        .sumOf { id -> usageList.find { it.date == date && it.catId == id }?.totalSec ?: 0 } / 60

    suspend fun collectTotalCategoryStats(categoryId: Int, categoryName: String): Int {
        // For example, categories 1 "总使用", 2 "学习" and 3 with "排除统计" in its name give [2] for
        // category 1. Any other category gives just its own id.
        val ids = detailIds(categoryId, categoryName, appCategoryDao.getAllCategories())
        // Sums every daily row of those ids over all dates as Long before dividing by 60.
        return (summaryUsageDao.getAllDaily().filter { it.catId in ids }.sumOf { it.totalSec.toLong() } / 60).toInt()
    }
}
