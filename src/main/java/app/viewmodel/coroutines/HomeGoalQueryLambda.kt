/*
 * Runs as a resumable state machine that reads a category's goal through the view model's DAO and
 * writes the goal in seconds and its condition type into the view model's state. step records
 * where execution resumes: 0 starts the query, 1 resumes with the queried entity, and 2 resumes
 * after yesterday's reward state load, with the entity kept in goal across that suspension. A
 * missing entity falls back to 7200 seconds and type 0. Any exception uses the same fallback
 * unless step has reached 2. On both fallback paths, reward and punishment texts that are blank or
 * still hold the default item string are replaced with localized defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import android.content.Context
import android.util.Log
import app.data.repository.call
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.DefaultValueLocalizer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Loads the goal of a category; falls back to two hours and type 0 when there is
 * none or the query fails, filling in default reward and punishment texts.
 */
class HomeGoalQueryLambda(
    val categoryId: Int,
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds the queried entity across the second suspension so the final log can read it when
     * execution resumes at step 2.
     */
    var goal: GoalRewardPunishmentUserEntity? = null
    /**
     * Resume point: 0 before the query, 1 while the query is suspended, 2 while the reward state
     * load is suspended; any other value is rejected.
     */
    var step: Int = 0

    /**
     * Builds a new instance bound to the same category and view model, so each launch starts at
     * step 0 with no saved goal.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        HomeGoalQueryLambda(categoryId, viewModel, completion as Continuation<Any?>)

    /**
     * Launch entry: creates the new instance and runs it with a Unit result, which enters the step
     * 0 branch.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as HomeGoalQueryLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val context: Context = viewModel.context
        if (step != 0) {
            if (step != 1 && step != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            // On first entry the result only carries Unit; a failure passed in here is rethrown
            // outside the try and is not handled by the fallback below.
            result.getOrThrow()
        }
        try {
            var entity: GoalRewardPunishmentUserEntity?
            if (step == 2) {
                // Resuming after the reward state load: the entity comes from the saved field, and
                // a failure of that load is rethrown into the catch below.
                entity = goal
                result.getOrThrow()
            } else {
                val queried = if (step == 1) {
                    // Resuming after the query suspended: the result is the entity or null, or the
                    // query failure is rethrown into the catch.
                    result.getOrThrow()
                } else {
                    // step is set before calling so that a suspended query resumes into the step 1
                    // branch.
                    step = 1
                    val r = call(this) { viewModel.goalRewardPunishmentUserDao.getGoalByCategoryId(categoryId) }
                    // When the DAO call suspends, COROUTINE_SUSPENDED is returned to the caller
                    // and invokeSuspend runs again later with the query result.
                    if (r === suspended) {
                        return suspended
                    }
                    r
                }
                entity = queried as GoalRewardPunishmentUserEntity?
                if (entity == null) {
                    // No goal is stored for the category, so the default of 7200 seconds, which is
                    // two hours, and type 0 are applied.
                    val punishText = viewModel.punishTextState
                    val rewardText = viewModel.rewardTextState
                    viewModel.completionListFlow.value = 7200
                    viewModel.categoryStateValue.value = 0
                    // The reward text is only replaced when it is blank or still contains the
                    // default item string, so a user-entered reward is kept; the default amount is
                    // 1.
                    if (rewardText.value.isBlank() || rewardText.value.contains("\u85af\u7247", false)) {
                        rewardText.value = DefaultValueLocalizer.localizeReward(1, context, "\u85af\u7247", "\u5305")
                    }
                    // Same rule for the punishment text, with a default amount of 30.
                    if (punishText.value.isBlank() || punishText.value.contains("\u4fef\u5367\u6491", false)) {
                        punishText.value =
                            DefaultValueLocalizer.localizePunishment(30, context, "\u4fef\u5367\u6491", "\u4e2a")
                    }
                    Log.w(
                        "HomeViewModel",
                        "\u26a0\ufe0f \u5206\u7c7b " + categoryId +
                            " \u6ca1\u6709\u627e\u5230\u76ee\u6807\uff0c\u4f7f\u7528\u9ed8\u8ba4\u503c2\u5c0f\u65f6\uff0c\u7c7b\u578b0(\u5a31\u4e50\u7c7b)"
                    )
                    Log.w(
                        "HomeViewModel",
                        "  \u5f53\u524d\u5956\u60e9\u6587\u672c: reward='" + rewardText.value +
                            "', punish='" + punishText.value + "'"
                    )
                    Log.w("HomeViewModel", "  \u907f\u514d\u8986\u76d6\u5df2\u6709\u7684\u6b63\u786e\u8ba1\u7b97\u7ed3\u679c")
                    // Returns before the reward state load, so a category without a goal never
                    // loads yesterday's state.
                    return Unit
                }
                // dailyGoalMin is in minutes and the flow holds seconds; for example, 90 minutes
                // gives 5400.
                viewModel.completionListFlow.value = entity.dailyGoalMin * 60
                viewModel.categoryStateValue.value = entity.conditionType
                // Yesterday's date is computed before suspending and passed to the loader.
                val s = HomeViewModel.getYesterdayDate()
                // goal and step are saved before the suspending call so that resuming at step 2
                // finds the entity and skips the query.
                goal = entity
                step = 2
                if (call(this) { HomeViewModel.loadYesterdayRewardState(categoryId, viewModel, s) } === suspended) {
                    return suspended
                }
            }
            // Reached directly after the reward state load and also on resumption at step 2;
            // entity is non-null on both paths.
            Log.d(
                "HomeViewModel",
                "\u5206\u7c7b " + categoryId + " \u7684\u76ee\u6807\u65f6\u95f4: " + entity!!.dailyGoalMin +
                    "\u5206\u949f = " + viewModel.completionListFlow.value + "\u79d2, \u7c7b\u578b: " +
                    entity.conditionType
            )
        } catch (e: Exception) {
            // Any failure, whether in the query or in the reward state load, ends here. A goal
            // already applied from the entity is kept; otherwise the 7200 second default is used.
            Log.e("HomeViewModel", "\u274c \u67e5\u8be2\u5206\u7c7b\u76ee\u6807\u5931\u8d25: " + e.message, e)
            if (step != 2) {
                viewModel.completionListFlow.value = 7200
                viewModel.categoryStateValue.value = 0
            }
            // The text defaults are applied on every failure, under the same blank-or-default rule
            // as the missing-goal path.
            val rewardText = viewModel.rewardTextState
            if (rewardText.value.isBlank() || rewardText.value.contains("\u85af\u7247", false)) {
                rewardText.value = DefaultValueLocalizer.localizeReward(1, context, "\u85af\u7247", "\u5305")
            }
            val punishText = viewModel.punishTextState
            if (punishText.value.isBlank() || punishText.value.contains("\u4fef\u5367\u6491", false)) {
                punishText.value = DefaultValueLocalizer.localizePunishment(30, context, "\u4fef\u5367\u6491", "\u4e2a")
            }
            Log.e(
                "HomeViewModel",
                "  \u5f02\u5e38\u65f6\u5f53\u524d\u5956\u60e9\u6587\u672c: reward='" + rewardText.value +
                    "', punish='" + punishText.value + "'"
            )
            Log.e("HomeViewModel", "  \u907f\u514d\u8986\u76d6\u5df2\u6709\u7684\u6b63\u786e\u8ba1\u7b97\u7ed3\u679c")
        }
        return Unit
    }
}
