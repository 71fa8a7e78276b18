// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of a suspended calculateRewardPunishmentSummary call on viewModel2, such as the
 * running counts, the iterator position and the current entities. This lets the calculation carry
 * on from its saved point when it resumes.
 */
class StatsLoadContinuation(
    val viewModel2: StatsViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var stateFlags: Int = 0

    var viewModel: StatsViewModel? = null

    var period: String? = null

    var goalEntity: GoalRewardPunishmentUserEntity? = null

    var startRef: kotlin.jvm.internal.a0_2? = null

    var endRef: kotlin.jvm.internal.a0_2? = null

    var iterator: Iterator<*>? = null

    var rewardEntity: RewardPunishmentUserEntity? = null

    var rewardCount: Int = 0

    var punishCount: Int = 0

    var durationSum: Int = 0

    var hitCount: Int = 0

    var missCount: Int = 0

    var dayCount: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Keeps the raw result object as the resumed function reads it.
        this.result = obj.value
        // Setting the top bit of stateFlags marks the next call as a resumption, so
        // calculateRewardPunishmentSummary takes its state from these fields instead of starting
        // over.
        this.stateFlags = stateFlags or Int.Companion.MIN_VALUE
        return StatsViewModel.calculateRewardPunishmentSummary(viewModel2, 0, null, null, this)
    }
}
