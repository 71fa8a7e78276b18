package app.ui2

/** The remembered click callback of a category chip (kind 1) or tab (kind 2): runs [onClick]. */
class ClickCallbackWrapper(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
