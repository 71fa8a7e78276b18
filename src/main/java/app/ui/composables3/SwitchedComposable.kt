/*
 * Renders a title and subtitle with a modifier through one of six header composables chosen by
 * mode. The choices are OffsetUtils.TitleRow for 0, UiHelpers.TitleBlock for 1,
 * ComposeUtils.HeaderBlock for 2, CategoryScreens.CategoryHeader for 3 and ChartPanel.PanelHeader
 * for 4. Any other value, including negatives, goes to v.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.chart.UiHelpers
import offsets.OffsetUtils
import uiutils.ComposeUtils

class SwitchedComposable(
        val title: String,
        val subtitle: String,
        val modifier: Modifier,
        val flags: Int,
        val index: Int,
        val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Every branch receives identical arguments in the same order: the title, subtitle,
            // modifier and composer, then the stored flags with bit 0 set through
            // updateChangedFlags, then index. The changed argument of invoke is not used.
            0 -> OffsetUtils.TitleRow(title, subtitle, modifier, composer, updateChangedFlags(flags or 1), index)
            1 -> UiHelpers.TitleBlock(title, subtitle, modifier, composer, updateChangedFlags(flags or 1), index)
            2 -> ComposeUtils.HeaderBlock(title, subtitle, modifier, composer, updateChangedFlags(flags or 1), index)
            3 -> CategoryScreens.CategoryHeader(title, subtitle, modifier, composer, updateChangedFlags(flags or 1), index)
            4 -> ChartPanel.PanelHeader(title, subtitle, modifier, composer, updateChangedFlags(flags or 1), index)
            else -> kotlin.jvm.internal.l_2.v(title, subtitle, modifier, composer, updateChangedFlags(flags or 1), index)
        }
    }
}
