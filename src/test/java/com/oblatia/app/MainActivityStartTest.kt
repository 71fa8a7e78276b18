package com.oblatia.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: first launch shows onboarding, later ones home; an expired, unpaid trial opens payment. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun firstLaunchShowsOnboarding() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("开始设置").assertExists()
        }
    }

    @Test
    fun laterLaunchShowsHomeWithInjectedFields() {
        onboardingDone()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("今日统计", substring = true).assertExists()
            scenario.onActivity { assertTrue(it.firstLaunchManager.isOnboardingCompleted()) }
        }
    }

    private fun onboardingDone() =
        context.getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_completed", true).commit()

    @Test
    fun expiredTrialOpensPayment() {
        onboardingDone()
        context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).edit()
            .putLong("app_install_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithText("升级高级版").assertExists()
        }
    }
}
