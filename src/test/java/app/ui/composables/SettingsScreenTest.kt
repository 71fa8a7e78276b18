/*
 * Renders the settings screen with a SettingsViewModel wired to a real repository, subscription
 * manager and backup manager over the fixture database. Every navigation callback is a lambda that
 * appends its route name to opened, so clicks are checked as a list of routes in click order. Rows
 * that leave the app are checked through the intents Robolectric records on the application.
 */
package app.ui.composables

import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.backup.BackupManager
import app.backup.SubscriptionManager
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import app.debug.ui.SettingsScreen
import com.oblatia.app.data.network.UserApiService
import com.oblatia.app.ui.viewmodel.SettingsViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import retrofit2.Retrofit

/** Settings: a fresh install shows the trial days; its entries and permission rows open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val rule = createComposeRule()

    private val f = RepoFixture()
    private val opened = mutableListOf<String>()

    private fun show(): SettingsViewModel {
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val users = UserRepository(f.db.userDao(), api, f.context, null)
        val db = f.db
        val vm = SettingsViewModel(users, SubscriptionManager(f.context, users), db.backupSettingsDao(),
            BackupManager(f.context, db.backupSettingsDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.appCategoryDao(), db.goalRewardPunishmentUserDao(), api, users))
        // Each call makes a separate lambda. The position of each route in the argument list
        // decides which string a screen entry records.
        fun go(route: String): () -> Unit = { opened.add(route) }
        rule.setContent {
            SettingsScreen(go("goal"), go("offline_timer"), go("usage_permission"), go("task_reminder"), go("widget_settings"), go("debug"),
                go("onboarding"), go("payment"), go("login"), go("language"), go("about"), viewModel = vm)
        }
        return vm
    }

    @Test fun trialIsShownAndEntriesNavigate() {
        val vm = show()
        // subscriptionInfo starts as null and is set by the view model's load. The trial text is
        // checked only after that.
        waitFor { vm.subscriptionInfo.value != null }
        rule.onNodeWithText("试用期剩余 30 天").assertExists()
        // performScrollTo brings rows below the visible area into view before the click.
        rule.onNodeWithText("升级高级版").performScrollTo().performClick()
        rule.onNodeWithText("任务提醒").performScrollTo().performClick()
        rule.onNodeWithText("关于").performScrollTo().performClick()
        // The list must equal the click order exactly, with no other route recorded.
        assertEquals(listOf("payment", "task_reminder", "about"), opened)
    }

    @Test fun permissionRowsOpenTheirPagesAndReadTheManifestsGrants() {
        // Each row checks a permission that the manifest asks for: with those granted, every row reads 已授权
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Grants every permission the manifest requests. The !! fails the test if that array is
        // null.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        show()
        // Six rows must read granted, and waitUntil throws if that does not happen within 5 s.
        rule.waitUntil(5000) { rule.onAllNodesWithText("已授权").fetchSemanticsNodes().size == 6 }
        rule.onNodeWithText("使用情况访问").performScrollTo().performClick()
        assertEquals(listOf("usage_permission"), opened)
        for ((row, page) in listOf("查询应用列表" to "com.miui.permcenter.autostart.AutoStartManagementActivity",
            "通知权限" to Settings.ACTION_APP_NOTIFICATION_SETTINGS, "自启动" to Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            "后台运行" to Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, "振动" to Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            rule.onNodeWithText(row).performScrollTo().performClick()
            val intent = shadowOf(app).nextStartedActivity
            // The row name is the assertion message, so a failure names the row. Intents without
            // an action are compared by their component's class name.
            assertEquals(row, page, intent.action ?: intent.component?.className)
        }
    }
}
