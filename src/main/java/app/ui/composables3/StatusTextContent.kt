/*
 * Stores a status text's arguments, including its click handler, a color as a Long, an optional
 * icon resource and a modifier.
 */
package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import scheduler.ViewModelScopes

internal class StatusTextContent(
    private val text: String,
    private val onClick: () -> Unit,
    private val color: Long,
    private val enabled: Boolean,
    private val iconRes: Int?,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Replays the stored values into ViewModelScopes.statusTextContent, adding only bit 0 to
        // the changed flags and passing the default flags unchanged.
        ViewModelScopes.statusTextContent(text, onClick, color, enabled, iconRes, modifier, p1,
            updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
