/*
 * Composable content that draws the category picker in one of two layouts chosen by mode:
 * CategoryTabs for mode 0, otherwise SectionHeader.CategoryItemRow.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import app.coroutine.result.SectionHeader
import com.oblatia.app.data.entity.AppCategoryEntity

internal class CategoryItemLambda(
    private val categories: List<AppCategoryEntity>,
    private val category: AppCategoryEntity,
    private val onSelect: (AppCategoryEntity) -> Unit,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        // Any value other than 0, such as 1 or -1, falls through to the row layout, with the same
        // three arguments.
        when (mode) {
            0 -> CategoryTabs(categories, category, onSelect)
            else -> SectionHeader.CategoryItemRow(categories, category, onSelect)
        }
    }
}
