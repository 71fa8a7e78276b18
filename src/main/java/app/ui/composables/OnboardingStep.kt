/*
 * Orders the onboarding pages, and the screen maps the view model's clamped index onto these
 * ordinals.
 */
package app.ui.composables

/** 引导页的步骤，按页面顺序排列（OnboardingContentLambda 按序号选页） */
enum class OnboardingStep {
    WELCOME,
    NOTIFICATION_ACCESS,
    USAGE_ACCESS,
    OVERLAY_ACCESS,
    BATTERY_OPTIMIZATION,
    EXACT_ALARM,
    INITIALIZING,
    COMPLETED
}
