/*
 * Draws the home screen and its subscription header. HomeScreen takes or obtains a HomeViewModel
 * and runs HomeRefreshEffect and HomeSubscriptionLoader once per view model. It collects many
 * view-model flows into Compose states and hands them, with shared fixed-value states, to
 * HomeScreenContent inside a pull-to-refresh box. YesterdayDialogs reads three visibility flags
 * from the same view model and shows its dialogs independently, so more than one can be open at
 * once.
 */
package app.coroutine.result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.HomeRefreshCoroutine
import kotlinx.coroutines.launch
import androidx.compose.runtime.derivedStateOf
import app.ui.composables.HomeScreenContent
import app.ui.composables.TimerActionLambda
import com.oblatia.app.utils.OptimizedChartSizes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.backup.SubscriptionInfo
import app.compose.callComposable
import app.ui.composables.HomeRefreshEffect
import app.ui.composables.HomeSubscriptionLoader
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.HomeLayoutSpacing
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

object SectionHeader {
    /** 首页（起始路由 "home"）；导航图以显式 Composer 调用，mask 第 1、3 位为默认值 */
    @JvmStatic
    fun SectionHeaderScreen(viewModel: HomeViewModel?, onNavigateToPayment: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { HomeScreen(viewModel, onNavigateToPayment, modifier ?: Modifier) }

    /** 订阅状态头：会员、试用剩余天数或试用已结束 */
    @Composable
    fun SubscriptionHeader(subscriptionInfo: SubscriptionInfo, onBack: () -> Unit) {
        Row {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            // isPremium is checked before isInTrial, so a premium user still in trial sees the
            // member text. trialDaysRemaining fills the trial-days string, for example 3.
            Text(when {
                subscriptionInfo.isPremium -> stringResource(R.string.home_member)
                subscriptionInfo.isInTrial -> stringResource(R.string.home_trial_days, subscriptionInfo.trialDaysRemaining)
                else -> stringResource(R.string.home_trial_ended)
            })
        }
    }
}

/**
 * 首页：打开时触发数据更新；收集视图模型的状态交给 HomeScreenContent（试用横幅、分类头、今日概览、所选分类的内容），
 * 并显示昨日奖惩、昨日时间详情与某小时应用详情的对话框
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun HomeScreen(viewModel: HomeViewModel?, onNavigateToPayment: () -> Unit, modifier: Modifier) {
    // When no view model is passed, viewModel() returns the one the current ViewModelStoreOwner
    // already holds, or creates it.
    val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel()
    val subscription = remember { mutableStateOf<SubscriptionInfo?>(null) }
    // Keyed on vm, so this runs once per view-model instance rather than on each recomposition.
    // The subscription load starts only after the HomeRefreshEffect call returns, and subscription
    // stays null unless the loader writes it.
    LaunchedEffect(vm) {
        // 在主线程写界面状态（列表项数随订阅状态变化）
        withContext(Dispatchers.Main) {
            HomeRefreshEffect(vm)(this)
            HomeSubscriptionLoader(vm, subscription).load()
        }
    }
    // Starts as an empty list until the DAO's first emission, so the first frame shows no
    // categories; the same State is passed twice to HomeScreenContent.
    val categories = vm.appCategoryDao.observeAll().collectAsState(emptyList())
    val selected = vm.selectedCategoryState.collectAsState()
    val hourly = vm.hourlyDataState.collectAsState()
    // Turns each hourly entry into its hour as text and its total seconds as a Long; for example,
    // hour 9 with 3600 seconds gives ("9", 3600). derivedStateOf recomputes only when hourly.value
    // changes.
    val hourPairs = remember { derivedStateOf { hourly.value.map { "${it.hour}" to it.totalSeconds.toLong() } } }
    // The period chips' chart (日/周/月: the last 15 days, weeks or months), drawn as the day chart
    val line = vm.lineChartData.collectAsState()
    // Each period entry gives its label and its usage in minutes as a Long, so 25 minutes stays 25
    // rather than being converted to seconds.
    val linePairs = remember { derivedStateOf { line.value.map { it.period to it.usageMinutes.toLong() } } }
    // no, zero, blank and none are each one remembered state passed to several HomeScreenContent
    // parameters. A write through any of those parameters is seen by every parameter given the
    // same object.
    val no = remember { mutableStateOf(false) }
    val zero = remember { mutableStateOf(0) }
    val blank = remember { mutableStateOf("") }
    val none = remember { mutableStateOf(emptyList<Nothing>()) }
    // 下拉刷新：统一数据更新后重新加载所选分类
    PullToRefreshBox(vm.refreshingState.collectAsState().value, { vm.viewModelScope.launch { HomeRefreshCoroutine(vm)() } }) {
        // Arguments are positional, so their order must keep matching HomeScreenContent's
        // parameter list. The subscription state is cast to MutableState<Any?>, which the JVM
        // accepts because generic types are erased.
        HomeScreenContent(
            subscription as MutableState<Any?>, categories, selected, vm.isLoadingState.collectAsState(),
            vm.appStateFlow.collectAsState(), vm.alarmState.collectAsState(), vm.dailyGoalState.collectAsState(), no, no, no, no,
            vm.todayTotalDurationState.collectAsState(), vm.rewardTextState.collectAsState(), blank, zero, zero,
            categories, no, hourly, no, no, no, no, zero, zero, zero, no, no, no, zero, zero, zero, none, none, none,
            vm.selectedPeriodState.collectAsState(), hourPairs, linePairs, none,
            vm, HomeLayoutSpacing(16f, 12f), OptimizedChartSizes(160f), onNavigateToPayment, false, false
        )
    }
    YesterdayDialogs(vm)
}

@Composable
private fun YesterdayDialogs(vm: HomeViewModel) {
    // categoryListFlow is read as a Boolean that chooses reward or punishment. The body joins
    // goalRecordState and countState with full-width parentheses; for example, a record X with
    // count 3 shows X（3）.
    if (vm.dialogVisibleState.collectAsState().value) {
        val reward = vm.categoryListFlow.collectAsState().value
        val text = "${vm.goalRecordState.collectAsState().value}（${vm.countState.collectAsState().value}）"
        // Done first completes yesterday's reward or punishment with 100, then runs the same
        // TimerActionLambda with 8 that dismiss and Close use.
        AlertDialog(onDismissRequest = TimerActionLambda(vm, 8), confirmButton = {
            TextButton(onClick = { if (reward) vm.completeYesterdayReward(100) else vm.completeYesterdayPunishment(100); TimerActionLambda(vm, 8)() }) { Text(stringResource(R.string.common_done)) }
        }, dismissButton = { TextButton(onClick = TimerActionLambda(vm, 8)) { Text(stringResource(R.string.common_close)) } },
            title = { Text(stringResource(if (reward) R.string.yesterday_reward else R.string.yesterday_punishment)) }, text = { Text(text) })
    }
    // detail is collected even while the dialog is hidden. The info dialog needs both its flag and
    // a non-null detail, so a true flag with a null detail shows nothing.
    val detail = vm.yesterdayDetail.collectAsState().value
    if (vm.infoDialogVisibleState.collectAsState().value && detail != null) {
        AlertDialog(onDismissRequest = TimerActionLambda(vm, 16), confirmButton = { TextButton(onClick = TimerActionLambda(vm, 16)) { Text(stringResource(R.string.common_close)) } },
            title = { Text(stringResource(R.string.yesterday_time_details)) }, text = { Column {
                // Seconds become minutes by integer division, so 150 goal seconds show as 2 and 59
                // as 0; both usage values on the next line are divided the same way.
                Text(stringResource(R.string.yesterday_goal_line, DateLocalizer.localizeCategoryName(LocalContext.current, detail.categoryName), detail.goalSeconds / 60, stringResource(if (detail.goalMet) R.string.goal_met else R.string.goal_not_met)))
                Text(stringResource(R.string.yesterday_usage_line, detail.realUsageSeconds / 60, detail.virtualUsageSeconds / 60))
                Text(stringResource(R.string.yesterday_reward_line, detail.rewardContent, stringResource(if (detail.rewardCompleted) R.string.state_done else R.string.state_not_done)))
                Text(stringResource(R.string.yesterday_punishment_line, detail.punishmentContent, stringResource(if (detail.punishmentCompleted) R.string.state_done else R.string.state_not_done)))
            } })
    }
    if (vm.appDetailVisibleState.collectAsState().value) {
        // This dialog closes by writing false to appDetailVisibleState directly, not through
        // TimerActionLambda; an empty app list leaves an empty column.
        AlertDialog(onDismissRequest = { vm.appDetailVisibleState.value = false }, confirmButton = { TextButton(onClick = { vm.appDetailVisibleState.value = false }) { Text(stringResource(R.string.common_close)) } },
            title = { Text(vm.appDetailTitleState.collectAsState().value) },
            text = { Column { vm.appDetailListState.collectAsState().value.forEach { Text(stringResource(R.string.app_minutes_line, it.appName, it.totalUsageSeconds / 60)) } } })
    }
}
