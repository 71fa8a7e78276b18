/*
 * Robolectric tests of SubscriptionManager with a local AppServer, an in-memory database and a
 * real UserRepository. check seeds the status with TRIAL_EXPIRED and paid with true, runs
 * PaymentStatusChecker once and returns what it wrote, so each assertion shows the checker
 * overwrote both values. The tests cover a fresh install, an install time pushed 31 days back in
 * shared preferences, and a user the server marks as paid.
 */
package app.backup

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.UserRepository
import app.di.PaymentStatusChecker
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.data.network.UserApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.AppServer
import java.nio.file.Paths

/** The 30-day trial and the paid status as MainActivity's check reads them. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    private val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(UserApiService::class.java)
    private val users = UserRepository(db.userDao(), api, context, null)
    private val manager = SubscriptionManager(context, users)

    @After fun tearDown() { server.stop(); db.close() }

    private fun check(): Pair<SubscriptionStatus, Boolean> = runBlocking {
        val status = mutableStateOf(SubscriptionStatus.TRIAL_EXPIRED)
        val paid = mutableStateOf(true)
        PaymentStatusChecker(manager, mutableStateOf(false), status, paid).check()
        status.value to paid.value
    }

    @Test fun freshInstallIsInTrialWithThirtyDaysLeft() = runBlocking {
        assertEquals(SubscriptionStatus.TRIAL_ACTIVE to false, check())
        val info = manager.getSubscriptionState()
        assertTrue(info.isInTrial)
        // A fresh install counts the full 30 days as remaining.
        assertEquals(30, info.trialDaysRemaining)
        assertTrue(manager.hasAccess())
    }

    @Test fun installThirtyOneDaysBackIsExpiredAndGated() = runBlocking {
        // 31 × 24 × 60 × 60 × 1000 = 2,678,400,000 ms, one day past the 30-day trial. commit
        // writes synchronously, so the manager sees the value on its next read.
        context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).edit()
            .putLong("app_install_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit()
        assertEquals(SubscriptionStatus.TRIAL_EXPIRED to false, check())
        assertFalse(manager.hasAccess())
        assertFalse(manager.getSubscriptionState().canUseApp)
    }

    @Test fun userMarkedPaidOnTheServerIsPremiumAfterSync() = runBlocking {
        // After registration alone the status is still the trial.
        assertTrue(users.registerWithoutSms("13800000009", "secret", "付费").isSuccess)
        users.getPremiumStatus()
        assertEquals(SubscriptionStatus.TRIAL_ACTIVE, manager.getStatus())
        server.markPaid("13800000009")
        // A second sync is needed: only after the server marks the user paid and getPremiumStatus
        // runs again does the check report premium and paid.
        users.getPremiumStatus()
        assertEquals(SubscriptionStatus.PREMIUM to true, check())
    }
}
