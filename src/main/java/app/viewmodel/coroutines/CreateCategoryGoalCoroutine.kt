/*
 * Asks the view model's repository to create a goal for one category, logging success, or logging
 * the message and exception and swallowing it on failure.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel

class CreateCategoryGoalCoroutine(private val viewModel: GoalRewardPunishmentViewModel, private val categoryId: Int) {
    suspend fun run() {
        try {
            viewModel.repository.createGoalForCategory(categoryId)
            Log.d("GoalViewModel", "为分类 $categoryId 创建目标成功")
        } catch (e: Exception) {
            Log.e("GoalViewModel", "创建目标失败: ${e.message}", e)
        }
    }
}
