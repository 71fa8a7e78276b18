package app.data.repository

import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val f = RepoFixture()
    private val repo = f.apps

    @Test
    fun startRepairCreatesDefaultsOnceWithGoals() = runBlocking {
        assertEquals(0, repo.categoryDao.countDefault())
        repo.forceRepairDefaults()
        repo.restoreDefaults()
        val names = repo.categoryDao.getAllCategories().map { it.name }
        assertEquals(listOf("娱乐", "学习", "健身", "总使用"), names)
        assertEquals(4, repo.categoryDao.countDefault())
        assertEquals(4, f.goals.loadAll().size)
    }

    @Test
    fun moveExcludeAndRuleCache() = runBlocking {
        repo.forceRepairDefaults()
        val (fun0, study) = repo.categoryDao.getAllCategories()
        repo.appDao.insert(AppInfoEntity("com.a", categoryId = fun0.id))
        repo.moveAppToCategory("com.a", study.id)
        assertEquals(study, repo.loadCategoryRules()["com.a"])
        repo.setAppExcluded("com.a", true)
        assertEquals(listOf("com.a"), repo.getExcludedApps().map { it.packageName })
    }

    @Test
    fun rewardSwitchAndDefaultCategoryGoThroughSettings() = runBlocking {
        repo.updateCategoryRewardEnabled(3, false)
        repo.setDefaultCategory(2)
        assertFalse(repo.isCategoryRewardEnabled(3))
        assertEquals(2, repo.getDefaultCategoryId())
    }

    @Test
    fun goalCreateFromDefaultAndEdit() = runBlocking {
        f.db.runInTransaction { f.db.openHelper.writableDatabase.execSQL("INSERT INTO goals_reward_punishment_defaults (catId, dailyGoalMin, goalTimeUnit, conditionType, rewardText, rewardNumber, rewardUnit, rewardTimeUnit, punishText, punishNumber, punishUnit, punishTimeUnit, updateTime) VALUES (7, 45, '', 0, '看电影', 1, '', '', '', 0, '', '', 0)") }
        val goal = f.goals.createGoalForCategory(7)
        assertEquals(45, goal.dailyGoalMin)
        f.goals.updateGoal(goal.copy(dailyGoalMin = 30))
        assertEquals(30, f.goals.dao.getByCategoryId(7)!!.dailyGoalMin)
    }
}
