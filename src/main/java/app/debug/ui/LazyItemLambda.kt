/*
 * Renders one row of a lazy list of app entries by looking up the entry at the given index and
 * passing it to AppInfoItem with an action. The index must be within the list. Kind 0 requires
 * callback to be a DebugAppsViewModel; other kinds require a function taking an entry, or the cast
 * throws.
 */
package app.debug.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chart3.DispatchLambda
import app.ui.chart.AppInfoItem
import app.ui.composables.AppInfoSelectionAction
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel

class LazyItemLambda(
    private val kind: Int,
    private val entities: List<AppInfoEntity>,
    private val callback: Any?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val entity = entities[index]
            val lambda = DispatchLambda(17, callback as DebugAppsViewModel, entity)
            AppInfoItem(entity, lambda)
        } else {
            val entity = entities[index]
            @Suppress("UNCHECKED_CAST")
            val onSelect = callback as (AppInfoEntity) -> Unit
            // The action is keyed on both the callback and the entry, so a row keeps the same
            // action object across recompositions until either one changes.
            val action = remember(onSelect, entity) {
                AppInfoSelectionAction(1, onSelect, entity)
            }
            AppInfoItem(entity, action)
        }
    }
}
