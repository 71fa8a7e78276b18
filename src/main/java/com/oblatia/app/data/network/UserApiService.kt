/*
 * Retrofit declarations for the app server. Every call returns the HTTP Response wrapping an
 * ApiResponse, so callers check both isSuccessful and the body's code, as AppUpdateService does.
 * Endpoints that need a signed-in user take the whole Authorization header value as a parameter,
 * which the caller builds.
 */
package com.oblatia.app.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

// 应用服务器接口（认证、备份、购买、更新）
interface UserApiService {
    /**
     * Login, SMS, registration and Google sign-in calls send no Authorization header and return
     * their tokens in AuthResponse.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<AuthResponse>>

    @POST("auth/sms/send")
    suspend fun sendSmsCode(@Body request: SendSmsCodeRequest): Response<ApiResponse<Any>>

    @POST("auth/sms/login")
    suspend fun smsLogin(@Body request: SmsLoginRequest): Response<ApiResponse<AuthResponse>>

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<ApiResponse<AuthResponse>>

    @POST("auth/register/simple")
    suspend fun registerWithoutSms(@Body request: RegisterWithoutSmsRequest): Response<ApiResponse<AuthResponse>>

    @POST("auth/google")
    suspend fun googleLogin(@Body request: GoogleLoginRequest): Response<ApiResponse<AuthResponse>>

    /**
     * Refresh carries its token in the request body, not in the Authorization header.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<ApiResponse<TokenResponse>>

    @PUT("user/profile")
    suspend fun updateProfile(@Header("Authorization") authorization: String, @Body request: UpdateProfileRequest): Response<ApiResponse<Any>>

    @POST("backup/upload")
    suspend fun uploadBackup(@Header("Authorization") authorization: String, @Body request: BackupUploadRequest): Response<ApiResponse<Any>>

    @GET("backup/info")
    suspend fun getBackupInfo(@Header("Authorization") authorization: String): Response<ApiResponse<BackupInfoData>>

    /**
     * Restore is a GET with date, folder and fileName as query parameters. Its reply uses the same
     * table map as upload.
     */
    @GET("backup/restore")
    suspend fun restoreBackup(
        @Header("Authorization") authorization: String,
        @Query("date") date: String,
        @Query("folder") folder: String,
        @Query("fileName") fileName: String
    ): Response<ApiResponse<BackupDataResponse>>

    @POST("purchase/verify")
    suspend fun verifyPurchase(@Header("Authorization") authorization: String, @Body request: PurchaseVerificationRequest): Response<ApiResponse<PurchaseVerificationResponse>>

    @GET("purchase/status")
    suspend fun getPurchaseStatus(@Header("Authorization") authorization: String): Response<ApiResponse<PurchaseStatusResponse>>

    @POST("purchase/restore")
    suspend fun restorePurchases(@Header("Authorization") authorization: String): Response<ApiResponse<PurchaseRestoreResponse>>

    /**
     * This is the only purchase endpoint without an Authorization header.
     */
    @GET("purchase/google-play/config")
    suspend fun getGooglePlayConfig(): Response<ApiResponse<GooglePlayConfigResponse>>

    /**
     * platform defaults to android, so callers usually pass only the version string.
     */
    @GET("app/update/check")
    suspend fun checkUpdate(@Query("currentVersion") currentVersion: String, @Query("platform") platform: String = "android"): Response<ApiResponse<UpdateCheckResponse>>
}
