/*
 * Loads an installed package's icon through PackageManager, draws it into a bitmap of fixed size
 * and publishes it as a BitmapPainter in the supplied MutableState. Any exception clears that
 * state to null instead.
 */
package app.ui.composables

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

class AppIconLoadSuspendAction(
    private val context: android.content.Context,
    private val packageName: String,
    private val iconState: androidx.compose.runtime.MutableState<BitmapPainter?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val drawable = context.packageManager.getApplicationIcon(packageName)
            // toBitmap(96, 96) draws at 96 by 96 pixels whatever the drawable's intrinsic size is.
            val bitmap = drawable.toBitmap(96, 96)
            iconState.value = BitmapPainter(bitmap.asImageBitmap())
        } catch (e: Exception) {
            // No icon when the package can't be resolved
            iconState.value = null
        }
    }
}
