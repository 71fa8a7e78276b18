/*
 * Writes one app's new category through the view model's repository DAO, and logs any exception
 * instead of passing it to the caller.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.CategoriesViewModel

class CategoryUpdateCoroutine(
    private val viewModel: CategoriesViewModel,
    private val packageName: String,
    private val categoryId: Int
) {

    suspend operator fun invoke() {
        try {
            viewModel.appRepository.appDao.updateAppCategory(packageName, categoryId)
        } catch (e: Exception) {
            android.util.Log.e("CategoriesViewModel", "更新应用分类失败: ${e.message}")
        }
    }
}
