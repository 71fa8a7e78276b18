/*
 * Sends a chosen app to a callback: mode 0 sends only its package name, and any other mode sends
 * the whole entity.
 */
package app.ui.composables

import com.oblatia.app.data.entity.AppInfoEntity

class AppInfoSelectionAction(
    val callback: (Any) -> Unit,
    val entity: AppInfoEntity,
    val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> callback(entity.packageName)
            else -> callback(entity)
        }
    }
}
