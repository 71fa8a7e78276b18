package app.ui.screens

import android.app.Activity
import android.app.ActivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.composables.PaymentComposables
import app.ui.composables.VisibilityEffect
import app.viewmodel.coroutines.GoalUiState
import app.viewmodel.coroutines.copy
import com.oblatia.app.manager.AlipayPaymentManager
import com.oblatia.app.ui.viewmodel.PaymentViewModel
import kotlinx.coroutines.flow.flow
import payment.ErrorResult
import payment.Idle
import payment.Loading
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.oblatia.app.service.UsageStatsCollectorService
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import com.oblatia.app.utils.findActivity

object OffTimeComposeUtils {
    /** 整数字号（sp） */
    fun packIntAsUnit(value: Int): TextUnit = value.sp

    /** 权限已授予提示的盾牌图标 */
    fun getSecurityIcon(): ImageVector = Icons.Filled.Security

    fun readBoolean(state: State<Boolean>): Boolean = state.value

    /** 使用统计收集服务是否正在运行 */
    @Suppress("DEPRECATION")
    fun isUsageStatsServiceRunning(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == UsageStatsCollectorService::class.java.name }

    /** 付款页：付款方式卡片、付款按钮；付款成功后回到登录后的页面 */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PaymentScreen(onBack: () -> Unit, onLoginSuccess: () -> Unit, viewModel: PaymentViewModel = viewModel()) {
        val state = viewModel.uiState.collectAsState()
        val context = LocalContext.current
        LaunchedEffect(state.value.isPaymentSuccess) { VisibilityEffect(onLoginSuccess, state).invoke(this) }
        Scaffold(topBar = {
            TopAppBar(title = { Text(stringResource(R.string.settings_upgrade)) }, navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            })
        }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                for (method in GoalUiState.entries) {
                    Card(Modifier.fillMaxWidth().clickable {
                        viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = null, selectedPaymentMethod = method)
                    }) { PaymentComposables(method, method == state.value.selectedPaymentMethod, 0).invoke(null) }
                }
                state.value.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // 界面拿到的是语言包装过的上下文：经包装链找到 Activity
                Button(onClick = { context.findActivity()?.let { pay(viewModel, it, context) } }, Modifier.fillMaxWidth(), enabled = !state.value.isLoading) {
                    PaymentComposables(state.value.isLoading, state.value.selectedPaymentMethod).invoke(null)
                }
            }
        }
    }

    /**
     * 按所选付款方式付款。支付宝：调起支付，只有服务器确认付费才算成功，否则按取消处理。
     * Google Play：应用里没有它的结算流程，只向服务器查询 Google Play 的配置，显示其失败原因。
     */
    fun pay(viewModel: PaymentViewModel, activity: Activity, localized: Context = activity) = viewModel.collectPurchase(flow {
        emit(Loading.INSTANCE)
        if (viewModel.uiState.value.selectedPaymentMethod == GoalUiState.GOOGLE_PLAY) {
            val config = viewModel.userRepository.getGooglePlayConfig()
            val reason = config.getOrNull()?.errorMessage ?: config.exceptionOrNull()?.message
            emit(ErrorResult(reason ?: localized.getString(R.string.payment_google_play_unavailable), null))
            return@flow
        }
        val result = viewModel.alipayPaymentManager.pay(activity, AlipayPaymentManager.PRODUCTS[0].productId)
        emit(if (result.resultStatus == "9000") viewModel.alipayPaymentManager.queryPaymentStatus(result.result) else Idle.INSTANCE)
    })
}
