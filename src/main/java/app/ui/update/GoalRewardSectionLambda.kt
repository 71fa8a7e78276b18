/*
 * Re-invokes one of two composables with the stored arguments, chosen by kind. Kind 0 passes the
 * values as UpdateInfo and DownloadState with no-argument callbacks. Any other kind passes a List,
 * a GoalRewardPunishmentViewModel and callbacks taking an Int. All values are cast at call time,
 * so an argument that does not match its kind throws ClassCastException.
 */
package app.ui.update

import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import app.debug.ui.goalRewardPunishmentContent
import app.ui.screens.OffTimeComposeUtils
import app.viewmodel.coroutines.DownloadState
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import t5.UpdateInfo

class GoalRewardSectionLambda(
    private val itemList: Any,
    private val viewModel: Any,
    private val onAdd: Function<*>,
    private val onEdit: Function<*>,
    private val onRemove: Function<*>,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags get bit 0 set first, so stored
        // flags 4 become 5 before updateChangedFlags runs.
        val dirty = updateChangedFlags(changedFlags or 0b1)
        // Only 0 selects the update content; every other value, including negatives, selects the
        // goal content.
        when (kind) {
            0 -> OffTimeComposeUtils.updateAvailableContent(
                itemList as UpdateInfo,
                viewModel as DownloadState,
                onAdd as () -> Unit,
                onEdit as () -> Unit,
                onRemove as () -> Unit,
                composer,
                dirty
            )
            else -> goalRewardPunishmentContent(
                itemList as List<*>,
                viewModel as GoalRewardPunishmentViewModel,
                onAdd as (Int) -> Unit,
                onEdit as (Int) -> Unit,
                onRemove as (Int) -> Unit,
                composer,
                dirty
            )
        }
    }
}
