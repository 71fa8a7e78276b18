/*
 * Single-argument callback that casts its untyped value according to variant and routes it to the
 * CategoriesViewModel, either selecting a category or excluding an app.
 */
package app.ui.composables


// Variant 0 receives a category entity, any other variant a package name
class CategoryChangeHandler(
    private val viewModel: com.oblatia.app.ui.viewmodel.CategoriesViewModel,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A null or differently typed value throws at this cast, so the view model is
                // never called with it.
                val category = value as com.oblatia.app.data.entity.AppCategoryEntity
                viewModel.selectCategory(category)
            }
            else -> {
                val packageName = value as String
                viewModel.excludeApp(packageName)
            }
        }
    }
}
