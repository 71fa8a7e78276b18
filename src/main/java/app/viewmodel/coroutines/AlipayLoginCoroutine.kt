/*
 * Runs an Alipay login attempt against the LoginViewModel's shared uiState. It first turns loading
 * on and clears any old error. It then always ends with loading off and an error message, chosen
 * by whether alipayAuthClient is set or taken from a caught exception.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 支付宝登录协程
 */
class AlipayLoginCoroutine(
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The old error is cleared here, so the message written below is the only one left once
        // this run finishes.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, errorMessage = null)
        try {
            // 检查是否配置了支付宝
            if (viewModel.alipayAuthClient != null) {
                Log.d("LoginViewModel", "Alipay配置可用")
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false,
                    errorMessage = "支付宝授权失败"
                )
            } else {
                Log.d("LoginViewModel", "Alipay配置不可用")
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false,
                    errorMessage = "支付宝登录不可用"
                )
            }
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false,
                errorMessage = "支付宝登录失败: ${e.message}"
            )
        }
    }
}
