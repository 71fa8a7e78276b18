/*
 * Does the same work as the large loader but draws the icon at 96x96. It writes the result into
 * the shared icon state, or null when the lookup or drawing throws. Callers pass it where a
 * suspend (CoroutineScope) block is expected.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

class AppIconLoaderSmall(
    val context: Context,
    val packageName: String,
    val iconState: MutableState<Painter?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val packageManager = context.packageManager
            val appInfo = packageManager.getApplicationIcon(packageName)
            // Fixed 96x96 size, so the icon keeps no detail beyond that.
            val bitmap = appInfo.toBitmap(
                width = 96,
                height = 96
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
