/*
 * Defers drawing a selectable list by storing its items, the selected items, a title, an enabled
 * flag, an index callback, icons, a ListConfig and a modifier. When invoked, it forwards them to
 * CategoryContentHelpers.SelectableList for mode 0 or to SelectableListAlt for any other mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import lists.ListConfig

class ListComposable(
        val items: List<Any?>,
        val selectedItems: List<Any?>,
        val title: String,
        val enabled: Boolean,
        val onSelect: (Int) -> Unit,
        val icons: List<Any?>,
        val config: ListConfig,
        val modifier: Modifier,
        val flags: Int,
        val index: Int,
        val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // The composer is placed after the modifier, followed by the stored flags with bit 0
            // set and passed through updateChangedFlags; index is passed last and unchanged.
            0 -> CategoryContentHelpers.SelectableList(items, selectedItems, title, enabled, onSelect, icons, config, modifier, composer, updateChangedFlags(flags or 1), index)
            else -> CategoryContentHelpers.SelectableListAlt(items, selectedItems, title, enabled, onSelect, icons, config, modifier, composer, updateChangedFlags(flags or 1), index)
        }
    }
}
