/*
 * Loads an installed app's icon from the package manager, scales it to 96 by 96 pixels and
 * publishes it through the shared appIcon state. Every path, including a thrown exception, ends
 * with isLoading set to false, so a caller watching that state always leaves loading.
 */
package app.ui.composables3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

class AppIconLoader(
    private val context: Context,
    private val packageName: String,
    private val appIcon: MutableState<ImageBitmap?>,
    private val isLoading: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        try {
            // Entries whose name starts with "timer_" get no icon
            if (packageName.startsWith("timer_")) {
                appIcon.value = null
                isLoading.value = false
            } else {
                val applicationIcon: Drawable = context.packageManager.getApplicationIcon(packageName)
                // toBitmap with 96, 96 yields a bitmap of exactly that pixel size, whatever the
                // drawable's own size.
                val bitmap: Bitmap = applicationIcon.toBitmap(96, 96)
                appIcon.value = bitmap.asImageBitmap()
                isLoading.value = false
            }
        } catch (exception: Exception) {
            appIcon.value = null
            isLoading.value = false
        }
        return
    }
}
