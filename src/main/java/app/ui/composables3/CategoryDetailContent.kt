/*
 * Captures every argument of a category circular button, such as the category entity, summary
 * state, app and usage lists and selection callback, so a Composer can draw it again with the same
 * values.
 */
package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.oblatia.app.data.entity.AppCategoryEntity
import app.viewmodel.coroutines.RewardPunishmentSummaryData

internal class CategoryDetailContent(
    private val category: AppCategoryEntity,
    private val state: RewardPunishmentSummaryData,
    private val apps: List<*>,
    private val usage: List<*>,
    private val title: String,
    private val selected: Boolean,
    private val onSelect: Function1<Any?, Unit>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val overrideFlag: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Selector 0 draws the punishment button and any other value draws the reward button. The
        // changed flags gain bit 0, so 4 becomes 5, and the default flags pass through as stored.
        when (overrideFlag) {
            0 -> categoryPunishmentCircularButton(category, state, apps, usage, title,
                selected, onSelect, modifier, p1, updateChangedFlags(changedFlags or 1), defaultFlags)

            else -> categoryRewardCircularButton(category, state, apps, usage, title, selected,
                onSelect, modifier, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
