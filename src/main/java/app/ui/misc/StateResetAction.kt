package app.ui.misc

import app.ui.menu.MenuHidden
import app.ui.menu.MenuState

/**
 * Menu action: runs the [model] operation picked by [kind], then hides the menu held in [state].
 */
class StateResetAction(
    val state: MenuState,
    val model: InputSessionConfig,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> model.cut()
            1 -> model.copy(false)
            2 -> model.paste()
            else -> model.selectAll()
        }
        state.status.value = MenuHidden
    }
}
