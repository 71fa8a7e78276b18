/*
 * Keeps the arguments of one composable call so that call can be run again later as a function of
 * a Composer and a changed-flags Int. kind picks one of three composables, and target holds the
 * object argument that the chosen composable expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.debug.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.coroutine.result.AppUiHelpers
import app.ui.screens.GoalRewardScreens
import app.viewmodel.coroutines.AppDailyUsageRankingData
import com.oblatia.app.ui.viewmodel.StatsViewModel

class ComposeCallLambda(
    private val value: Int,
    private val extra: Int,
    private val target: Any,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor fixes kind at 0, so a callback built this way always reaches the
     * testCaseSelector branch.
     */
    constructor(value: Int, extra: Int, target: (Int) -> Unit) : this(value, extra, target, 0)

    // Re-invokes the composable selected by kind with its saved arguments
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Int) -> Unit
                AppUiHelpers.testCaseSelector(value, callback, composer, updateChangedFlags(extra or 1))
            }
            1 -> {
                // For kind 1, value is the composable's second argument and extra holds its
                // changed flags.
                GoalRewardScreens.DailyUsageRankingItem(
                    target as AppDailyUsageRankingData,
                    value,
                    composer,
                    updateChangedFlags(extra or 1)
                )
            }
            else -> {
                // here value holds the changed flags and extra the default-argument mask
                GoalRewardScreens.StatsScreen(
                    target as StatsViewModel,
                    composer,
                    updateChangedFlags(value or 1),
                    extra
                )
            }
        }
    }
}
