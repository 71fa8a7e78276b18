/*
 * Picks one of five summary cards from CategoryScreens by kind, with 0 to 3 chosen explicitly and
 * any other value giving the weekly usage card. Both lists are passed on unchanged.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import app.ui.composables3.CategoryScreens

class SummaryTablesLambda(
    private val kind: Int,
    private val first: List<Any?>,
    private val second: List<Any?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> CategoryScreens.RewardPunishmentMonthCard(first, second)
            1 -> CategoryScreens.RewardPunishmentWeekCard(first, second)
            2 -> CategoryScreens.SummaryUsageMonthCard(first, second)
            3 -> CategoryScreens.SummaryUsageUserCard(first, second)
            else -> CategoryScreens.SummaryUsageWeekCard(first, second)
        }
    }
}
