/*
 * Renders one row of a lazy list by choosing a row layout from an integer kind, fixed at
 * construction, and casting the element at the given index to that layout's type. Kinds 0 to 6
 * each map to one row type, and any other kind is treated as daily usage by date. The three
 * category-based kinds follow the same steps: pick a color from a ten-entry palette using the id
 * modulo ten, pick an icon from keyword matches in the name, then pass both, with the index plus
 * one, to a card composable. The list and kind never change after construction, so every row of
 * one instance goes through the same branch.
 */
package app.ui.composables3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chart.RewardPunishmentUserContent
import app.debug.consistency.DailyUsageByDate
import app.debug.consistency.GoalDebugData
import app.debug.consistency.UsageDebugData
import app.debug.ui.RecentEvent
import app.debug.ui.TextCardComposable
import app.debug.ui.getFitnessIcon
import app.ui.chart.CardCompose
import app.ui.chart.UiHelpers
import app.ui.chart.renderCategory
import app.ui.defaults.ChipDefaults
import app.ui.icons.getStudyIcon
import app.ui.lists.UsageDebugCard
import app.ui.lists.eventItem
import app.util.OffsetUtils
import app.viewmodel.coroutines.AppDetailItem
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity

/**
 * Every element must have the type that the kind's branch casts to, or the cast throws
 * ClassCastException when that row renders.
 */
class ListItemContent(
    private val items: List<Any>,
    private val kind: Int
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as AppDetailItem
                OffsetUtils.showAppDetail(item)
            }
            1 -> {
                val cat = items[index] as AppCategoryEntity
                // Palette picked by category id
                val colors = listOf(
                    Color(0xFF2196F3),
                    Color(0xFF4CAF50),
                    Color(0xFFFF9800),
                    Color(0xFF9C27B0),
                    Color(0xFFF44336),
                    Color(0xFF00BCD4),
                    Color(0xFFFFC107),
                    Color(0xFF795548),
                    Color(0xFF607D8B),
                    Color(0xFFE91E63)
                )
                // The id is reduced modulo the palette size, so ids 3 and 13 both get the fourth
                // color and the ten entries repeat every ten ids.
                val color = colors[cat.id % colors.size]
                // Icon chosen by keywords in the category name
                val icon = when {
                    // Branches are tested top to bottom with case-insensitive matches,
                    // so a name hitting several keyword groups gets the earliest icon.
                    cat.name.contains("娱乐", true) ||
                    cat.name.contains("游戏", true) ||
                    cat.name.contains("entertainment", true) ||
                    cat.name.equals("ent", true) -> kotlin.jvm.internal.l_2.a0()

                    // contains is a substring test, so "edu" also matches any longer name that
                    // holds those letters.
                    cat.name.contains("学习", true) ||
                    cat.name.contains("教育", true) ||
                    cat.name.contains("study", true) ||
                    cat.name.contains("edu", true) -> getStudyIcon()

                    // Because "fit" is tested as a substring, it already covers every name that
                    // "fitness" matches.
                    cat.name.contains("健身", true) ||
                    cat.name.contains("运动", true) ||
                    cat.name.contains("fitness", true) ||
                    cat.name.contains("fit", true) -> getFitnessIcon()

                    // This branch also fires for any category whose targetType is exactly
                    // LESS_THAN, whatever its name, unless an earlier keyword branch has already
                    // matched.
                    cat.name.contains("总使用", true) ||
                    cat.name.contains("total", true) ||
                    cat.name.contains("all", true) ||
                    cat.targetType == "LESS_THAN" -> UiHelpers.getBlockIcon()

                    else -> OffsetUtils.getDefaultIcon()
                }
                // Passes index plus one, so the row at index 0 gets 1.
                renderCategory(cat, color, icon, index + 1)
            }
            2 -> {
                val event = items[index] as RecentEvent
                eventItem(event)
            }
            3 -> {
                val text = items[index] as String
                // The emoji are checked in order, so a text holding both ✅ and ❌ gets the primary
                // color; a text with none of them falls back to onSurface.
                val backgroundColor = when {
                    text.contains("✅") -> MaterialTheme.colorScheme.primary
                    text.contains("❌") -> MaterialTheme.colorScheme.error
                    text.contains("⚠️") -> MaterialTheme.colorScheme.secondary
                    else -> MaterialTheme.colorScheme.onSurface
                }
                CardCompose.Card(
                    modifier = androidx.compose.foundation.layout.c_2.f(Modifier),
                    colors = ChipDefaults.cardColors(backgroundColor)
                ) {
                    TextCardComposable(text)
                }
            }
            4 -> {
                val data = items[index] as GoalDebugData
                val colors = listOf(
                    Color(0xFF2196F3),
                    Color(0xFF4CAF50),
                    Color(0xFFFF9800),
                    Color(0xFF9C27B0),
                    Color(0xFFF44336),
                    Color(0xFF00BCD4),
                    Color(0xFFFFC107),
                    Color(0xFF795548),
                    Color(0xFF607D8B),
                    Color(0xFFE91E63)
                )
                // Uses the same palette and modulo rule as the category rows, keyed by catId
                // instead of id.
                val color = colors[data.catId % colors.size]
                // Only the Chinese keywords are checked here, so an English name such as "study"
                // gets the default icon, and targetType plays no part.
                val icon = when {
                    data.categoryName.contains("娱乐", true) ||
                    data.categoryName.contains("游戏", true) -> kotlin.jvm.internal.l_2.a0()

                    data.categoryName.contains("学习", true) ||
                    data.categoryName.contains("教育", true) -> getStudyIcon()

                    data.categoryName.contains("健身", true) ||
                    data.categoryName.contains("运动", true) -> getFitnessIcon()

                    data.categoryName.contains("总使用", true) -> UiHelpers.getBlockIcon()

                    else -> OffsetUtils.getDefaultIcon()
                }
                kotlin.jvm.internal.l_2.y(data, color, icon, index + 1)
            }
            5 -> {
                val item = items[index] as RewardPunishmentUserEntity
                // Uses the same card wrapper as the text rows, but with explicit padding values
                // instead of custom colors.
                CardCompose.Card(
                    modifier = androidx.compose.foundation.layout.c_2.f(Modifier),
                    contentPadding = ChipDefaults.defaultPadding(2, 6, 62)
                ) { RewardPunishmentUserContent(item) }
            }
            6 -> {
                val data = items[index] as UsageDebugData
                val colors = listOf(
                    Color(0xFF2196F3),
                    Color(0xFF4CAF50),
                    Color(0xFFFF9800),
                    Color(0xFF9C27B0),
                    Color(0xFFF44336),
                    Color(0xFF00BCD4),
                    Color(0xFFFFC107),
                    Color(0xFF795548),
                    Color(0xFF607D8B),
                    Color(0xFFE91E63)
                )
                val color = colors[data.catId % colors.size]
                // The keyword groups match the category rows, except that no targetType check can
                // select the block icon.
                val icon = when {
                    data.categoryName.contains("娱乐", true) ||
                    data.categoryName.contains("游戏", true) ||
                    data.categoryName.contains("entertainment", true) ||
                    data.categoryName.equals("ent", true) -> kotlin.jvm.internal.l_2.a0()

                    data.categoryName.contains("学习", true) ||
                    data.categoryName.contains("教育", true) ||
                    data.categoryName.contains("study", true) ||
                    data.categoryName.contains("edu", true) -> getStudyIcon()

                    data.categoryName.contains("健身", true) ||
                    data.categoryName.contains("运动", true) ||
                    data.categoryName.contains("fitness", true) ||
                    data.categoryName.contains("fit", true) -> getFitnessIcon()

                    data.categoryName.contains("总使用", true) ||
                    data.categoryName.contains("total", true) ||
                    data.categoryName.contains("all", true) -> UiHelpers.getBlockIcon()

                    else -> OffsetUtils.getDefaultIcon()
                }
                // A second icon reflects the offline flag: offline rows get the directions-run
                // icon and all others the phone icon.
                val statusIcon = if (data.isOffline) getDirectionsRunIcon() else UiHelpers.getPhoneAndroidIcon()
                UsageDebugCard(data, color, icon, statusIcon, index + 1)
            }
            else -> {
                // Any kind outside 0 to 6 lands here, so elements of an unexpected kind are cast
                // to DailyUsageByDate.
                val item = items[index] as DailyUsageByDate
                showDailyUsage(item)
            }
        }
    }
}
