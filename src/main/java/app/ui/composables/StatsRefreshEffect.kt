/*
 * Logs a debug message, then launches StatsRefreshLambda's refresh in the view model's own scope,
 * so the work outlives the caller and this function returns without waiting for it.
 */
package app.ui.composables

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.StatsRefreshLambda
import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlinx.coroutines.launch

suspend fun StatsRefreshEffect(
    statsViewModel: StatsViewModel
) {

    Log.d(
        "StatsScreen",
        "🔄 页面加载触发数据更新"
    )

    statsViewModel.viewModelScope.launch(
        block = { StatsRefreshLambda(
            statsViewModel
        ).refresh() }
    )
}
