package app.ui.composables

import kotlinx.coroutines.CoroutineScope

class AppIconLoadSuspendAction(
    private val context: android.content.Context,
    private val packageName: String,
    private val iconState: androidx.compose.runtime.MutableState<w0.a_2?>
) : suspend CoroutineScope.() -> Unit {
    /**
     * Any exception resets the state to null, not only a missing package, so an earlier icon is
     * never kept.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val drawable = context.packageManager.getApplicationIcon(packageName)
            // A fixed 96 by 96 size is used whatever the drawable's own bounds are.
            val bitmap = app.ui.chart.drawableToBitmap(drawable, 96, 96)
            iconState.value = w0.a_2(r0.g_2(bitmap))
        } catch (e: Exception) {
            // No icon when the package can't be resolved
            iconState.value = null
        }
    }
}
