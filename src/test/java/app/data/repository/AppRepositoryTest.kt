/*
 * Exercises AppRepository and GoalRepository from RepoFixture on a fresh in-memory database for
 * each test. It covers repairing default categories and goals, moving and excluding an app,
 * scanning installed launcher apps, settings round-trips, and a goal copied from a default row.
 * Each test seeds what it needs itself, so none depends on another running first.
 */
package app.data.repository

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.oblatia.app.data.entity.AppInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val f = RepoFixture()
    private val repo = f.apps

    @Test
    fun startRepairCreatesDefaultsOnceWithGoals() = runBlocking {
        // A fresh database has no default categories. After both repair and restore there are
        // exactly 4, so the second pass adds no duplicates.
        assertEquals(0, repo.categoryDao.countDefault())
        repo.forceRepairDefaults()
        repo.restoreDefaults()
        val names = repo.categoryDao.getAllCategories().map { it.name }
        assertEquals(listOf("娱乐", "学习", "健身", "总使用"), names)
        assertEquals(4, repo.categoryDao.countDefault())
        assertEquals(4, f.goals.loadAll().size)
        // the goals start from the defaults home falls back to: 2 hours, 1包薯片 / 30个俯卧撑; 学习 counts as ≥ goal
        val study = f.goals.loadAll()[1]
        assertEquals(listOf(120, 1, 1, 30), listOf(study.dailyGoalMin, study.conditionType, study.rewardNumber, study.punishNumber))
    }

    @Test
    fun moveExcludeAndRuleCache() = runBlocking {
        repo.forceRepairDefaults()
        // Takes the first two categories after repair, 娱乐 then 学习, in the order the first test
        // checks.
        val (fun0, study) = repo.categoryDao.getAllCategories()
        repo.appDao.insert(AppInfoEntity("com.a", categoryId = fun0.id))
        repo.moveAppToCategory("com.a", study.id)
        // The rule map is keyed by package name, and once read after the move it must give the new
        // category entity.
        assertEquals(study, repo.loadCategoryRules()["com.a"])
        repo.setAppExcluded("com.a", true)
        assertEquals(listOf("com.a"), repo.getExcludedApps().map { it.packageName })
    }

    @Test
    fun installScanAddsNewAppsWithCategory() = runBlocking {
        val cn = ComponentName("com.example.fitness", "com.example.fitness.Main")
        val pm = shadowOf(f.context.packageManager)
        // Installs a package with a launcher activity in the shadow package manager, so the scan
        // sees it as a launchable app.
        pm.installPackage(PackageInfo().apply { packageName = cn.packageName; applicationInfo = ApplicationInfo().apply { packageName = cn.packageName } })
        pm.addActivityIfNotPresent(cn)
        pm.addIntentFilterForActivity(cn, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The first scan reports true because it added the app; the second finds nothing new and
        // reports false.
        assertTrue(repo.initAppData())
        assertFalse(repo.initAppData())
        val app = repo.appDao.findByPackage(cn.packageName)!!
        // Only the package name hints at a category here, and the app is expected in 健身.
        assertEquals("健身", repo.categoryDao.getCategoryById(app.categoryId)!!.name)
    }

    @Test
    fun rewardSwitchAndDefaultCategoryGoThroughSettings() = runBlocking {
        // No categories are created first, so both values are stored and read back with no
        // category rows for ids 3 or 2.
        repo.updateCategoryRewardEnabled(3, false)
        repo.setDefaultCategory(2)
        assertFalse(repo.isCategoryRewardEnabled(3))
        assertEquals(2, repo.getDefaultCategoryId())
    }

    @Test
    fun goalCreateFromDefaultAndEdit() = runBlocking {
        // Raw SQL adds a default goal row for category 7 with a 45-minute goal. No user goal
        // exists yet, so createGoalForCategory takes its values from that row.
        f.db.runInTransaction { f.db.openHelper.writableDatabase.execSQL("INSERT INTO goals_reward_punishment_defaults (catId, dailyGoalMin, goalTimeUnit, conditionType, rewardText, rewardNumber, rewardUnit, rewardTimeUnit, punishText, punishNumber, punishUnit, punishTimeUnit, updateTime) VALUES (7, 45, '', 0, '看电影', 1, '', '', '', 0, '', '', 0)") }
        val goal = f.goals.createGoalForCategory(7)
        assertEquals(45, goal.dailyGoalMin)
        f.goals.updateGoal(goal.copy(dailyGoalMin = 30))
        // Reading back through the DAO checks the stored row, not the copy held in the test.
        assertEquals(30, f.goals.dao.getByCategoryId(7)!!.dailyGoalMin)
    }
}
