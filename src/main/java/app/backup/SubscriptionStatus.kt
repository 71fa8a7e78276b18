/*
 * Declares three status values and no behaviour of its own.
 */
package app.backup

/**
 * 订阅状态：付费、试用期内、试用期已过。
 */
enum class SubscriptionStatus {
    PREMIUM,
    TRIAL_ACTIVE,
    TRIAL_EXPIRED
}
