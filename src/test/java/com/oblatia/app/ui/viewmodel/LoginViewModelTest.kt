package com.oblatia.app.ui.viewmodel

import android.app.Application
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import app.viewmodel.coroutines.copy
import com.oblatia.app.data.network.UserApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        runBlocking { users.registerWithoutSms("13800000002", "secret"); users.logout() }
        val vm = LoginViewModel(f.context as Application, users, null)
        vm.uiState.value = vm.uiState.value.copy(phoneNumber = "13800000002", password = "bad")
        vm.submit()
        waitFor { vm.uiState.value.errorMessage != null && !vm.uiState.value.isLoading }
        assertFalse(vm.uiState.value.isLoginSuccess)
        vm.uiState.value = vm.uiState.value.copy(password = "secret")
        vm.submit()
        waitFor { vm.uiState.value.isLoginSuccess }
        assertEquals("13800000002", runBlocking { users.getCurrentUser()!!.phoneNumber })
    }
}
