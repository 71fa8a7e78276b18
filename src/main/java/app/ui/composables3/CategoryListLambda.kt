/*
 * Composable content that renders a summary section for the given categories, search query,
 * selected category and modifier, picking the punishment or reward variant by mode.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.oblatia.app.data.entity.AppCategoryEntity

internal class CategoryListLambda(
    private val categories: List<AppCategoryEntity>,
    private val query: String,
    private val selected: AppCategoryEntity,
    private val state: Modifier,
    private val columns: Int,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        // Modes 0 and 1 share the punishment section; every other value, for example 2 or -1, gets
        // the reward section.
        when (mode) {
            0, 1 -> punishmentSummarySection(categories, query, selected, state)
            else -> rewardSummarySection(categories, query, selected, state)
        }
    }
}
