/*
 * Fetches an installed package's icon from the package manager, draws it into a 96 by 96 bitmap
 * and publishes it as a painter through the shared mutable state.
 */
package app.debug.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.chart.drawableToBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.CoroutineScope

/** Loads the launcher icon of a package into a painter state, or null if it can't be loaded. */
internal class AppIconLoader(
    private val context: Context,
    private val appIcon: String,
    private val loadAppIcon: MutableState<Painter?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val drawable = context.packageManager.getApplicationIcon(appIcon)
            val density = 96
            val bitmap = drawableToBitmap(drawable, density, density)
            loadAppIcon.value = BitmapPainter(bitmap.asImageBitmap())
        } catch (e: Exception) {
            // Any failure, such as an unknown package name, sets the state to null, so a
            // previously loaded icon is not left in place.
            loadAppIcon.value = null
        }
    }
}
