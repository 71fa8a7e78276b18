/*
 * Fetches subscription info from the view model inside a suspend call and writes it into a Compose
 * state that the caller owns.
 */
package app.ui.composables

import android.util.Log
import androidx.compose.runtime.MutableState
import app.backup.SubscriptionInfo
import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * 加载订阅信息并写入状态。
 */
class HomeSubscriptionLoader(
    private val viewModel: HomeViewModel,
    private val state: MutableState<SubscriptionInfo?>
) {

    /**
     * 执行订阅信息加载。
     */
    suspend fun load() {
        try {
            state.value = viewModel.fetchSubscriptionInfo()
        } catch (e: Exception) {
            // On failure the state keeps its previous value.
            Log.e("HomeScreen", "加载订阅信息失败", e)
        }
    }
}
