/*
 * Each start request runs on an IO coroutine under one mutex and then stops the service with its
 * own start id. The action chooses among clearing aggregates, creating today's base rows, or full
 * aggregation. Full aggregation is also what an unknown or null action gets. Full aggregation
 * first writes hourly daily usage, daily totals and goal flags for each day. It then derives
 * weekly and monthly averages and reward/punishment counts from those daily rows, so the days must
 * be done first.
 */
package com.oblatia.app.service

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.backup.DataUpdateManager
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao
import com.oblatia.app.data.dao.RewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.DailyUsageUserEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 数据聚合服务：由会话表生成按小时的日使用量、日/周/月汇总和奖惩记录
 */
class DataAggregationService : Hilt_DataAggregationService() {
    /**
     * These DAOs must be assigned before onStartCommand runs any work. Reading an unassigned one
     * throws UninitializedPropertyAccessException inside the coroutine, where the catch only logs
     * it.
     */
    lateinit var appSessionDao: AppSessionUserDao
    lateinit var timerSessionDao: TimerSessionUserDao
    lateinit var dailyUsageDao: DailyUsageDao
    lateinit var summaryUsageDao: SummaryUsageDao
    lateinit var appCategoryDao: AppCategoryDao
    lateinit var appInfoDao: AppInfoDao
    lateinit var rewardPunishmentUserDao: RewardPunishmentUserDao
    lateinit var rewardPunishmentWeekUserDao: RewardPunishmentWeekUserDao
    lateinit var rewardPunishmentMonthUserDao: RewardPunishmentMonthUserDao
    lateinit var dataUpdateManager: DataUpdateManager

    /**
     * SupervisorJob keeps one failed request from cancelling the others. Cancelling the scope in
     * onDestroy also cancels any request still waiting for the mutex.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // 多个聚合请求依次执行，避免同一天的行被并发删除/写入
    private val mutex = Mutex()
    /**
     * Every date key uses yyyy-MM-dd in the default time zone. With zero-padded fields, sorting
     * these strings also puts them in calendar order.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceScope.launch {
            try {
                mutex.withLock {
                    when (intent?.action) {
                        ACTION_CLEAN_HISTORICAL_DATA -> cleanHistoricalData()
                        // Only today's base rows are ensured; no aggregation runs and no update is
                        // announced.
                        ACTION_ENSURE_BASE_RECORDS -> ensureBaseSummaryRecords(dateFormat.format(Date()))
                        // 行写完后才通知界面刷新（首页、统计页读聚合结果）
                        else -> aggregateData().also { dataUpdateManager.notifyDataUpdated("usage") }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "数据聚合失败", e)
            }
            // stopSelf(startId) stops the service only if no newer start request has arrived, so a
            // request queued behind the mutex keeps it alive until it finishes.
            stopSelf(startId)
        }
        // If the process is killed, the service is not restarted and pending requests are dropped.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    /** 聚合所有有会话的日期（及今天），再汇总它们所在的周和月 */
    suspend fun aggregateData() {
        // The sorted set removes duplicates. For example, app sessions on days A and B plus a
        // timer session on B give {A, B, today}, so today's rows exist even when it has no usage
        // yet.
        val dates = (appSessionDao.getDistinctDates() + timerSessionDao.getAll().map { it.date } + dateFormat.format(Date())).toSortedSet()
        val categories = appCategoryDao.getAllCategories()
        // Days come first because aggregatePeriod reads the daily summaries and goal flags they
        // write. Each Monday week start and each yyyy-MM month touched is then processed once.
        dates.forEach { aggregateDay(it, categories) }
        dates.map { weekStartOf(it) }.toSet().forEach { aggregateWeek(it, categories) }
        dates.map { it.take(7) }.toSet().forEach { aggregateMonth(it, categories) }
        Log.d(TAG, "数据聚合完成: ${dates.size}天")
    }

    suspend fun aggregateDay(date: String, categories: List<AppCategoryEntity>) {
        ensureBaseSummaryRecords(date)
        // 按 (分类, 小时, 线上0/线下1) 累计秒数
        val slots = HashMap<Triple<Int, Int, Int>, Int>()
        // 被排除的应用不计入统计（恢复统计后重新计入）
        val excluded = appInfoDao.getExcludedApps().map { it.packageName }.toSet()
        // App sessions go into flag 0 and timer sessions into flag 1. Timer rows are loaded in
        // full for each day and filtered in memory.
        appSessionDao.getSessionsByDate(date).filter { it.pkgName !in excluded }.forEach { addToSlots(slots, it.catId, 0, it.startTime, it.durationSec) }
        timerSessionDao.getAll().filter { it.date == date }.forEach { addToSlots(slots, it.catId, 1, it.startTime, it.durationSec) }
        // “总使用”是其他分类之和（名称含“排除统计”的分类除外），与统计页的算法相同
        val detailIds = categories.filter { it.name != "总使用" && !it.name.contains("排除统计") }.map { it.id }
        // Example: category 3 with 600 s and category 4 with 300 s in hour 9 online add 900 s to
        // the total category's (hour 9, online) slot. This comes on top of any sessions filed
        // directly under the total category.
        categories.filter { it.name == "总使用" }.forEach { total ->
            slots.filterKeys { it.first in detailIds }.forEach { (key, seconds) -> slots.merge(Triple(total.id, key.second, key.third), seconds, Int::plus) }
        }
        // The day's rows are deleted before reinserting, so a slot that no longer has seconds, for
        // example after an app is excluded, disappears instead of keeping its old value.
        dailyUsageDao.deleteByDate(date)
        for ((key, seconds) in slots) {
            dailyUsageDao.insertUsage(DailyUsageUserEntity("${date}_${key.first}_${key.second}_${key.third}", date, key.first, key.second, key.third, seconds))
        }
        for (category in categories) {
            // The daily total sums all hourly slots for the category, including the merged sums
            // for 总使用.
            val total = slots.filterKeys { it.first == category.id }.values.sum()
            summaryUsageDao.insertUser(SummaryUsageUserEntity("${date}_${category.id}", date, category.id, total))
            // 完成率按目标计算（无目标为0）；≤目标类分类不超过100%算完成，≥目标类达到100%算完成
            val rate = summaryUsageDao.getDailyUsagePeriodsWithCompletion(category.id).firstOrNull { it.period == date }?.completionRate ?: 0f
            // A missing goal gives rate 0, which counts as met for at-most categories and as not
            // met for MORE_THAN ones. For example, 80 is met only for an at-most goal, and exactly
            // 100 is met for both kinds.
            val goalMet = if (category.targetType == "MORE_THAN") rate >= 100f else rate <= 100f
            // Copying an existing row keeps rewardDone, punishDone and the completion percentages.
            // Only a day without a row starts from defaults.
            val record = rewardPunishmentUserDao.getReward(category.id, date) ?: RewardPunishmentUserEntity("${date}_${category.id}", date, category.id)
            rewardPunishmentUserDao.insertOrUpdate(record.copy(isGoalMet = if (goalMet) 1 else 0, updateTime = System.currentTimeMillis()))
        }
    }

    // 会话从开始时间起按小时切分，最多分配 durationSec 秒
    private fun addToSlots(slots: HashMap<Triple<Int, Int, Int>, Int>, catId: Int, isOffline: Int, startTime: Long, durationSec: Int) {
        // Example: a session starting at 09:50:00 and lasting 1500 s gives 600 s (3600 − 50·60) to
        // hour 9. The calendar then moves to 10:00 and hour 10 gets the other 900 s. A session
        // starting at 23:40 and lasting 3600 s gives hour 23 its 1200 s plus the remaining 2400 s,
        // so time past midnight stays on the start day. A zero or negative duration adds nothing.
        var remaining = durationSec
        val cal = Calendar.getInstance().apply { timeInMillis = startTime }
        while (remaining > 0) {
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val secondsLeftInHour = 3600 - cal.get(Calendar.MINUTE) * 60 - cal.get(Calendar.SECOND)
            val seconds = minOf(remaining, secondsLeftInHour)
            val key = Triple(catId, hour, isOffline)
            slots[key] = (slots[key] ?: 0) + seconds
            remaining -= seconds
            if (hour == 23) {
                // 当天最后一小时，剩余部分也计入
                slots[key] = slots[key]!! + remaining
                break
            }
            // Advancing by the seconds just used lands exactly on the next hour boundary, so every
            // later step starts at minute 0.
            cal.add(Calendar.SECOND, seconds)
        }
    }

    suspend fun aggregateWeek(weekStart: String, categories: List<AppCategoryEntity>) {
        // Seven consecutive dates are built by shifting days from the Monday, so Calendar handles
        // month and year boundaries.
        val days = (0 until 7).map { shiftDate(weekStart, Calendar.DAY_OF_MONTH, it) }
        aggregatePeriod(days, categories) { category, avg, rewards ->
            summaryUsageDao.insertWeekUser(SummaryUsageWeekUserEntity("${weekStart}_${category.id}", weekStart, category.id, avg))
            // Days with the goal met count as rewards and unmet days count as punishments. The
            // done counts sum the daily rewardDone and punishDone values.
            rewardPunishmentWeekUserDao.update(
                RewardPunishmentWeekUserEntity("${weekStart}_${category.id}", weekStart, days.last(), category.id,
                    rewards.count { it.isGoalMet == 1 }, rewards.count { it.isGoalMet == 0 },
                    rewards.sumOf { it.rewardDone }, rewards.sumOf { it.punishDone })
            )
        }
    }

    suspend fun aggregateMonth(month: String, categories: List<AppCategoryEntity>) {
        val first = "$month-01"
        // getActualMaximum gives the real length of the month, such as 29 for a February in a leap
        // year, so the day list never runs into the next month.
        val length = Calendar.getInstance().apply { time = dateFormat.parse(first)!! }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val days = (0 until length).map { shiftDate(first, Calendar.DAY_OF_MONTH, it) }
        aggregatePeriod(days, categories) { category, avg, rewards ->
            summaryUsageDao.insertMonthUser(SummaryUsageMonthUserEntity("${month}_${category.id}", month, category.id, avg))
            rewardPunishmentMonthUserDao.update(
                RewardPunishmentMonthUserEntity("${month}_${category.id}", month, category.id,
                    rewards.count { it.isGoalMet == 1 }, rewards.count { it.isGoalMet == 0 },
                    rewards.sumOf { it.rewardDone }, rewards.sumOf { it.punishDone })
            )
        }
    }

    // 周/月：日均秒数取有日汇总的天数，奖惩次数取这些天的日奖惩记录
    private suspend fun aggregatePeriod(
        days: List<String>, categories: List<AppCategoryEntity>,
        save: suspend (AppCategoryEntity, Int, List<RewardPunishmentUserEntity>) -> Unit
    ) {
        // All daily summaries and reward rows are read once and filtered in memory by the period's
        // dates.
        val daily = summaryUsageDao.getAllDaily().filter { it.date in days }
        val rewards = rewardPunishmentUserDao.getAllRewards().filter { it.date in days }
        for (category in categories) {
            val rows = daily.filter { it.catId == category.id }
            // Example: rows of 3600, 1800 and 0 s give 5400 / 3 = 1800 s, and a category with no
            // rows gets 0. A zero-second base row therefore lowers the average, and the division
            // truncates.
            val avg = if (rows.isEmpty()) 0 else rows.sumOf { it.totalSec } / rows.size
            save(category, avg, rewards.filter { it.catId == category.id })
        }
    }

    /**
     * Creates a zero summary row and an empty reward row only where none exists, so repeated calls
     * leave existing values untouched.
     */
    suspend fun ensureDailyBaseSummaryRecords(date: String, categories: List<AppCategoryEntity>) {
        for (category in categories) {
            if (summaryUsageDao.getUserById("${date}_${category.id}") == null) {
                summaryUsageDao.insertUser(SummaryUsageUserEntity("${date}_${category.id}", date, category.id))
            }
            if (rewardPunishmentUserDao.getReward(category.id, date) == null) {
                rewardPunishmentUserDao.insertOrUpdate(RewardPunishmentUserEntity("${date}_${category.id}", date, category.id))
            }
        }
    }

    suspend fun ensureWeeklyBaseSummaryRecords(date: String, categories: List<AppCategoryEntity>) {
        for (category in categories) {
            if (summaryUsageDao.getWeekUserById("${date}_${category.id}") == null) {
                summaryUsageDao.insertWeekUser(SummaryUsageWeekUserEntity("${date}_${category.id}", date, category.id))
            }
            if (rewardPunishmentWeekUserDao.getByCatAndWeek(category.id, date) == null) {
                // weekEnd is set six days after the given date, so date should be the Monday that
                // starts the week.
                rewardPunishmentWeekUserDao.update(RewardPunishmentWeekUserEntity("${date}_${category.id}", date, shiftDate(date, Calendar.DAY_OF_MONTH, 6), category.id))
            }
        }
    }

    suspend fun ensureMonthlyBaseSummaryRecords(date: String, categories: List<AppCategoryEntity>) {
        // Month rows key on the yyyy-MM prefix, so any day of the month can be passed.
        val month = date.take(7)
        for (category in categories) {
            if (summaryUsageDao.getMonthUserById("${month}_${category.id}") == null) {
                summaryUsageDao.insertMonthUser(SummaryUsageMonthUserEntity("${month}_${category.id}", month, category.id))
            }
            if (rewardPunishmentMonthUserDao.findByCategoryAndMonth(category.id, month) == null) {
                rewardPunishmentMonthUserDao.update(RewardPunishmentMonthUserEntity("${month}_${category.id}", month, category.id))
            }
        }
    }

    fun isStartOfWeek(date: String): Boolean = weekStartOf(date) == date

    /**
     * This relies on the yyyy-MM-dd format, where the first of a month ends in -01.
     */
    fun isStartOfMonth(date: String): Boolean = date.endsWith("-01")

    // 周一为一周开始
    private fun weekStartOf(date: String): String {
        val cal = Calendar.getInstance().apply { time = dateFormat.parse(date)!! }
        // Calendar numbers Sunday 1 through Saturday 7, so (day + 5) % 7 is the distance back to
        // Monday. Monday (2) gives 0, Wednesday (4) gives 2 and Sunday (1) gives 6, which places
        // Sunday at the end of the preceding week.
        val offset = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
        return shiftDate(date, Calendar.DAY_OF_MONTH, -offset)
    }

    private fun shiftDate(date: String, field: Int, amount: Int): String =
        dateFormat.format(Calendar.getInstance().apply { time = dateFormat.parse(date)!!; add(field, amount) }.time)

    // 清除聚合结果（日使用量和各级汇总），奖惩完成状态保留
    suspend fun cleanHistoricalData() {
        // The next aggregation rebuilds rows only for dates that still have sessions, plus today.
        // Other days keep no summaries.
        dailyUsageDao.deleteAllUsages()
        summaryUsageDao.deleteAllUsers()
        summaryUsageDao.deleteAllWeekUsers()
        summaryUsageDao.deleteAllMonthUsers()
        Log.d(TAG, "历史聚合数据已清除")
    }

    companion object {
        private const val TAG = "DataAggregationService"
        /**
         * This action has no branch of its own in onStartCommand; it reaches full aggregation
         * through the fallback.
         */
        const val ACTION_AGGREGATE_DATA = "com.oblatia.app.AGGREGATE_DATA"
        const val ACTION_CLEAN_HISTORICAL_DATA = "com.oblatia.app.CLEAN_HISTORICAL_DATA"
        const val ACTION_ENSURE_BASE_RECORDS = "com.oblatia.app.ENSURE_BASE_RECORDS"

        private fun start(context: Context, action: String) {
            context.startService(Intent(context, DataAggregationService::class.java).setAction(action))
        }

        @JvmStatic
        fun triggerAggregation(context: Context) = start(context, ACTION_AGGREGATE_DATA)

        @JvmStatic
        fun cleanHistoricalData(context: Context) = start(context, ACTION_CLEAN_HISTORICAL_DATA)

        @JvmStatic
        fun ensureBaseRecords(context: Context) = start(context, ACTION_ENSURE_BASE_RECORDS)
    }
}
