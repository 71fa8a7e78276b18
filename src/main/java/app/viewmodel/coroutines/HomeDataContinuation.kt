/*
 * Holds the state of HomeViewModel.buildRewardPunishmentSummary between resumptions, in fields
 * such as goal and reward users, rule and count references, an iterator, loop indices and a stage.
 * On resume, invokeSuspend stores the result value and sets the sign bit of stateBits. It then
 * calls the summary function again, passing the view model, 0, two nulls and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.a0_2

class HomeDataContinuation(
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var cachedViewModel: HomeViewModel? = null
    var packageName: String? = null
    var goalUser: GoalRewardPunishmentUserEntity? = null
    var ruleRef: a0_2? = null
    var countRef: a0_2? = null
    var iterator: Iterator<*>? = null
    var rewardUser: RewardPunishmentUserEntity? = null
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var goalIndex: Int = 0
    var rewardIndex: Int = 0
    var stage: Int = 0
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Int.MIN_VALUE
        return HomeViewModel.buildRewardPunishmentSummary(viewModel, 0, null, null, this)
    }
}
