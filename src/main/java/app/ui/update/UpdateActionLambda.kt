/*
 * Reads updateInfo from the stored UiState in both branches, so a state other than UpdateAvailable
 * makes the cast throw ClassCastException before any action happens.
 */
package app.ui.update

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.UiState
import app.viewmodel.coroutines.UpdateAvailable
import com.oblatia.app.ui.viewmodel.UpdateViewModel
import kotlinx.coroutines.launch

/**
 * Actions of the update dialog: [kind] 0 starts the update job in the
 * view model scope, any other kind opens the download link in a browser.
 */
class UpdateActionLambda(
    private val viewModel: UpdateViewModel,
    private val updateAction: UiState,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val updateInfo = (updateAction as UpdateAvailable).updateInfo
                // launch returns at once, and the download runs asynchronously; it is cancelled
                // together with viewModelScope when the view model is cleared.
                viewModel.viewModelScope
                    .launch { viewModel.downloadUpdate(updateInfo) }
            }
            else -> {
                val updateInfo = (updateAction as UpdateAvailable).updateInfo
                try {
                    // Uri.parse does not check the URL; a URL that no app can open fails at
                    // startActivity instead.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadUrl))
                    // This flag is needed when the context is not an Activity, which the context
                    // of a view model usually is not.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    viewModel.context.startActivity(intent)
                    Log.d("UpdateViewModel", "\ud83c\udf10 \u5df2\u6253\u5f00\u6d4f\u89c8\u5668\u4e0b\u8f7d")
                } catch (e: Exception) {
                    // Exceptions from building or starting the intent are logged and swallowed,
                    // but the cast above sits outside the try.
                    Log.e("UpdateViewModel", "\u274c \u6253\u5f00\u6d4f\u89c8\u5668\u5931\u8d25", e)
                }
            }
        }
    }
}
