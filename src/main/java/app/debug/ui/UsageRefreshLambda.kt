/*
 * Suspend block that reloads usage data when launched in a coroutine.
 */
package app.debug.ui

import com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel
import kotlinx.coroutines.CoroutineScope

/**

 * 使用情况加载Lambda，在协程作用域中调用视图模型的加载方法。

 *

 * @property model 调试使用情况视图模型，用于执行实际的数据加载操作

 */
class UsageRefreshLambda(
    private val model: DebugUsageViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; only loadUsage is called.
        model.loadUsage()
    }
}
