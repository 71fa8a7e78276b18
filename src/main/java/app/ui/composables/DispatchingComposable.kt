/*
 * Stores the arguments of one composable call so the call can be replayed with a new Composer. The
 * first constructor takes debug-card arguments and a caller-chosen kind. The second takes switch
 * arguments and fixes kind at 2. invoke casts each stored field back to the type its branch needs.
 */
package app.ui.composables

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.data.options.DebugOptions
import app.ui.cards.GoalRewardScreens

// Restarts one of three composables on recomposition; the fields hold that call's arguments.
private class DispatchingComposable : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke: 0 and 1 pick the two debug cards, and any other value picks
     * the switch.
     */
    private val kind: Int
    private val title: Any?
    private val items: Any?
    private val isEnabled: Boolean
    private val isSelected: Boolean
    private val onItemClick: Function<Unit>?
    private val onDismiss: Any?
    private val options: Any?
    private val changedFlags: Int

    /**
     * Kind must be 0 or 1 here, because any other value sends the String title to the switch
     * branch, where the cast to Modifier throws.
     */
    constructor(
        title: String,
        items: List<Pair<String, String>>,
        isEnabled: Boolean,
        isSelected: Boolean,
        onItemClick: (String) -> Unit,
        onDismiss: () -> Unit,
        options: DebugOptions,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.title = title
        this.items = items
        this.isEnabled = isEnabled
        this.isSelected = isSelected
        this.onItemClick = onItemClick
        this.onDismiss = onDismiss
        this.options = options
        this.changedFlags = changedFlags
    }

    constructor(
        modifier: Modifier,
        checked: Boolean,
        enabled: Boolean,
        colors: SwitchColors,
        thumbContent: (@Composable () -> Unit)?,
        interactionSource: InteractionSource,
        thumbShape: Shape,
        changedFlags: Int
    ) {
        // Switch arguments reuse the card fields: modifier goes in title, checked in isEnabled,
        // enabled in isSelected, colors in items, thumbContent in onItemClick, interactionSource
        // in onDismiss and thumbShape in options, and the else branch reads them back in that
        // mapping.
        kind = 2
        title = modifier
        isEnabled = checked
        isSelected = enabled
        items = colors
        onItemClick = thumbContent
        onDismiss = interactionSource
        options = thumbShape
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags get their low bit set before
        // updateChangedFlags, so 6 becomes 7.
        val nextChanged = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> GoalRewardScreens.usageDebugCard(
                title as String,
                items as List<Pair<String, String>>,
                isEnabled,
                isSelected,
                onItemClick as (String) -> Unit,
                onDismiss as () -> Unit,
                options as DebugOptions,
                composer,
                nextChanged
            )
            1 -> GoalRewardScreens.usageDebugCardAlt(
                title as String,
                items as List<Pair<String, String>>,
                isEnabled,
                isSelected,
                onItemClick as (String) -> Unit,
                onDismiss as () -> Unit,
                options as DebugOptions,
                composer,
                nextChanged
            )
            else -> SwitchImpl(
                title as Modifier,
                isEnabled,
                isSelected,
                items as SwitchColors,
                onItemClick as (@Composable () -> Unit)?,
                onDismiss as InteractionSource,
                options as Shape,
                composer,
                nextChanged
            )
        }
    }
}
