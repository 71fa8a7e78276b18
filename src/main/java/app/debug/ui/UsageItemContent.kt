/*
 * Renders one row of a lazy list, choosing both the row composable and the entity type it expects
 * from `kind`. The lazy list invokes an instance with the item scope, the index, the composer and
 * a change mask. invoke sends kinds 0 to 5 to renderEntry and every other kind to
 * renderTimerSessionItem. Both paths cast items[index], look up the row's category in the
 * categories state by catId, and pick a color from a ten-entry list by catId modulo its size. They
 * then choose an icon by matching text keys and pass the one-based index as the rank.
 */
package app.debug.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.text.OffsetUtils
import app.coroutine.result.AppUiHelpers
import app.coroutine.result.SectionHeader
import app.ui.chart.TimerIcons
import app.ui.chart.UiHelpers
import app.ui.composables3.CardRow
import app.ui.composables3.CategoryScreens
import app.ui.lists.RewardPunishmentRows
import app.ui.misc.EntertainmentIcon
import app.ui.screens.AppUiUtils
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l_2

/**
 * Holds the data for the whole list. Every element of items must be of the entity type that kind
 * selects, because each branch casts without checking.
 */
class UsageItemContent(
    val items: List<Any?>,
    val categories: State<List<AppCategoryEntity>>,
    val kind: Int,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The six branches repeat the same steps and differ only in the cast type, the row composable
     * and the icon chooser. Kinds 0 to 2 use nameIcon, and kinds 3 to 5 use summaryIcon.
     */
    private fun renderEntry(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
    ) {
        // Rows are ranked from 1, so the item at index 0 shows rank 1.
        val rank = index + 1
        when (kind) {
            0 -> {
                val item = items[index] as RewardPunishmentMonthUserEntity
                // Searches the current category list linearly. Reading categories.value during
                // composition ties this row to that state, so a changed list recomposes it. An id
                // with no match falls back to the fixed name literal, which then also drives the
                // icon choice.
                val categoryName = categories.value.find { it.id == item.catId }?.name ?: "未知分类"
                val color = paletteColors()
                // Picks the color by catId modulo the list size. With ten colors, catId 13 gets
                // index 3 and catId 10 wraps to index 0.
                val colorLong = color[item.catId % color.size]
                AppUiUtils.RewardPunishmentMonthItem(item, categoryName, colorLong, nameIcon(categoryName), rank, composer, 0)
            }
            1 -> {
                val item = items[index] as RewardPunishmentUserEntity
                val categoryName = categories.value.find { it.id == item.catId }?.name ?: "未知分类"
                val color = paletteColors()
                val colorLong = color[item.catId % color.size]
                RewardPunishmentRows.RewardPunishmentItem(item, categoryName, colorLong, nameIcon(categoryName), rank, composer, 0)
            }
            2 -> {
                val item = items[index] as RewardPunishmentWeekUserEntity
                val categoryName = categories.value.find { it.id == item.catId }?.name ?: "未知分类"
                val color = paletteColors()
                val colorLong = color[item.catId % color.size]
                UiHelpers.RewardPunishmentWeekItem(item, categoryName, colorLong, nameIcon(categoryName), rank, composer, 0)
            }
            3 -> {
                val item = items[index] as SummaryUsageMonthUserEntity
                val categoryName = categories.value.find { it.id == item.catId }?.name ?: "未知分类"
                val color = paletteColors()
                val colorLong = color[item.catId % color.size]
                CardRow.SummaryUsageMonthItem(item, categoryName, colorLong, summaryIcon(categoryName), rank, composer, 0)
            }
            4 -> {
                val item = items[index] as SummaryUsageUserEntity
                val categoryName = categories.value.find { it.id == item.catId }?.name ?: "未知分类"
                val color = paletteColors()
                val colorLong = color[item.catId % color.size]
                l_2.A(item, categoryName, colorLong, summaryIcon(categoryName), rank, composer, 0)
            }
            5 -> {
                val item = items[index] as SummaryUsageWeekUserEntity
                val categoryName = categories.value.find { it.id == item.catId }?.name ?: "未知分类"
                val color = paletteColors()
                val colorLong = color[item.catId % color.size]
                SectionHeader.SummaryUsageWeekItem(item, categoryName, colorLong, summaryIcon(categoryName), rank, composer, 0)
            }
        }
    }

    private fun renderTimerSessionItem(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
    ) {
        // Kinds other than 0 to 5 land here, so for those kinds items must hold
        // TimerSessionUserEntity values.
        val item = items[index] as TimerSessionUserEntity
        // Unlike renderEntry, this passes on the category entity itself, left null when no id
        // matches, instead of a fallback name.
        val category = categories.value.find { it.id == item.catId }
        // This palette is a separate ten-entry list that differs from paletteColors in both order
        // and content, so one catId can get a different color here than in the other rows.
        val color =
            listOf(
                Color(4283215696),
                Color(4280391411),
                Color(4294940672),
                Color(4288423856),
                Color(4278238420),
                Color(4294198070),
                Color(4286141768),
                Color(4284513675),
                Color(4293467747),
                Color(4287349578),
            )
        // Uses the same modulo wrap as renderEntry, applied to this list.
        val colorLong = color[item.catId % color.size]
        // Matches on programName, not the category name. Each key is tested case-insensitively as
        // a substring and the first matching branch wins, so a name containing both a running key
        // and a study key gets the running icon.
        val icon =
            when {
                item.programName.contains("跑步", ignoreCase = true) || item.programName.contains("running", ignoreCase = true) ->
                    CategoryScreens.runningIcon()
                item.programName.contains("健身", ignoreCase = true) || item.programName.contains("gym", ignoreCase = true) ||
                    item.programName.contains("workout", ignoreCase = true) ->
                    AppDatabase.fitnessIcon()
                item.programName.contains("阅读", ignoreCase = true) || item.programName.contains("reading", ignoreCase = true) ||
                    item.programName.contains("学习", ignoreCase = true) || item.programName.contains("study", ignoreCase = true) ->
                    // Built once, then reused from the shared cache
                    AppDatabase.cachedMenuBookIcon ?: menuBookIcon().also {
                        AppDatabase.cachedMenuBookIcon = it
                    }
                else ->
                    TimerIcons.timerIcon()
            }
        // Rank is index + 1 here as well, matching renderEntry.
        AppUiHelpers.TimerSessionItem(item, category, colorLong, icon, index + 1, composer, 0)
    }

    /**
     * Kinds 0 to 5 all route to renderEntry, which branches on kind a second time. Any other
     * value, including a negative one, goes to the timer-session row.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ): Unit {
        when (kind) {
            0 -> renderEntry(lazyItemScope, index, composer)
            1 -> renderEntry(lazyItemScope, index, composer)
            2 -> renderEntry(lazyItemScope, index, composer)
            3 -> renderEntry(lazyItemScope, index, composer)
            4 -> renderEntry(lazyItemScope, index, composer)
            5 -> renderEntry(lazyItemScope, index, composer)
            else -> renderTimerSessionItem(lazyItemScope, index, composer)
        }
        return Unit
    }

    /**
     * Builds a new list on each call, so every row rendered by renderEntry creates one. Because it
     * has ten entries, colors repeat every ten catId values.
     */
    private fun paletteColors(): List<Color> =
        listOf(
            Color(4280391411),
            Color(4283215696),
            Color(4294940672),
            Color(4288423856),
            Color(4294198070),
            Color(4278238420),
            Color(4294961979),
            Color(4286141768),
            Color(4284513675),
            Color(4293467747),
        )

    /**
     * Checks are case-insensitive; "ent" must be the whole name, while other keys are substrings, so
     * short keys such as "fit" and "all" also match longer names. The first matching group decides
     * the icon.
     */
    private fun summaryIcon(categoryName: String): ImageVector =
        when {
            categoryName.contains("娱乐", ignoreCase = true) ||
                categoryName.contains("游戏", ignoreCase = true) ||
                categoryName.contains("entertainment", ignoreCase = true) ||
                categoryName.equals("ent", ignoreCase = true) -> l_2.a0()
            // Study is checked after entertainment but before fitness and total, so a name
            // containing both "study" and "total" gets the study icon.
            categoryName.contains("学习", ignoreCase = true) ||
                categoryName.contains("教育", ignoreCase = true) ||
                categoryName.contains("study", ignoreCase = true) ||
                categoryName.contains("edu", ignoreCase = true) -> EntertainmentIcon.studyIcon()
            categoryName.contains("健身", ignoreCase = true) ||
                categoryName.contains("运动", ignoreCase = true) ||
                categoryName.contains("fitness", ignoreCase = true) ||
                categoryName.contains("fit", ignoreCase = true) -> AppDatabase.fitnessIcon()
            // Reached only when no entertainment, study or fitness key matched.
            categoryName.contains("总使用", ignoreCase = true) ||
                categoryName.contains("total", ignoreCase = true) ||
                categoryName.contains("all", ignoreCase = true) -> UiHelpers.getBlockIcon()
            else -> OffsetUtils.defaultCategoryIcon()
        }

    /**
     * Follows the same group order as summaryIcon but tests only the non-English keys. A category
     * named "Fitness" therefore gets the default icon in kinds 0 to 2 and the fitness icon in
     * kinds 3 to 5.
     */
    private fun nameIcon(name: String): ImageVector {
        return if (name.contains("娱乐", ignoreCase = true) || name.contains("游戏", ignoreCase = true)) {
            l_2.a0()
        } else if (name.contains("学习", ignoreCase = true) || name.contains("教育", ignoreCase = true)) {
            EntertainmentIcon.studyIcon()
        } else if (name.contains("健身", ignoreCase = true) || name.contains("运动", ignoreCase = true)) {
            AppDatabase.fitnessIcon()
        } else if (name.contains("总使用", ignoreCase = true)) {
            UiHelpers.getBlockIcon()
        } else {
            OffsetUtils.defaultCategoryIcon()
        }
    }

    /**
     * Built only when a timer row needs the book icon and the shared cache is empty. The 24 by 24
     * viewport equals the 24 dp size, so path coordinates map one to one onto dp, and autoMirror
     * flips the icon in right-to-left layouts.
     */
    private fun menuBookIcon(): ImageVector =
        ImageVector.Builder(
            name = "AutoMirrored.Filled.MenuBook",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = true,
        ).apply {
            // The first path holds two closed subpaths: the outer outline of the open book, then a
            // second shape over the right page spanning x from 12 to 21 and y from about 6.5 to
            // 19.5.
            addPath(
                pathData =
                    PathBuilder()
                        .moveTo(21.0f, 5.0f)
                        .curveToRelative(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f)
                        .curveToRelative(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f)
                        .curveToRelative(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f)
                        .reflectiveCurveTo(2.45f, 4.9f, 1.0f, 6.0f)
                        .verticalLineToRelative(14.65f)
                        .curveToRelative(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f)
                        .curveToRelative(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f)
                        .curveTo(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f)
                        .curveToRelative(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f)
                        .curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
                        .curveToRelative(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f)
                        .curveToRelative(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f)
                        .curveToRelative(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f)
                        .verticalLineTo(6.0f)
                        .curveTo(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f)
                        .close()
                        .moveTo(21.0f, 18.5f)
                        .curveToRelative(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f)
                        .curveToRelative(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f)
                        .verticalLineTo(8.0f)
                        .curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
                        .curveToRelative(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f)
                        .verticalLineTo(18.5f)
                        .close()
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            // The next three paths are short filled bands across the right page between x 13 and
            // 20, stacked downward. This one is the upper band, near y 9 to 11.5.
            addPath(
                pathData =
                    PathBuilder()
                        .moveTo(17.5f, 10.5f)
                        .curveToRelative(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f)
                        .verticalLineTo(9.24f)
                        .curveTo(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f)
                        .curveToRelative(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f)
                        .verticalLineToRelative(1.66f)
                        .curveTo(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f)
                        .close()
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            // Middle band, roughly y 11.7 to 14.2, with the same left and right edges as the band
            // above.
            addPath(
                pathData =
                    PathBuilder()
                        .moveTo(13.0f, 12.49f)
                        .verticalLineToRelative(1.66f)
                        .curveToRelative(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f)
                        .curveToRelative(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f)
                        .verticalLineTo(11.9f)
                        .curveToRelative(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f)
                        .curveTo(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f)
                        .close()
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            // Lowest band, roughly y 14.3 to 16.8. Its right edge is drawn with a relative line of
            // -1.52 rather than an absolute one, ending at the same x of 20.
            addPath(
                pathData =
                    PathBuilder()
                        .moveTo(17.5f, 14.33f)
                        .curveToRelative(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f)
                        .verticalLineToRelative(1.66f)
                        .curveToRelative(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f)
                        .curveToRelative(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f)
                        .verticalLineToRelative(-1.52f)
                        .curveTo(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f)
                        .close()
                        .nodes,
                fill = SolidColor(Color.Black),
            )
        }.build()
}
