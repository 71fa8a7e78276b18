/*
 * Runs the login, registration, update, settings and payment view models against a local AppServer
 * loaded from stubs/server/update.json. The server is reached through a Gson Retrofit client and a
 * UserRepository on the fixture's database. JUnit creates a new test instance for each test, so
 * every test starts its own server and fixture, and the @After hook stops that server. Accounts
 * are created through the repository, then each view model is driven by writing uiState and
 * calling submit or the action under test.
 */
package com.oblatia.app.ui.viewmodel

import android.app.Application
import app.data.repository.RepoFixture
import app.backup.BackupManager
import app.backup.SubscriptionManager
import app.data.repository.UserRepository
import com.oblatia.app.data.entity.BackupSettingsEntity
import com.oblatia.app.manager.AlipayPaymentManager
import app.viewmodel.coroutines.UpdateAvailable
import app.viewmodel.coroutines.copy
import app.ui.composables.LoginFieldHandler
import com.oblatia.app.service.AppUpdateService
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

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
    private val f = RepoFixture()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(UserApiService::class.java)
    private val users = UserRepository(f.db.userDao(), api, f.context, null)

    @After fun stop() = server.stop()

    @Test fun wrongPasswordFailsThenRightOneLogsIn() {
        // Logging out after registering leaves the account stored with no one signed in, so the
        // login below starts from a signed-out state.
        runBlocking { users.registerWithoutSms("13800000002", "secret"); users.logout() }
        val vm = LoginViewModel(f.context as Application, users, null)
        vm.uiState.value = vm.uiState.value.copy(phoneNumber = "13800000002", password = "bad")
        vm.submit()
        // A wrong password sets an error and clears loading without a successful login.
        waitFor { vm.uiState.value.errorMessage != null && !vm.uiState.value.isLoading }
        assertFalse(vm.uiState.value.isLoginSuccess)
        vm.uiState.value = vm.uiState.value.copy(password = "secret")
        vm.submit()
        waitFor { vm.uiState.value.isLoginSuccess }
        assertEquals("13800000002", runBlocking { users.getCurrentUser()!!.phoneNumber })
    }

    @Test fun registerWithTheSentCodeLogsInAndAnExistingNumberIsRefused() {
        val vm = LoginViewModel(f.context as Application, users, null)
        fun register() {
            runBlocking { users.sendSmsCode("13800000009", "register") }
            vm.uiState.value = vm.uiState.value.copy(isRegisterMode = true, phoneNumber = "13800000009", password = "secret1",
                confirmPassword = "secret1", smsCode = AppServer.lastSmsCode, isLoginSuccess = false)
            vm.submit()
            waitFor { !vm.uiState.value.isLoading }
        }
        register()
        assertTrue(vm.uiState.value.isLoginSuccess)
        assertEquals("13800000009", runBlocking { users.getCurrentUser()!!.phoneNumber })
        register()
        assertFalse(vm.uiState.value.isLoginSuccess)
        // A second registration of the same number is refused with this message and no login.
        assertEquals("手机号已注册", vm.uiState.value.errorMessage)
    }

    @Test fun registerWithAFieldErrorSendsNothing() {
        val vm = LoginViewModel(f.context as Application, users, null)
        runBlocking { users.sendSmsCode("13800000008", "register") }
        vm.uiState.value = vm.uiState.value.copy(isRegisterMode = true, phoneNumber = "13800000008", smsCode = AppServer.lastSmsCode)
        // As the mismatch error shows, handler 0 and handler 1 take the password and its
        // confirmation.
        LoginFieldHandler(vm, 0)("secret1")
        LoginFieldHandler(vm, 1)("secret2")
        vm.submit()
        // Validation fails before any request, so loading is already false right after submit.
        assertEquals(listOf("两次输入的密码不一致", false), vm.uiState.value.run { listOf(confirmPasswordError, isLoading) })
        // 密码过短：错误仍在，两次一致也不注册
        LoginFieldHandler(vm, 0)("abc")
        LoginFieldHandler(vm, 1)("abc")
        vm.submit()
        assertEquals(listOf(true, false), vm.uiState.value.run { listOf(passwordError != null, isLoading) })
    }

    @Test fun updateCheckFindsTheNewerVersion() {
        // Points the update service at the local server for this single check, and the property is
        // cleared before the assert runs.
        System.setProperty("oblatia.server.url", server.baseUrl())
        val vm = UpdateViewModel(f.context, AppUpdateService(f.context))
        runBlocking { vm.checkForUpdates() }
        System.clearProperty("oblatia.server.url")
        // 1.4.14 is the version the stub update file offers.
        assertEquals("1.4.14", (vm.uiState.value as UpdateAvailable).updateInfo.version)
    }

    @Test fun signedInUserSeesBackupSettingsAndLogsOut() {
        runBlocking { users.registerWithoutSms("13800000003", "pw") }
        val db = f.db
        val backup = BackupManager(f.context, db.backupSettingsDao(), db.appSessionUserDao(), db.timerSessionUserDao(),
            db.appCategoryDao(), db.goalRewardPunishmentUserDao(), api, users)
        val vm = SettingsViewModel(users, SubscriptionManager(f.context, users), db.backupSettingsDao(), backup)
        waitFor { vm.currentUser.value != null && vm.subscriptionInfo.value != null }
        vm.saveBackupSettings(BackupSettingsEntity(backupEnabled = true, backupHour = 4))
        // The saved settings come back through the DAO-backed flow with hour 4.
        waitFor { vm.backupSettingsFlow.value?.backupHour == 4 }
        vm.logout()
        waitFor { vm.currentUser.value == null && !vm.uiState.value.isLoading }
        assertFalse(users.isLoggedIn())
    }

    @Test fun restoringWithoutPurchaseLeavesTheUserUnpaid() {
        runBlocking { users.registerWithoutSms("13800000004", "pw") }
        val vm = PaymentViewModel(users, AlipayPaymentManager(f.context, users), null)
        waitFor { vm.uiState.value.subscriptionInfo != null }
        // A newly registered user starts in trial.
        assertEquals("trial", vm.uiState.value.subscriptionInfo!!.subscriptionStatus)
        vm.restorePurchases()
        waitFor { vm.uiState.value.errorMessage != null && !vm.uiState.value.isLoading }
        assertFalse(vm.uiState.value.isPaymentSuccess)
        // With nothing to restore, an error is shown and the stored user stays non-premium.
        assertFalse(runBlocking { users.getCurrentUser()!!.isPremium })
    }
}
