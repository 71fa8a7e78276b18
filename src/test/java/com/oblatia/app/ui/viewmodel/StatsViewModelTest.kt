/*
 * Robolectric tests for StatsViewModel over the fixture's database. Each test seeds category,
 * goal, reward/punishment, summary-usage or session rows through the DAOs inside runBlocking,
 * builds a view model with stats(), starts a load, and waits on the resulting state flows with
 * waitFor. Dates are computed relative to the current day with the default calendar, so each
 * seeded row falls inside or outside the period under test. Rows dated 2000-01-01 are seen only
 * under 总共. The period strings 昨日, 本周, 本月 and 总共 are passed to the view model as they stand.
 */
package com.oblatia.app.ui.viewmodel

import app.data.repository.RepoFixture
import app.ui.composables.StatsInputHandler
import app.viewmodel.coroutines.CategoryUsageData
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StatsViewModelTest {
    private val f = RepoFixture()
    private val db = f.db

    @Test fun goalResultsAreCountedPerPeriod() {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val yesterday = fmt.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐")))
            // Row a (yesterday, goal met) counts under 昨日; row b (2000, goal missed) counts only
            // under 总共. That gives one goal with one completed, then two goals.
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("a", yesterday, 1, isGoalMet = 1))
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("b", "2000-01-01", 1, isGoalMet = 0))
        }
        val vm = stats()
        vm.loadGoalCompletion("昨日")
        // The loads run on the main looper that waitFor drives. singleOrNull keeps the condition
        // false while the list is empty or holds more than one category.
        waitFor { vm.categoryStatsState.value.singleOrNull()?.totalGoals == 1 }
        assertEquals(1, vm.categoryStatsState.value[0].completedGoals)
        // The same view model is reused, so the state must be replaced by the new period's count
        // rather than added to.
        vm.loadGoalCompletion("总共")
        waitFor { vm.categoryStatsState.value.singleOrNull()?.totalGoals == 2 }
    }

    /**
     * Each call builds a new view model over the same database from the fixture's DAOs, f.apps and
     * the context.
     */
    private fun stats() = StatsViewModel(db.appCategoryDao(), db.appInfoDao(), db.appSessionUserDao(), db.timerSessionUserDao(),
        db.dailyUsageDao(), db.summaryUsageDao(), db.rewardPunishmentUserDao(), db.goalRewardPunishmentUserDao(), f.apps, f.context)

    @Test fun dailyUsageSeriesCoversFifteenDaysEndingToday() {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        fun ago(n: Int) = fmt.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -n) }.time)
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐"), AppCategoryEntity(2, "学习"), AppCategoryEntity(3, "总使用")))
            // Durations are in seconds. Today has 600 s for category 1 and 1200 s for category 2,
            // fourteen days ago has 60 s, and fifteen days ago has 6000 s, which lies just outside
            // the window.
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("a", ago(0), 1, 600))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("b", ago(0), 2, 1200))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("c", ago(14), 1, 60))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("d", ago(15), 1, 6000))
        }
        val total = runBlocking { stats().dailyUsageSeries(AppCategoryEntity(3, "总使用")) }
        // There are fifteen periods, oldest first, from 14 days ago through today, so the ago(15)
        // row never appears.
        assertEquals((14 downTo 0).map { ago(it) }, total.map { it.period })
        // Fourteen days ago gives 60 / 60 = 1 minute. The thirteen days without rows give -1.
        // Today gives (600 + 1200) / 60 = 30 minutes across both categories for 总使用.
        assertEquals(listOf(1) + List(13) { -1 } + 30, total.map { it.usageMinutes })
        // Category 1 alone keeps only its 600 s today, which is 10 minutes.
        assertEquals(10, runBlocking { stats().dailyUsageSeries(AppCategoryEntity(1, "娱乐")) }.last().usageMinutes)
    }

    @Test fun weekMinutesPerCategoryAndTotal() {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // This is Monday of the current week by the default calendar. lastWeek is the day before
        // it, so its row falls outside 本周 but inside 总共.
        val monday = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        val lastWeek = (monday.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐"), AppCategoryEntity(2, "学习"), AppCategoryEntity(3, "总使用")))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("a", fmt.format(monday.time), 1, 50))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("b", fmt.format(monday.time), 2, 70))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("c", fmt.format(lastWeek.time), 1, 6000))
        }
        val vm = stats()
        vm.loadCategoryUsage("本周")
        waitFor { vm.resultState.value.size == 3 }
        // Results are in whole minutes: category 1 has 50 s → 0, category 2 has 70 s → 1, and 总使用
        // has 50 + 70 = 120 s → 2. The 6000 s row belongs to the week before.
        assertEquals(listOf(0, 1, 2), vm.resultState.value.map { (it as CategoryUsageData).usageMinutes })
        vm.loadCategoryUsage("总共")
        // Under 总共, category 1 comes first with (50 + 6000) / 60 = 100 minutes.
        waitFor { (vm.resultState.value.firstOrNull() as CategoryUsageData?)?.usageMinutes == 100 }
    }

    /** Reward rate = rewards done of goal-met days; -2 without a reward text, -1 for a category left out of the statistics; details with the total. */
    @Test fun rewardRatesPerCategory() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐"), AppCategoryEntity(2, "学习"),
                AppCategoryEntity(3, "排除统计"), AppCategoryEntity(4, "健身")))
            listOf(1, 3, 4).forEach { db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(it, rewardText = "看电影", rewardNumber = 2, rewardUnit = "小时", punishText = "跑步")) }
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2))
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("a", today, 1, isGoalMet = 1, rewardDone = 1))
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("b", today, 4, isGoalMet = 1))
        }
        val vm = stats()
        // The filter is set directly before refreshing, and 本月 covers today's two rows.
        vm.rewardFilter.value = "本月"
        vm.refreshReward()
        waitFor { vm.rewardRates.value.size == 4 }
        // Results are in category order. Category 1 has its reward done on its one goal-met day
        // (100). Category 2's goal row has no reward text (-2). Category 3 is 排除统计 (-1). Category
        // 4 met its goal without the reward (0).
        assertEquals(listOf(100f, -2f, -1f, 0f), vm.rewardRates.value.map { it.rewardCompletionRate })
        // Only categories 1 and 4 get details. The total is rewards done × rewardNumber with its
        // unit: 1 × 2 小时 and 0 × 2 小时.
        assertEquals(listOf("娱乐 1/1 2小时", "健身 0/1 0小时"), vm.rewardDetails.value.map { "${it.categoryName} ${it.rewardCount}/${it.expectedRewardCount} ${it.rewardTotal}" })
    }

    /** The details cards open on 昨日 and offer 总共 (every day with a record), with their own loading flags, beside the completion's goal days of its own period. */
    @Test fun detailsCardsPeriods() {
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐")))
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(1, rewardText = "看电影", rewardNumber = 2, rewardUnit = "小时", punishText = "跑步", punishNumber = 3, punishUnit = "公里"))
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("a", yesterday, 1, isGoalMet = 1, rewardDone = 1))
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("b", "2000-01-01", 1, isGoalMet = 0, punishDone = 1))
        }
        val vm = stats()
        vm.refreshUsageData()
        // refreshUsageData sets loadingState at once and leaves rewardLoading false, because the
        // reward cards load on their own.
        assertEquals(true to false, vm.loadingState.value to vm.rewardLoading.value)
        vm.refreshRewardData()
        waitFor { vm.rewardDetails.value.isNotEmpty() && vm.detailsState.value.isNotEmpty() && !vm.rewardLoading.value && !vm.punishmentLoading.value }
        // 昨日 sees only row a, giving reward 1/1 and 1 × 2 小时. No missed goal falls in that period,
        // so punishment is 0/0.
        assertEquals(listOf("昨日 1/1 2小时 0/0"), vm.rewardDetails.value.map { "${it.period} ${it.rewardCount}/${it.expectedRewardCount} ${it.rewardTotal} ${it.punishCount}/${it.expectedPunishCount}" })
        // The goal days beside each card keep the completion's period while the cards load theirs
        vm.loadGoalCompletion("昨日")
        // The chips fire back to back while earlier loads may still be running, so the last choice
        // must win.
        StatsInputHandler(vm, 2)("本周")
        StatsInputHandler(vm, 2)("总共")
        StatsInputHandler(vm, 3)("总共")
        waitFor {
            // Loaded means the last chip's load is done: the card never shows the earlier chip's records as its own
            check(vm.rewardLoading.value || vm.rewardDetails.value.all { it.period == vm.rewardFilter.value })
            vm.detailsState.value.single().period == "总共" && !vm.rewardLoading.value && !vm.punishmentLoading.value
        }
        // 总共 takes both rows. The goal-met day with its reward done gives 1/1. The missed day with
        // its punishment done gives 1/1 and 1 × 3 公里.
        assertEquals(listOf("总共 1/1 1/1 3公里"), vm.detailsState.value.map { "${it.period} ${it.rewardCount}/${it.expectedRewardCount} ${it.punishCount}/${it.expectedPunishCount} ${it.punishTotal}" })
        assertEquals("总共", vm.rewardDetails.value.single().period)
        // The goal counts stay on 昨日, set by loadGoalCompletion, giving one goal and one met; 总共
        // would give two goals.
        assertEquals(1 to 1, vm.categoryStatsState.value.single().let { it.completedGoals to it.totalGoals })
        // Rates follow the 总共 filter: one reward done on one goal-met day, and one punishment done
        // on one missed day.
        assertEquals(100f to 100f, vm.rewardRates.value.single().rewardCompletionRate to vm.punishmentRates.value.single().punishmentCompletionRate)
    }

    /** A package with usage but no app record is listed under its category, not its app name. */
    @Test fun unknownPackageKeepsItsCategoryName() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐")))
            // Package com.c has a 70-minute session but no AppInfoEntity row.
            db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.c", date = today, durationSec = 70 * 60))
        }
        val vm = stats()
        vm.refreshTrend()
        waitFor { vm.appUsageChangesState.value.isNotEmpty() && vm.appUsageRanking.value.isNotEmpty() }
        assertEquals(listOf("娱乐", "娱乐"), listOf(vm.appUsageRanking.value.single().categoryName, vm.appUsageChangesState.value.single().categoryName))
    }

    /** Week change: this week's and last week's daily averages (÷7), largest change first. */
    @Test fun appUsageChangeAgainstLastWeek() {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // With Monday as the first day of the week, this is Monday of the current week moved back
        // seven days, which lands inside last week.
        val lastWeek = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); add(Calendar.DAY_OF_YEAR, -7) }
        fun session(pkg: String, date: String, min: Int) = AppSessionUserEntity(catId = 1, pkgName = pkg, date = date, durationSec = min * 60)
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐")))
            db.appInfoDao().insertAll(listOf(AppInfoEntity("com.a", categoryId = 1), AppInfoEntity("com.b", categoryId = 1)))
            val today = fmt.format(Calendar.getInstance().time)
            db.appSessionUserDao().insertTimeRecords(listOf(session("com.a", today, 70), session("com.a", fmt.format(lastWeek.time), 140), session("com.b", today, 7)))
        }
        val vm = stats()
        vm.refreshTrend()
        waitFor { vm.appUsageChangesState.value.size == 2 }
        // Changes use daily averages (÷7). For com.a, 70 / 7 = 10 minus 140 / 7 = 20 gives -10.
        // For com.b, 7 / 7 = 1 against nothing last week gives +1. The -10 sorts first.
        assertEquals(listOf("com.a" to -10, "com.b" to 1), vm.appUsageChangesState.value.map { it.app.packageName to it.changeMinutes })
        // A change of -10 against last week's 20 is -50%.
        assertEquals(-50f, vm.appUsageChangesState.value[0].changePercent)
    }
}
