/*
 * Logs that the page load asked for a refresh, then starts HomeRefreshCoroutine in the view
 * model's own scope.
 */
package app.ui.composables

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.viewmodel.HomeViewModel
import app.viewmodel.coroutines.HomeRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeRefreshEffect(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(
            /* tag = */ "HomeScreen",
            /* msg = */ "🔄 页面加载触发数据更新"
        )
        // The launch returns at once, and the refresh is tied to the view model's life rather than
        // the caller's.
        viewModel.viewModelScope.launch { HomeRefreshCoroutine(viewModel = viewModel)() }
    }
}
