/*
 * Maps an integer type to one of three actions on DebugSessionsViewModel, so a single callable
 * class serves several buttons.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import app.debug.consistency.SessionsRefreshLambda
import com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel
import kotlinx.coroutines.launch

/**

 * 会话操作Lambda，根据类型执行不同操作。

 *

 * @property type 操作类型，0表示重新加载会话，1表示切换过滤开关后重新加载会话，其他值表示在视图模型的协程作用域中启动协程

 * @property model 调试会话视图模型，用于执行实际的业务逻辑操作

 */
class SessionsActionLambda(
    private val type: Int,
    private val model: DebugSessionsViewModel,
) : () -> Unit {

    override fun invoke() {
        // type 0 reloads, 1 toggles the filter then reloads, and any other value launches
        // SessionsRefreshLambda in viewModelScope.
        when (type) {
            0 -> model.loadSessions()
            1 -> {
                val filterEnabled = model.filterEnabled
                // The flag is flipped before reloading, so the reload sees the new filter value.
                filterEnabled.value = !filterEnabled.value
                model.loadSessions()
            }
            else -> model.viewModelScope.launch(block = SessionsRefreshLambda(model))
        }
    }
}
