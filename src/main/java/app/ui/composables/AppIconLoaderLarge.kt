/*
 * Gets an installed app's icon from the package manager, draws it onto a fixed 128x128 bitmap and
 * stores it as a Painter in the given Compose state. Any exception leaves the state null, so the
 * UI can show a placeholder.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

class AppIconLoaderLarge(
    val context: Context,
    val packageName: String,
    val iconState: MutableState<Painter?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val packageManager = context.packageManager
            // Throws NameNotFoundException when the package is not installed; the catch below
            // turns that into a null icon.
            val appInfo = packageManager.getApplicationIcon(packageName)
            // The drawable is scaled to exactly 128x128, whatever its own size.
            val bitmap = appInfo.toBitmap(
                width = 128,
                height = 128
            )
            iconState.value = BitmapPainter(
                image = bitmap.asImageBitmap()
            )
        } catch (e: Exception) {
            // 如果图标加载失败，保持为null
            iconState.value = null
        }
    }
}
