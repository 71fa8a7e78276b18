/*
 * A two-argument suspend function that picks its job by kind: kind 0 emits a chosen state, kind 1
 * pairs categories with goals, kind 2 forwards both arguments to m6.h_2, and any other kind writes
 * an error into the view model's UI state. Kinds 3 and up need the view-model constructor, because
 * the view model is read with !! and throws when null.
 */
package app.goal

import android.util.Log
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import goalmodel.CategoryGoal
import app.goal.a_2
import app.goal.c_2
import app.timer.OfflineTimerUiState

class GoalCoroutine private constructor(
    val kind: Int,
    private val viewModel: OfflineTimerViewModel?,
) : suspend (Any?, Any?) -> Any? {

    constructor(kind: Int) : this(kind, null)

    constructor(viewModel: OfflineTimerViewModel) : this(3, viewModel)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Emits the first state that differs from a_2.a, or a_2.a when all of them match it.
                val collector = p1 as h7.h_2
                val states = p2 as Array<c_2>
                // Example: states [a_2.a, x, y] emit x; an empty array, or one holding only a_2.a,
                // emits a_2.a.
                val first = states.firstOrNull { it != a_2.a }
                collector.emit(first ?: a_2.a)
                return Unit
            }
            1 -> {
                val categories = p1 as List<AppCategoryEntity>
                val goals = p2 as List<GoalRewardPunishmentUserEntity>
                Log.d(
                    "GoalViewModel",
                    "\u7ec4\u5408\u6570\u636e - \u5206\u7c7b: " + categories.size +
                        ", \u76ee\u6807: " + goals.size
                )
                // Keeps category order; each category gets the first goal with a matching catId,
                // or null, so ids [1, 2] with one goal for 2 give [(1, null), (2, goal)].
                return categories.map { category ->
                    val goal = goals.firstOrNull { it.catId == category.id }
                    Log.d(
                        "GoalViewModel",
                        "\u5206\u7c7b " + category.name + '(' + category.id +
                            ") -> \u76ee\u6807: " + (goal?.dailyGoalMin ?: "\u65e0")
                    )
                    CategoryGoal(category, goal)
                }
            }
            2 -> {
                val str2 = p1 as String
                val dp = p2 as List<*>
                return m6.h_2(str2, dp)
            }
            else -> {
                val error = p2 as Throwable
                val uiState = viewModel!!._uiState
                val current = uiState.value as OfflineTimerUiState
                // Loading stops, and the message falls back to a fixed string when the exception
                // has none; the other fields keep their current values.
                uiState.i(
                    current.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "\u52a0\u8f7d\u6570\u636e\u5931\u8d25",
                    )
                )
                return Unit
            }
        }
    }
}
