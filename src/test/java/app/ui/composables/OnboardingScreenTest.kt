/*
 * Runs the onboarding screen with a real view model built from RepoFixture. The first test taps
 * through the opening page, jumps the step state to initialization, starts it and waits for the
 * completed step and seeded categories before finishing. The second grants several permissions and
 * checks that the pages it covers are not all skipped. Setting vm.uiState directly lets each test
 * start on any page.
 */
package app.ui.composables

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import com.oblatia.app.data.network.UserApiService
import com.oblatia.app.ui.viewmodel.OnboardingViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** First launch: the pages follow the view model's step; initialization runs and finishing calls back. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test fun stepsLeadThroughInitializationToFinish() {
        val f = RepoFixture()
        // Gives UserRepository a Retrofit API aimed at localhost, so it can be constructed without
        // a real server address.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val vm = OnboardingViewModel(f.context, f.apps, UserRepository(f.db.userDao(), api, f.context, null), f.goals)
        var finished = false
        rule.setContent { OnboardingScreen(onFinish = { finished = true }, onBack = {}, viewModel = vm) }
        rule.onNodeWithText("开始设置").performScrollTo().performClick()
        // Any step above 0 counts; the test only checks that the first button moves past the
        // opening page.
        rule.runOnIdle { assertTrue(vm.uiState.value > 0) }
        // Writing the ordinal skips the pages between, so the test reaches the initialization
        // button directly.
        vm.uiState.value = OnboardingStep.INITIALIZING.ordinal
        rule.onNodeWithText("开始初始化").performScrollTo().performClick()
        waitFor { vm.uiState.value == OnboardingStep.COMPLETED.ordinal }
        // Initialization must have written categories to the database by the time the completed
        // step is reached.
        assertTrue(runBlocking { f.db.appCategoryDao().getAllCategories() }.isNotEmpty())
        rule.onNodeWithText("开始使用").performScrollTo().performClick()
        assertTrue(finished)
    }

    @Test fun aGrantedPermissionAdvancesOnlyItsOwnPage() {
        val f = RepoFixture()
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val vm = OnboardingViewModel(f.context, f.apps, UserRepository(f.db.userDao(), api, f.context, null), f.goals)
        // The granted permissions do not include battery-optimization exemption or usage access,
        // so those pages have nothing that lets them advance.
        org.robolectric.Shadows.shadowOf(f.context as android.app.Application).grantPermissions(
            android.Manifest.permission.VIBRATE, android.Manifest.permission.FOREGROUND_SERVICE, android.Manifest.permission.POST_NOTIFICATIONS)
        vm.uiState.value = OnboardingStep.BATTERY_OPTIMIZATION.ordinal
        rule.setContent { OnboardingScreen(onFinish = {}, onBack = {}, viewModel = vm) }
        // Three seconds on the Compose clock give the permission poller several ticks; the battery
        // page must still be current afterwards.
        rule.mainClock.advanceTimeBy(3000) // the poller's ticks
        assertEquals(OnboardingStep.BATTERY_OPTIMIZATION.ordinal, vm.uiState.value)
        vm.uiState.value = OnboardingStep.NOTIFICATION_ACCESS.ordinal
        // On the notification page the granted POST_NOTIFICATIONS lets the poller move on; each
        // check advances the clock by 1000 ms until the step reaches usage access.
        waitFor { rule.mainClock.advanceTimeBy(1000); vm.uiState.value == OnboardingStep.USAGE_ACCESS.ordinal }
    }
}
