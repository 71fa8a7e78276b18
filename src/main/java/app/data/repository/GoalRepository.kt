package app.data.repository

import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.GoalRewardPunishmentDefaultDao
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity

/**
 * 目标与奖惩仓库
 */
class GoalRepository(
    val dao: GoalRewardPunishmentUserDao,
    private val defaultDao: GoalRewardPunishmentDefaultDao,
    private val categoryDao: AppCategoryDao
) {
    suspend fun loadAll(): List<GoalRewardPunishmentUserEntity> = dao.getAll()

    // 为还没有目标的分类创建目标
    suspend fun initGoals() {
        val existing = dao.getAll().map { it.catId }.toSet()
        categoryDao.getAllCategories().filter { it.id !in existing }.forEach { createGoalForCategory(it.id) }
    }

    // 有默认目标时照默认目标创建，否则用新分类的默认目标
    suspend fun createGoalForCategory(categoryId: Int): GoalRewardPunishmentUserEntity {
        val d = defaultDao.getAll().firstOrNull { it.catId == categoryId }
        val goal = d?.let {
            GoalRewardPunishmentUserEntity(
                it.catId, it.dailyGoalMin, it.goalTimeUnit, it.conditionType, it.rewardText, it.rewardNumber,
                it.rewardUnit, it.rewardTimeUnit, it.punishText, it.punishNumber, it.punishUnit, it.punishTimeUnit
            )
        } ?: GoalRewardPunishmentUserEntity.defaultFor(categoryId, categoryDao.getCategoryById(categoryId)?.targetType)
        dao.insert(goal)
        return goal
    }

    suspend fun updateGoal(goal: GoalRewardPunishmentUserEntity) =
        dao.update(goal.copy(updatedAt = System.currentTimeMillis()))
}
