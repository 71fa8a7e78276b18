/*
 * Wraps one category and a selection callback as a no-argument function; invoking it passes that
 * category to onSelect whatever the mode.
 */
package app.ui.composables3

import com.oblatia.app.data.entity.AppCategoryEntity

internal class CategoryClickLambda(
    private val onSelect: (AppCategoryEntity) -> Unit,
    private val category: AppCategoryEntity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> onSelect(category)
            else -> onSelect(category)
        }
    }
}
