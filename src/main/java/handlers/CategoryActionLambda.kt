/*
 * Click handler that reselects its category on the home view model when needed, then marks the
 * view model as loading.
 */
package handlers

import androidx.compose.runtime.State
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel

/** 分类详情的返回：重新选中该分类并回到完整的分类内容 */
class CategoryActionLambda(
    private val category: AppCategoryEntity,
    private val viewModel: HomeViewModel,
    private val selectedState: State<AppCategoryEntity?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // The category is selected only when the id differs from the current selection, so the
        // category already shown is not selected again. The loading flag is set either way.
        if (selectedState.value?.id != category.id) viewModel.selectCategory(category)
        viewModel.isLoadingState.value = true
    }
}
