/*
 * Each test gets its own AppServer on a free port and its own in-memory database, both closed in
 * tearDown. The server's log lines are collected in printed, which is how the SMS test finds the
 * code it was sent. Each test registers a different phone number, so no account is shared.
 */
package app.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.data.network.UserApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.AppServer
import java.nio.file.Paths
import java.util.function.Consumer

/** Account and purchase calls of UserRepository against the stand-in server started in-process. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val printed = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port; baseUrl then reports the one in use.
     */
    private val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { log = Consumer { printed.add(it) }; start() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Gson converts the JSON bodies, unlike the API built in HomeScreenTest, which has no
     * converter.
     */
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(UserApiService::class.java)
    private val repo = UserRepository(db.userDao(), api, context, null)

    @After fun tearDown() { server.stop(); db.close() }

    @Test fun registerThenLoginAndWrongPasswordIsRefused() = runBlocking {
        assertTrue(repo.registerWithoutSms("13800000001", "secret", "小明").isSuccess)
        repo.logout()
        assertFalse(repo.isLoggedIn())
        // A refused login must not leave the user logged in.
        assertTrue(repo.login("13800000001", "wrong").isFailure)
        assertFalse(repo.isLoggedIn())
        assertTrue(repo.login("13800000001", "secret").isSuccess)
        assertEquals("小明", repo.getCurrentUser()!!.nickname)
        assertTrue(repo.isLoggedIn())
    }

    @Test fun smsLoginWithThePrintedCodeThenTokenRefresh() = runBlocking {
        repo.registerWithoutSms("13800000002", "pw")
        repo.logout()
        repo.sendSmsCode("13800000002", "login")
        assertTrue(repo.login(phone = "13800000002", smsCode = "x", referralCode = null).isFailure)
        // The code is the text after the last ": " in the newest log line, the one sendSmsCode
        // caused.
        val code = printed.last().substringAfterLast(": ")
        assertTrue(repo.login(phone = "13800000002", smsCode = code, referralCode = null).isSuccess)
        val old = repo.getToken()
        repo.refreshToken().getOrThrow()
        // refreshToken must store a new token, and the premium call then succeeds with it.
        assertNotEquals(old, repo.getToken())
        assertTrue(repo.getPremiumStatus().isSuccess)
    }

    @Test fun premiumStaysUnpaidUntilTheServerSaysPaid() = runBlocking {
        repo.registerWithoutSms("13800000003", "pw")
        assertFalse(repo.getPremiumStatus().getOrThrow().isPremium)
        // An unpaid account is refused both the purchase check and the upgrade, and stays on the
        // trial status locally.
        assertTrue(repo.verifyPurchase("alipay", "premium", "token", null).isFailure)
        assertTrue(repo.upgrade().isFailure)
        assertFalse(repo.getCurrentUser()!!.isPremium)
        assertEquals("trial", repo.getUserSubscription()!!.subscriptionStatus)
        // markPaid changes the account on the server, after which upgrade returns premium.
        server.markPaid("13800000003")
        assertTrue(repo.upgrade().getOrThrow().isPremium)
    }
}
