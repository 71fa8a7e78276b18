/*
 * Exercises four screens with real view models: a category goal with its reward switch, the
 * excluded-apps list, and the login page's Google and password paths. A local waitFor pumps
 * Robolectric's main looper and Compose together, because the view models' delays run on that
 * looper. waitForText builds on it to poll for text without failing while the text is absent. The
 * last test starts an AppServer on a free port, registers an account against it and stops it in
 * finally.
 */
package app.ui.composables

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.coroutine.result.AppUiHelpers
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.network.UserApiService
import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.AppServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ScrAScreensTest {
    @get:Rule val rule = createComposeRule()
    private val f = RepoFixture()

    /** Lets main-looper time pass (the view models' delays run there) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // The budget is five seconds. Once it passes, check throws IllegalStateException with the
        // message timed out.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the paused main looper's clock by 50 ms, running whatever became due, then
            // lets Compose settle. The short sleep gives background threads room to post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
            Thread.sleep(5)
        }
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of throwing, so absence only means keep
     * waiting.
     */
    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun goalOfACategoryIsShownAndItsSwitchTurnsRewardsOff() {
        runBlocking { f.db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 5, name = "阅读"))) }
        val vm = GoalRewardPunishmentViewModel(f.apps, f.goals)
        // The goal is created before the content is set, so the first composition can already list
        // category 5.
        runBlocking { vm.createCategoryGoal(5) }
        rule.setContent { GoalRewardPunishmentScreen({}, vm) }
        waitForText("目标时间")
        rule.onNodeWithText("阅读").assertExists()
        // onNode needs exactly one match, so the screen must hold a single toggleable node.
        rule.onNode(isToggleable()).performClick()
        // The toggle state is a map keyed by category id. Entry 5 must read false; an absent key
        // gives null and keeps waiting.
        waitFor { vm._rewardToggleState.value[5] == false }
    }

    @Test fun excludedAppIsRestoredFromTheScreen() {
        runBlocking { f.db.appInfoDao().insertAll(listOf(AppInfoEntity("com.b", appName = "B", isExcluded = true))) }
        rule.setContent { ExcludedAppsScreen({}, ExcludedAppsViewModel(f.apps)) }
        waitForText("B")
        // The stats row's children are read in order, each node's text list joined. With one
        // excluded user app the values are system 0, user 1 and total 1, each number coming before
        // its label.
        assertEquals(listOf("排除统计信息", "0", "系统应用", "1", "用户应用", "1", "总数"), rule.onNodeWithText("总数").onParent().onChildren().fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() })
        rule.onNodeWithText("恢复统计").performClick()
        waitForText("没有被排除的应用")
    }

    /** Google sign-in: its screen opens for a result; leaving it brings back no account, and the page says so. */
    @Test fun googleSignInWithoutAccountEndsInItsMessage() {
        // No server is started here. The outcome comes from the activity result delivered below.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val vm = LoginViewModel(f.context as Application, UserRepository(f.db.userDao(), api, f.context, null), null)
        rule.setContent { AppUiHelpers.loginScreen({}, {}, vm) }
        rule.onNodeWithText("Google快捷登录").performClick()
        rule.onNodeWithText("使用Google登录").performClick()
        rule.waitForIdle()
        // On Android, createComposeRule gives an AndroidComposeTestRule. Its host activity is the
        // one Robolectric records as starting the sign-in intent.
        val activity = shadowOf((rule as AndroidComposeTestRule<*, *>).activity)
        // The recorded intent is answered with RESULT_CANCELED and no data, as when the sign-in
        // screen is left without choosing an account.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        waitForText("Google登录失败: 12501: 用户取消")
    }

    @Test fun invalidAccountIsFlaggedThenLoginSucceeds() {
        // Port 0 lets the server take any free port, which baseUrl then reports.
        val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
        try {
            val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(UserApiService::class.java)
            val users = UserRepository(f.db.userDao(), api, f.context, null)
            // Registering and then logging out leaves a stored account without a session, so the
            // page has to log in with the password.
            runBlocking { users.registerWithoutSms("13800000002", "secret"); users.logout() }
            var loggedIn = false
            val vm = LoginViewModel(f.context as Application, users, null)
            rule.setContent { AppUiHelpers.loginScreen({ loggedIn = true }, {}, vm) }
            // Two digits are neither a phone number nor an email, so the field's error text
            // appears.
            rule.onNodeWithText("手机号/账号").performTextInput("12")
            waitForText("请输入有效的手机号或邮箱")
            rule.onNodeWithText("手机号/账号").performTextReplacement("13800000002")
            rule.onNodeWithText("密码").performTextInput("secret")
            // The extra matcher narrows the exact text 登录 to the clickable node.
            rule.onNode(hasText("登录") and hasClickAction()).performClick()
            // Only the first callback sets loggedIn, so the wait ends when the page reports a
            // successful login.
            waitFor { loggedIn }
        } finally {
            server.stop()
        }
    }
}
