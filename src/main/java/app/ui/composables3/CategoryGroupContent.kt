/*
 * Holds the inputs of a category grid so a Composer can draw the grid again later: a category list
 * with usage and app lists, a title, the current category and a selection callback.
 */
package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.oblatia.app.data.entity.AppCategoryEntity

internal class CategoryGroupContent(
    private val categories: List<*>,
    private val usage: List<*>,
    private val apps: List<*>,
    private val title: String,
    private val category: AppCategoryEntity,
    private val onSelect: Function1<Any?, Unit>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val overrideFlag: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Selector 0 builds the punishment grid and other values build the reward grid. Both get
        // the same arguments, with bit 0 set in the changed flags.
        when (overrideFlag) {
            0 -> categoryPunishmentGrid(categories, usage, apps, title, category, onSelect,
                modifier, p1, updateChangedFlags(changedFlags or 1), defaultFlags)

            else -> categoryRewardGrid(categories, usage, apps, title, category, onSelect, modifier,
                p1, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
