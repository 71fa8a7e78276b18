/*
 * Delegates a pointer-input effect to FlowUtils.collectWithin, handing it a DispatchLambda built
 * from the callback, the current scope and the categories.
 */
package app.ui.composables3

import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.dispatch.DispatchLambda
import app.ui3.FlowUtils
import com.oblatia.app.data.entity.AppCategoryEntity

internal class CategoryFlowEffect(
    private val onSelect: (AppCategoryEntity) -> Unit,
    private val categories: List<AppCategoryEntity>
) {

    /**
     * This is an extension on PointerInputScope, so it can only run inside a pointer-input block;
     * the fixed 20 goes unchanged to DispatchLambda.
     */
    suspend fun PointerInputScope.update() {
        FlowUtils.collectWithin(this, DispatchLambda(onSelect, this, categories, 20))
    }
}
