package app.data.repository

import android.content.Context
import android.util.Log
import app.viewmodel.coroutines.SubscriptionInfo
import com.oblatia.app.data.dao.UserDao
import com.oblatia.app.data.entity.UserEntity
import com.oblatia.app.data.network.ApiResponse
import com.oblatia.app.data.network.AuthResponse
import com.oblatia.app.data.network.GoogleLoginRequest
import com.oblatia.app.data.network.GooglePlayConfigResponse
import com.oblatia.app.data.network.LoginRequest
import com.oblatia.app.data.network.PurchaseRestoreResponse
import com.oblatia.app.data.network.PurchaseStatusResponse
import com.oblatia.app.data.network.PurchaseVerificationRequest
import com.oblatia.app.data.network.PurchaseVerificationResponse
import com.oblatia.app.data.network.RefreshTokenRequest
import com.oblatia.app.data.network.RegisterRequest
import com.oblatia.app.data.network.RegisterWithoutSmsRequest
import com.oblatia.app.data.network.SendSmsCodeRequest
import com.oblatia.app.data.network.SmsLoginRequest
import com.oblatia.app.data.network.TokenResponse
import com.oblatia.app.data.network.UpdateProfileRequest
import com.oblatia.app.data.network.UserApiService
import payment.AlipayAuthClient
import retrofit2.Response
import java.security.MessageDigest

/**
 * 用户仓库：本地账户（UserDao）、token 存储、服务器认证与购买接口。
 */
class UserRepository(
    private val userDao: UserDao,
    private val apiService: UserApiService,
    private val context: Context,
    private val alipayAuthClient: AlipayAuthClient?
) {
    companion object {
        private const val TAG = "UserRepository"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "token_expires_at"
        private const val TRIAL_MILLIS = 30L * 24 * 60 * 60 * 1000
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }

    private val prefs = context.getSharedPreferences("user_auth", Context.MODE_PRIVATE)

    suspend fun login(phoneNumber: String, password: String): Result<UserEntity> =
        apiService.login(LoginRequest(phoneNumber, password)).unwrap().mapCatching { saveSession(it, password, null) }

    /** 短信验证码登录；referralCode 作为新账户的昵称。 */
    suspend fun login(phone: String, smsCode: String, referralCode: String?): Result<UserEntity> =
        apiService.smsLogin(SmsLoginRequest(phone, smsCode)).unwrap().mapCatching { saveSession(it, null, referralCode) }

    suspend fun sendSmsCode(phoneNumber: String, type: String): Result<Unit> =
        apiService.sendSmsCode(SendSmsCodeRequest(phoneNumber, type)).unwrapUnit()

    suspend fun register(phoneNumber: String, password: String, smsCode: String, nickname: String = ""): Result<UserEntity> =
        apiService.register(RegisterRequest(phoneNumber, password, smsCode, nickname)).unwrap().mapCatching { saveSession(it, password, nickname) }

    suspend fun registerWithoutSms(phoneNumber: String, password: String, nickname: String = ""): Result<UserEntity> =
        apiService.registerWithoutSms(RegisterWithoutSmsRequest(phoneNumber, password, nickname)).unwrap().mapCatching { saveSession(it, password, nickname) }

    suspend fun googleLogin(googleId: String, email: String, name: String, photoUrl: String, idToken: String): Result<UserEntity> =
        apiService.googleLogin(GoogleLoginRequest(googleId, email, name, photoUrl, idToken)).unwrap()
            .mapCatching { saveSession(it, null, name).also { user -> userDao.updateUser(user.copy(googleId = googleId)) } }

    suspend fun refreshToken(): Result<TokenResponse> {
        val refresh = prefs.getString(KEY_REFRESH_TOKEN, null) ?: return Result.failure(IllegalStateException("未登录"))
        return apiService.refreshToken(RefreshTokenRequest(refresh)).unwrap().onSuccess { saveTokens(it.accessToken, it.refreshToken, it.expiresIn) }
    }

    suspend fun updateProfile(nickname: String, avatar: String): Result<Unit> {
        val token = getToken() ?: return Result.failure(IllegalStateException("未登录"))
        return apiService.updateProfile("Bearer $token", UpdateProfileRequest(nickname, avatar)).unwrapUnit().onSuccess {
            getCurrentUser()?.let { userDao.updateUser(it.copy(nickname = nickname, avatar = avatar)) }
        }
    }

    suspend fun getCurrentUser(): UserEntity? = userDao.getLoggedInUser()

    fun observeCurrentUser() = userDao.observeLoggedInUser()

    fun isLoggedIn(): Boolean = getToken() != null

    fun getToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    suspend fun logout() {
        userDao.deleteAllUsers()
        prefs.edit().clear().apply()
        Log.d(TAG, "已退出登录")
    }

    /** 从服务器获取付费状态，并同步到本地账户。 */
    suspend fun getPremiumStatus(): Result<PurchaseStatusResponse> {
        val token = getToken() ?: return Result.failure(IllegalStateException("未登录"))
        return apiService.getPurchaseStatus("Bearer $token").unwrap().onSuccess { status ->
            getCurrentUser()?.let { if (it.isPremium != status.isPremium) userDao.updateUser(it.copy(isPremium = status.isPremium)) }
        }
    }

    suspend fun restorePurchase(): Result<PurchaseRestoreResponse> {
        val token = getToken() ?: return Result.failure(IllegalStateException("未登录"))
        return apiService.restorePurchases("Bearer $token").unwrap().onSuccess { restored ->
            getCurrentUser()?.let { if (it.isPremium != restored.isPremium) userDao.updateUser(it.copy(isPremium = restored.isPremium)) }
        }
    }

    suspend fun verifyPurchase(platform: String, productId: String, purchaseToken: String, orderId: String?): Result<PurchaseVerificationResponse> {
        val token = getToken() ?: return Result.failure(IllegalStateException("未登录"))
        return apiService.verifyPurchase("Bearer $token", PurchaseVerificationRequest(platform, productId, purchaseToken, orderId)).unwrap()
            .mapCatching { if (it.isValid) it else throw IllegalStateException("购买验证未通过: ${it.status}") }
    }

    /** 付款后升级：只有服务器确认付费后才把本地账户标为付费。 */
    suspend fun upgrade(): Result<UserEntity> = getPremiumStatus().mapCatching { status ->
        if (!status.isPremium) throw IllegalStateException("服务器未确认付费")
        val user = getCurrentUser() ?: throw IllegalStateException("未登录")
        user.copy(isPremium = true, subscriptionStatus = "premium", paymentTime = System.currentTimeMillis()).also { userDao.updateUser(it) }
    }

    /** 服务器上 Google Play 结算的配置情况 */
    suspend fun getGooglePlayConfig(): Result<GooglePlayConfigResponse> = runCatching { apiService.getGooglePlayConfig().unwrap().getOrThrow() }

    suspend fun getUserSubscription(): SubscriptionInfo? {
        val user = getCurrentUser() ?: return null
        val trialEnd = (if (user.trialStartTime > 0) user.trialStartTime else user.registerTime) + TRIAL_MILLIS
        val remaining = ((trialEnd - System.currentTimeMillis() + DAY_MILLIS - 1) / DAY_MILLIS).coerceAtLeast(0).toInt()
        val status = when {
            user.isPremium -> "premium"
            remaining > 0 -> "trial"
            else -> "expired"
        }
        return SubscriptionInfo(user.isPremium, status, remaining, remaining == 0, user.paymentTime, user.paymentAmount)
    }

    private suspend fun saveSession(auth: AuthResponse, password: String?, nickname: String?): UserEntity {
        saveTokens(auth.accessToken, auth.refreshToken, auth.expiresIn)
        val now = System.currentTimeMillis()
        val phone = auth.phoneNumber ?: ""
        val existing = if (phone.isEmpty()) null else userDao.getUserByPhoneNumber(phone)
        userDao.deleteAllUsers()
        val user = (existing ?: UserEntity(userId = auth.userId, registerTime = now, trialStartTime = now)).copy(
            phoneNumber = phone,
            passwordHash = password?.let { sha256(it) } ?: existing?.passwordHash ?: "",
            nickname = auth.nickname ?: nickname ?: existing?.nickname ?: "",
            avatar = auth.avatar ?: existing?.avatar,
            email = auth.email ?: existing?.email,
            serverUserId = auth.userId,
            isLoggedIn = true,
            lastLoginTime = now
        )
        if (userDao.existsByPhoneNumber(phone)) userDao.updateUser(user) else userDao.insertUser(user)
        Log.d(TAG, "登录成功: ${user.phoneNumber}")
        return user
    }

    private fun saveTokens(access: String, refresh: String, expiresIn: Long) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, access).putString(KEY_REFRESH_TOKEN, refresh)
            .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + expiresIn * 1000).apply()
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun <T> Response<ApiResponse<T>>.unwrap(): Result<T> {
        val body = body()
        return when {
            !isSuccessful || body == null -> Result.failure(IllegalStateException("服务器错误: ${code()}"))
            body.code != 200 || body.data == null -> Result.failure(IllegalStateException(body.message ?: "请求失败"))
            else -> Result.success(body.data)
        }
    }

    private fun Response<ApiResponse<Any>>.unwrapUnit(): Result<Unit> {
        val body = body()
        return if (isSuccessful && body?.code == 200) Result.success(Unit)
        else Result.failure(IllegalStateException(body?.message ?: "服务器错误: ${code()}"))
    }
}
