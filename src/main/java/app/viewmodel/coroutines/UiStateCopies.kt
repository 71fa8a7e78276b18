/*
 * Gives the Java UI-state classes a Kotlin copy with named, defaulted arguments, so view-model
 * code can change a few fields and get a new instance. Each function reads every omitted field
 * from the receiver and calls the class's full constructor in that constructor's parameter order.
 * If a field is added to or reordered in one of these classes, its constructor call here has to
 * change with it, or values land in the wrong fields.
 */
package app.viewmodel.coroutines

import android.content.Intent
import kotlinx.coroutines.Job

// Kotlin `copy` with named arguments for the Java UI-state classes that the Kotlin view-model code copies.

fun LoginUiState.copy(
    phoneNumber: String = this.phoneNumber, password: String = this.password,
    confirmPassword: String = this.confirmPassword, smsCode: String = this.smsCode,
    nickname: String = this.nickname, loginType: LoginType = this.loginType,
    isRegisterMode: Boolean = this.isRegisterMode, passwordVisible: Boolean = this.passwordVisible,
    isLoading: Boolean = this.isLoading, isSendingCode: Boolean = this.isSendingCode,
    countDown: Int = this.countDown, isLoginSuccess: Boolean = this.isLoginSuccess,
    phoneNumberError: String? = this.phoneNumberError, passwordError: String? = this.passwordError,
    confirmPasswordError: String? = this.confirmPasswordError, smsCodeError: String? = this.smsCodeError,
    errorMessage: String? = this.errorMessage, googleSignInIntent: Intent? = this.googleSignInIntent
) = LoginUiState(phoneNumber, password, confirmPassword, smsCode, nickname, loginType, isRegisterMode,
    passwordVisible, isLoading, isSendingCode, countDown, isLoginSuccess, phoneNumberError, passwordError,
    confirmPasswordError, smsCodeError, errorMessage, googleSignInIntent)

/**
 * The constructor order matches the parameter order: error first, then isLoading.
 */
fun SettingsUiState.copy(error: String? = this.error, isLoading: Boolean = this.isLoading) = SettingsUiState(error, isLoading)

/**
 * selectedPaymentMethod takes the GoalUiState enum, whose values are ALIPAY and GOOGLE_PLAY.
 */
fun PaymentUiState.copy(
    isLoading: Boolean = this.isLoading, subscriptionInfo: SubscriptionInfo? = this.subscriptionInfo,
    isPaymentSuccess: Boolean = this.isPaymentSuccess, errorMessage: String? = this.errorMessage,
    selectedPaymentMethod: GoalUiState = this.selectedPaymentMethod
) = PaymentUiState(isLoading, subscriptionInfo, isPaymentSuccess, errorMessage, selectedPaymentMethod)

/**
 * The constructor takes error before isLoading, unlike this parameter list, so the call reorders
 * the last two arguments.
 */
fun WidgetSettingsUiState.copy(widgetDisplayDays: Int = this.widgetDisplayDays, isLoading: Boolean = this.isLoading, error: String? = this.error) =
    WidgetSettingsUiState(widgetDisplayDays, error, isLoading)

/**
 * The Job reference is passed along as it is, so a copy and its receiver point to the same running
 * job; cancelling it through either one stops it for both.
 */
fun CategoryCountdownState.copy(
    isRunning: Boolean = this.isRunning, isPaused: Boolean = this.isPaused, startTime: Long = this.startTime,
    pausedDuration: Long = this.pausedDuration, lastPauseTime: Long = this.lastPauseTime, sessionId: Int? = this.sessionId,
    job: Job? = this.job, initialSeconds: Int = this.initialSeconds, remainingSeconds: Int = this.remainingSeconds,
    hours: Int = this.hours, minutes: Int = this.minutes, seconds: Int = this.seconds, isInBackground: Boolean = this.isInBackground
) = CategoryCountdownState(isRunning, isPaused, startTime, pausedDuration, lastPauseTime, sessionId, job, initialSeconds,
    remainingSeconds, hours, minutes, seconds, isInBackground)

/**
 * Only four fields can be changed here: isPaused, pausedDuration, lastPauseTime and
 * isInBackground. isRunning, seconds, hours, minutes, secondsUnit, sessionId, startTime and
 * timerJob always come from the receiver.
 */
fun CategoryTimerState.copy(
    isPaused: Boolean = this.isPaused, pausedDuration: Long = this.pausedDuration, lastPauseTime: Long = this.lastPauseTime,
    isInBackground: Boolean = this.isInBackground
) = CategoryTimerState(isRunning, isPaused, seconds, hours, minutes, secondsUnit, sessionId, startTime, pausedDuration, lastPauseTime,
    timerJob, isInBackground)
