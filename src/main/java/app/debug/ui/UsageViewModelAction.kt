package app.debug.ui

import com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel

/**
 * Action on the usage view model: kind 0 refreshes, any other kind clears the selected item.
 */
internal class UsageViewModelAction(
    private val viewModel: DebugUsageViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind other than 0, not only 1, clears the selection by setting it to null.
            0 -> viewModel.refresh()
            else -> viewModel.selectedItem.value = null
        }
    }
}
