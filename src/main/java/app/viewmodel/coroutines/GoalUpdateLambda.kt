/*
 * Writes a goal entity back through the DAO with updatedAt set to the current time. Failures are
 * logged and not rethrown, so callers never see an error.
 */
package app.viewmodel.coroutines

import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel

class GoalUpdateLambda(
    private val viewModel: GoalRewardPunishmentViewModel,
    private val goalUserEntity: GoalRewardPunishmentUserEntity
) {
    suspend operator fun invoke() {
        try {
            // copy leaves the caller's entity unchanged; only the stored row gets the new
            // timestamp.
            viewModel.goalRepository.dao.update(goalUserEntity.copy(updatedAt = System.currentTimeMillis()))
            android.util.Log.d("GoalViewModel", "更新目标成功: catId=${goalUserEntity.catId}")
        } catch (e: Exception) {
            android.util.Log.e("GoalViewModel", "更新目标失败: ${e.message}", e)
        }
    }
}
