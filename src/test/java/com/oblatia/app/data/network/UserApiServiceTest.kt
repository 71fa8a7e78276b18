package com.oblatia.app.data.network

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.AppServer
import java.nio.file.Paths

class UserApiServiceTest {
    private val printed = mutableListOf<String>()
    private val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { log = java.util.function.Consumer { printed.add(it) }; start() }
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(UserApiService::class.java)

    @After fun stop() = server.stop()

    @Test fun smsLoginAndRefresh() = runBlocking {
        api.registerWithoutSms(RegisterWithoutSmsRequest("13800000000", "pw"))
        assertEquals(401, api.login(LoginRequest("13800000000", "bad")).body()!!.code)
        api.sendSmsCode(SendSmsCodeRequest("13800000000", "login"))
        val code = printed.last().substringAfterLast(": ")
        val auth = api.smsLogin(SmsLoginRequest("13800000000", code)).body()!!.data!!
        val fresh = api.refreshToken(RefreshTokenRequest(auth.refreshToken)).body()!!.data!!
        assertNotEquals(auth.accessToken, fresh.accessToken)
        assertEquals(401, api.getPurchaseStatus("Bearer ${auth.accessToken}").body()!!.code)
        assertFalse(api.getPurchaseStatus("Bearer ${fresh.accessToken}").body()!!.data!!.isPremium)
        assertEquals("1.0.1", api.checkUpdate("1.0.0").body()!!.data!!.updateInfo!!.version)
    }
}
