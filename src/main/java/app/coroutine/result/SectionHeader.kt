package app.coroutine.result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.SubscriptionInfo
import app.compose.callComposable
import app.ui.composables.HomeHeaderSection
import app.ui.composables.HomeOverviewSection
import app.ui.composables.HomeRefreshEffect
import app.ui.composables.HomeSubscriptionLoader
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.HomeLayoutSpacing
import screens.TrialStatusSection

object SectionHeader {
    /** 首页（起始路由 "home"）；导航图以显式 Composer 调用，mask 第 1、3 位为默认值 */
    @JvmStatic
    fun SectionHeaderScreen(viewModel: HomeViewModel?, onNavigateToPayment: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { HomeScreen(viewModel, onNavigateToPayment, modifier ?: Modifier) }

    /** 订阅状态头：会员、试用剩余天数或试用已结束 */
    @Composable
    fun SubscriptionHeader(subscriptionInfo: SubscriptionInfo, onBack: () -> Unit) {
        Row {
            TextButton(onClick = onBack) { Text("返回") }
            Text(when {
                subscriptionInfo.isPremium -> "会员"
                subscriptionInfo.isInTrial -> "试用中，剩余${subscriptionInfo.trialDaysRemaining}天"
                else -> "试用已结束"
            })
        }
    }
}

/** 首页：打开时触发数据更新；试用横幅（既不在试用也不是会员时）、分类头、今日概览 */
@Composable
private fun HomeScreen(viewModel: HomeViewModel?, onNavigateToPayment: () -> Unit, modifier: Modifier) {
    val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel()
    val subscription = remember { mutableStateOf<SubscriptionInfo?>(null) }
    LaunchedEffect(vm) {
        // 在主线程写界面状态（列表项数随订阅状态变化）
        withContext(Dispatchers.Main) {
            HomeRefreshEffect(vm)(this)
            HomeSubscriptionLoader(vm, subscription).load()
        }
    }
    val categories = vm.appCategoryDao.observeAll().collectAsState(emptyList())
    val selected = vm.selectedCategoryState.collectAsState()
    val landscape = remember { mutableStateOf(false) }
    val spacing = HomeLayoutSpacing(16f, 12f)
    LazyColumn(modifier.fillMaxSize().padding(horizontal = spacing.horizontalPadding.dp)) {
        subscription.value?.let { info ->
            if (!info.isInTrial && !info.isPremium) item { TrialStatusSection(subscriptionInfo = info, onDismiss = onNavigateToPayment) }
        }
        item { HomeHeaderSection(spacing, categories, selected, vm) }
        item { HomeOverviewSection(spacing, landscape, vm) }
    }
}
