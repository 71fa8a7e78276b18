/*
 * Plain callback that refreshes a CategoriesViewModel when invoked.
 */
package app.ui.composables

class CategoriesRefreshAction(
    private val viewModel: com.oblatia.app.ui.viewmodel.CategoriesViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Each of the four branches of the nested when calls viewModel.refresh(), so every variant
        // value, negatives included, gives the same single call.
        when (variant) {
            0 -> when (variant) {
                0 -> viewModel.refresh()
                else -> viewModel.refresh()
            }
            else -> when (variant) {
                0 -> viewModel.refresh()
                else -> viewModel.refresh()
            }
        }
    }
}
