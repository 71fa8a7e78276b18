package app.debug.ui

import androidx.compose.runtime.Composable
import com.oblatia.app.data.entity.AppSettingsEntity

/**
 * Draws one of two settings cards for the given entries, chosen by kind.
 */
internal class AppSettingsContent(
    private val settings: AppSettingsEntity,
    private val items: List<*>,
    private val changedFlags: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Only kind 0 selects the reward and punishment card. Any other value, negatives
            // included, draws the default card.
            0 -> CategoryRewardPunishmentCard(settings, items)
            else -> DefaultCategoryCard(settings, items)
        }
    }
}
