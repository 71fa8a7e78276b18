/*
 * Suspending loader that must be invoked from a coroutine. It reads usage data on the IO
 * dispatcher and publishes the result into two Compose states.
 */
package app.debug.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程加载使用数据，写入列表状态后结束加载状态
 */
class LoadUsageCoroutine(
    private val context: Context,
    private val listState: MutableState<List<com.oblatia.app.data.entity.AppUsage>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { loadUsageData(context) }
        // If loadUsageData throws, neither state is written and the loading flag keeps its old
        // value.
        listState.value = result
        loadingState.value = false
    }
}
