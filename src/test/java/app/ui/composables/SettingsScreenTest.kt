package app.ui.composables

import androidx.compose.ui.test.junit4.createComposeRule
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
import retrofit2.Retrofit

/** Settings: a fresh install shows the trial days; its entries open their routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test fun trialIsShownAndEntriesNavigate() {
        val f = RepoFixture()
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val users = UserRepository(f.db.userDao(), api, f.context, null)
        val db = f.db
        val vm = SettingsViewModel(users, SubscriptionManager(f.context, users), db.backupSettingsDao(),
            BackupManager(f.context, db.backupSettingsDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.appCategoryDao(), db.goalRewardPunishmentUserDao(), api, users))
        val opened = mutableListOf<String>()
        fun go(route: String): () -> Unit = { opened.add(route) }
        rule.setContent {
            SettingsScreen(go("goal"), go("offline_timer"), go("usage_permission"), go("task_reminder"), go("widget_settings"), go("debug"),
                go("onboarding"), go("payment"), go("login"), go("language"), go("about"), viewModel = vm)
        }
        waitFor { vm.subscriptionInfo.value != null }
        rule.onNodeWithText("试用期剩余 30 天").assertExists()
        rule.onNodeWithText("升级高级版").performScrollTo().performClick()
        rule.onNodeWithText("任务提醒").performScrollTo().performClick()
        rule.onNodeWithText("关于").performScrollTo().performClick()
        assertEquals(listOf("payment", "task_reminder", "about"), opened)
    }
}
