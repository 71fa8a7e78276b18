/*
 * Builds the onboarding pages and the home screen's category block. Every onboarding page goes
 * through page, which stacks a bold title and a muted description 16 dp apart above the page's own
 * content. Permission pages go through permissionPage, which uses granted to choose between a
 * confirmation card and the instructions with a request button. homeCategoryContent is called with
 * an explicit Composer and draws only a few of the values it receives.
 */
package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.callComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.composables.OnboardingStep
import app.ui.composables.PermissionStepContent
import app.ui.composables.ProgressCardContent
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

/** 首次设置（OnboardingScreen）的各个页面 */
object ScreenSections {
    /**
     * When this is called during composition the read is tracked, so the caller recomposes when
     * the step changes.
     */
    fun currentStep(state: State<OnboardingStep>): OnboardingStep = state.value

    /**
     * title and description are string resource ids, resolved with stringResource.
     */
    @Composable
    private fun page(title: Int, description: Int, content: @Composable () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(title), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(stringResource(description), style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The content runs inside the Column, so it shares the 16 dp spacing with the title
            // and description.
            content()
        }
    }

    /** 权限页：已授权时显示提示卡片，否则显示说明与“去授权”按钮 */
    @Composable
    private fun permissionPage(title: Int, description: Int, granted: Boolean, lines: List<String>, onRequest: () -> Unit) = page(title, description) {
        // Once access is granted the request button is gone, so this page no longer reopens the
        // settings screen.
        if (granted) {
            Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
                Text(stringResource(R.string.onboarding_permission_granted), Modifier.padding(20.dp), fontWeight = FontWeight.Medium)
            }
        } else {
            // Pages that pass an empty list get no instruction card; only the usage-access page
            // supplies steps. The step content is invoked on the Card's ColumnScope.
            if (lines.isNotEmpty()) Card(Modifier.fillMaxWidth()) { PermissionStepContent(lines, 1).invoke(this) }
            Button(onClick = onRequest, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_request_permission)) }
        }
    }

    @Composable
    fun welcomePage(onStart: () -> Unit) = page(R.string.onboarding_welcome_title, R.string.onboarding_first_setup) {
        // Lists the five permissions in the same order as the page functions below are declared.
        Card(Modifier.fillMaxWidth()) { PermissionStepContent(listOf(stringResource(R.string.permission_notification), stringResource(R.string.permission_usage_stats), stringResource(R.string.onboarding_overlay_title), stringResource(R.string.onboarding_battery_title), stringResource(R.string.onboarding_exact_alarm_title)), 0).invoke(this) }
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_start_setup)) }
    }

    @Composable
    fun notificationAccessPage(granted: Boolean, onRequest: () -> Unit) =
        permissionPage(R.string.permission_notification, R.string.onboarding_notification_desc, granted, emptyList(), onRequest)

    /**
     * This is the only permission page with instruction steps. Its three lines are resolved during
     * composition, so they follow the current locale.
     */
    @Composable
    fun usageAccessPage(granted: Boolean, onRequest: () -> Unit) =
        permissionPage(R.string.permission_usage_stats, R.string.onboarding_usage_desc, granted,
            listOf(stringResource(R.string.onboarding_usage_step1), stringResource(R.string.onboarding_usage_step2), stringResource(R.string.onboarding_usage_step3)), onRequest)

    @Composable
    fun overlayAccessPage(granted: Boolean, onRequest: () -> Unit) =
        permissionPage(R.string.onboarding_overlay_title, R.string.onboarding_overlay_desc, granted, emptyList(), onRequest)

    @Composable
    fun batteryAccessPage(granted: Boolean, onRequest: () -> Unit) =
        permissionPage(R.string.onboarding_battery_title, R.string.onboarding_battery_desc, granted, emptyList(), onRequest)

    @Composable
    fun exactAlarmAccessPage(granted: Boolean, onRequest: () -> Unit) =
        permissionPage(R.string.onboarding_exact_alarm_title, R.string.onboarding_exact_alarm_desc, granted, emptyList(), onRequest)

    /** 初始化页：进度卡片；未开始时可点击开始 */
    @Composable
    fun setupProgressPage(initializing: Boolean, progress: Float, message: String, onStart: () -> Unit) =
        page(R.string.initialization_progress_title, R.string.onboarding_init_desc) {
            // ProgressCardContent runs with the Card's ColumnScope as its receiver.
            Card(Modifier.fillMaxWidth()) { with(ProgressCardContent(progress, message)) { invoke() } }
            // Enabled only while no setup is running and progress is below 1f. For example,
            // progress 0.4 with initializing false enables it; progress 1f, or initializing true,
            // disables it.
            Button(onClick = onStart, enabled = !initializing && progress < 1f, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.onboarding_start_init))
            }
        }

    @Composable
    fun completionPage(onFinish: () -> Unit) = page(R.string.onboarding_done_title, R.string.onboarding_done_desc) {
        Button(onClick = onFinish, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_start_using)) }
    }

    /**
     * 首页所选分类的内容：分类名、奖励文字、计时控制（timerControls）、昨日奖励/惩罚/时间详情入口。
     * 以显式 Composer 调用（HomeItemLambda）；其余参数首页照传，这里不显示。
     */
    @JvmStatic
    fun homeCategoryContent(
        hours: Int, minutes: Int, seconds: Int, limit1: Boolean, limit2: Boolean, limit3: Boolean, limit4: Boolean,
        categoryId: Int, categoryName: String, todaySeconds: Int, rewardText: String, punishText: String, start: Int, end: Int,
        onYesterdayRewards: () -> Unit, onYesterdayPunishments: () -> Unit, onYesterdayTime: () -> Unit,
        categories: List<*>, showEmpty: Boolean, usage: List<*>, showUsage: Boolean, timerControls: Function2<Composer, Int, Unit>,
        hint: Boolean, tip: Boolean, trend: Boolean, header: Boolean, trendMin: Int, trendMax: Int, trendStep: Int,
        onPickMode: () -> Unit, onOfflineBack: () -> Unit, weekly: Boolean, monthly: Boolean, yearly: Boolean, footer: Boolean,
        weekStart: Int, weekEnd: Int, weekCount: Int, onCountdownBack: () -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, changed4: Int, defaults: Int
    ) = callComposable(composer) {
        // A null modifier falls back to Modifier, and rows are spaced 8 dp apart.
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(DateLocalizer.localizeCategoryName(LocalContext.current, categoryName), fontWeight = FontWeight.Bold)
            // An empty reward text draws nothing rather than a blank line; punishText is not
            // shown.
            if (rewardText.isNotEmpty()) Text(rewardText)
            // At runtime a composable lambda with no parameters takes the Composer and an int,
            // which is why this cast works; the controls render inside this Column.
            @Suppress("UNCHECKED_CAST")
            (timerControls as @Composable () -> Unit)()
            // Each of the three buttons runs its own yesterday callback.
            Row {
                TextButton(onClick = onYesterdayRewards) { Text(stringResource(R.string.yesterday_reward)) }
                TextButton(onClick = onYesterdayPunishments) { Text(stringResource(R.string.yesterday_punishment)) }
                TextButton(onClick = onYesterdayTime) { Text(stringResource(R.string.yesterday_time_details)) }
            }
        }
    }
}
