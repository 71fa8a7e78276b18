/*
 * Decides whether the user may use the app. Access comes from a premium account in the user
 * repository, an ad-pass expiry timestamp, or a 30-day trial, and the last two are kept in private
 * shared preferences. getInstallTime records a first-use time on its first call, so any trial
 * check starts the clock if it has not already started. getSubscriptionState gathers all of these
 * checks into one SubscriptionInfo.
 */
package app.backup

import android.content.Context
import android.content.SharedPreferences
import app.data.repository.UserRepository

/**
 * 订阅管理器 - 管理免广告订阅、试用期和权限控制
 */
class SubscriptionManager(context: Context, private val userRepository: UserRepository) {

    private val prefs: SharedPreferences = context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE)

    /**
     * 是否处于试用期（自安装起 30 天）
     */
    fun isTrialActive(): Boolean {
        val installTime = getInstallTime()
        // 2592000000 ms is 30 days of 86,400,000 ms each.
        val trialEndTime = installTime + 2592000000L
        return System.currentTimeMillis() < trialEndTime
    }

    /**
     * 是否可以使用（付费用户、广告通行证有效或试用期内）
     */
    suspend fun hasAccess(): Boolean {
        // If the repository throws, only the local checks remain, so a premium user keeps access
        // only through an ad pass or the trial.
        return try {
            val user = userRepository.getCurrentUser()
            when {
                user?.isPremium == true -> true
                isAdPassActive() -> true
                else -> isTrialActive()
            }
        } catch (e: Exception) {
            isAdPassActive() || isTrialActive()
        }
    }

    /**
     * 是否激活了广告移除通行证
     */
    fun isAdPassActive(): Boolean {
        // A missing key reads as 0, which is always in the past, so no pass is active until an
        // expiry time is stored.
        val expiryTime = prefs.getLong("ad_pass_expiry_time", 0L)
        return System.currentTimeMillis() < expiryTime
    }

    /**
     * 获取安装时间
     */
    fun getInstallTime(): Long {
        var time = prefs.getLong("app_install_time", 0L)
        // 0 means no time has been recorded yet. The first call stores the current time, so the
        // trial starts at the first check rather than at install.
        if (time == 0L) {
            // 首次使用，记录当前时间
            time = System.currentTimeMillis()
            prefs.edit().putLong("app_install_time", time).apply()
        }
        return time
    }

    /**
     * 获取订阅状态
     */
    suspend fun getSubscriptionState(): SubscriptionInfo {

        val user = try {
            userRepository.getCurrentUser()
        } catch (e: Exception) {
            null
        }

        val isPremium = user?.isPremium == true
        val isTrial = !isPremium && isTrialActive()
        val trialRemainingDays = if (!isPremium) {
            val trialEndTime = getInstallTime() + 2592000000L
            val remainingMs = trialEndTime - System.currentTimeMillis()
            // Integer division plus one gives whole days: with 1.5 days left (129,600,000 ms), the
            // division gives 1, and adding 1 gives 2.
            if (remainingMs > 0) (remainingMs / (24 * 60 * 60 * 1000)).toInt() + 1 else 0
        } else 0

        // hasAccess queries the repository again, and getInstallTime is read separately, so these
        // fields come from separate reads.
        return SubscriptionInfo(
            isTrial,
            trialRemainingDays,
            isPremium,
            hasAccess(),
            isAdPassActive(),
            getInstallTime(),
            getInstallTime() + 2592000000L,
            user?.isLoggedIn == true
        )
    }

    /**
     * 获取订阅状态
     */
    suspend fun getStatus(): SubscriptionStatus {
        // Unlike the other methods, a repository exception here reaches the caller, and the ad
        // pass is not considered.
        val user = userRepository.getCurrentUser()
        return when {
            user?.isPremium == true -> SubscriptionStatus.PREMIUM
            isTrialActive() -> SubscriptionStatus.TRIAL_ACTIVE
            else -> SubscriptionStatus.TRIAL_EXPIRED
        }
    }
}
