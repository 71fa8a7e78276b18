package app.ui.composables

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import viewmodel.AppPackageJob

// Variant 0 receives a category entity, any other variant a package name
class CategoryChangeHandler(
    private val viewModel: com.oblatia.app.ui.viewmodel.CategoriesViewModel,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A value of the wrong type for the variant throws ClassCastException at the cast.
        when (variant) {
            0 -> {
                val category = value as com.oblatia.app.data.entity.AppCategoryEntity
                viewModel.categorySelection.select(category)
                viewModel.loadAppList()
            }
            else -> {
                val packageName = value as String
                // Launched in viewModelScope, so the handler returns before the job finishes.
                viewModel.viewModelScope.launch(block = AppPackageJob(packageName, viewModel))
            }
        }
    }
}
