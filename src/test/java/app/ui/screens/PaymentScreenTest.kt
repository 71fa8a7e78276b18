/*
 * Launches MainActivity against a local AppServer after writing preferences that mark onboarding
 * done and date the install 31 days back, so the app opens on the payment page. showsAfterTap
 * waits for a payment button, taps it, and then waits for the answer text. The system property
 * pointing the app at the server is cleared and the server stopped in finally, even when a wait
 * times out.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import java.nio.file.Paths

/** The pay button, from the app's start after the trial: each method reaches its stand-in and shows the unpaid answer. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun payButtonShowsEachMethodsUnpaidAnswer() {
        val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
        System.setProperty("oblatia.server.url", server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, so the values are stored before the activity reads them.
        context.getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_completed", true).commit()
        context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).edit()
            .putLong("app_install_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit()
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                showsAfterTap("使用 支付宝 \$9.90", "Payment cancelled") // the Alipay SDK stand-in cancels
                // Switching the payment method changes the button's label, which the next call
                // waits for.
                compose.onNodeWithText("Google Play").performClick()
                showsAfterTap("使用 Google Play \$9.90", "Google Play 未配置") // the server's Google Play config
            }
        } finally {
            System.clearProperty("oblatia.server.url")
            server.stop()
        }
    }

    private fun showsAfterTap(button: String, answer: String) {
        compose.waitUntil(10000) { compose.onAllNodesWithTextCount(button) > 0 }
        compose.onNodeWithText(button).performClick()
        compose.waitUntil(10000) { compose.onAllNodesWithTextCount(answer) > 0 }
    }

    /**
     * Counts the matches instead of using onNodeWithText, which throws when no node, or more than
     * one node, matches.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
