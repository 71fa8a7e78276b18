package app.backup

/** 订阅状态：已付费、试用中、试用已过期 */
enum class SubscriptionStatus { PREMIUM, TRIAL_ACTIVE, TRIAL_EXPIRED }
