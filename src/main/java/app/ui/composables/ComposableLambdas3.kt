/*
 * Holds ready-made composable slot lambdas that screens pass into parameters of type @Composable
 * () -> Unit: field labels, placeholders, leading and trailing icons, titles, and permission
 * dialog texts. Each is a single object-level value, so every caller gets the same lambda
 * instance. Its content is resolved only when Compose invokes it inside a composition. Texts built
 * with stringResource follow the current configuration at that moment, while the inline literals
 * stay fixed.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.Icon
import app.ui2.Text
import app.ui.screens.OffTimeComposeUtils
import app.ui.chart.CardComponents
import app.ui.chart.getArrowBack
import app.coroutine.result.AppUiHelpers
import app.text.font.FontWeights
import app.ui.offset.OffsetUtils
import com.oblatia.app.R

object ComposableLambdas3 {
    /**
     * Icons with a null content description are treated as decorative by accessibility services.
     * This icon and the verification code icon below use the same image from getCodeIcon.
     */
    val loginLeadingIcon: @Composable () -> Unit = { Icon(OffsetUtils.getCodeIcon(), null) }
    /**
     * This label and the next hint are inline literals. The verification code label and
     * placeholder further down read string resources instead.
     */
    val verificationCodeLabel: @Composable () -> Unit = { Text("验证码") }
    val verificationCodeHint: @Composable () -> Unit = { Text("请输入验证码") }
    val verificationCodeLeadingIcon: @Composable () -> Unit = { Icon(OffsetUtils.getCodeIcon(), null) }
    val loginAccountIcon: @Composable () -> Unit = { Icon(CardComponents.getAccountIcon(), null) }
    /**
     * stringResource can only be called inside a composition, so the lookup sits inside the lambda
     * rather than in a plain String field.
     */
    val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.login_password)) }
    val passwordPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.login_password_placeholder)) }
    /**
     * The password and confirm-password trailing icons both come from getLockIcon with no
     * description, so they look the same and are skipped by screen readers.
     */
    val loginTrailingIcon: @Composable () -> Unit = { Icon(AppUiHelpers.getLockIcon(), null) }
    val confirmPasswordLabel: @Composable () -> Unit = { Text(stringResource(R.string.login_confirm_password)) }
    val confirmPasswordPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.login_confirm_password_placeholder)) }
    val confirmPasswordTrailingIcon: @Composable () -> Unit = { Icon(AppUiHelpers.getLockIcon(), null) }
    val loginVerificationCodeLabel: @Composable () -> Unit = { Text(stringResource(R.string.login_verification_code)) }
    val loginVerificationCodePlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.login_verification_code_placeholder)) }
    val onboardingFirstSetupText: @Composable () -> Unit = { Text(stringResource(R.string.onboarding_first_setup)) }
    /**
     * Back icons pass the localized back text as their content description, so screen readers
     * announce them, unlike the null-description icons above.
     */
    val onboardingBackButton: @Composable () -> Unit = { Icon(getArrowBack(), stringResource(R.string.action_back)) }
    val paymentTitleText: @Composable () -> Unit = { Text(stringResource(R.string.payment_title)) }
    val paymentBackButton: @Composable () -> Unit = { Icon(getArrowBack(), stringResource(R.string.action_back)) }
    /**
     * Permission entries come in pairs: a short heading followed by its rationale text. Inside
     * each rationale, "\n\n" separates paragraphs, and the bullet lines are part of the same
     * single string.
     */
    val settingsUsageAccessPermissionText: @Composable () -> Unit = { Text("需要使用情况访问权限") }
    val settingsUsageAccessRationale: @Composable () -> Unit = { Text("为了统计各应用的使用时间，OffTime需要获取使用情况访问权限。\n\n该权限仅用于：\n• 统计应用使用时长\n• 帮助您管理手机使用习惯\n• 实现目标监督功能\n\n点击确定跳转到设置页面开启权限。") }
    val settingsAppListPermissionText: @Composable () -> Unit = { Text("需要读取手机应用列表权限") }
    val settingsAppListRationale: @Composable () -> Unit = { Text("为了获取手机中安装的应用信息，OffTime需要获取读取应用列表权限。\n\n该权限仅用于：\n• 获取已安装应用的基本信息\n• 实现应用分类管理功能\n• 统计和展示应用使用数据\n\n请注意：此权限已在应用安装时自动获取，如显示未开启，可能是系统检测异常。\n\n点击确定跳转到应用列表权限设置页面。") }
    val settingsNotificationPermissionText: @Composable () -> Unit = { Text("需要通知权限") }
    val settingsNotificationRationale: @Composable () -> Unit = { Text("为了及时提醒您完成目标和奖罚任务，OffTime需要获取通知权限。\n\n该权限仅用于：\n• 发送目标完成度提醒\n• 发送奖罚任务提醒\n• 帮助您养成良好的时间管理习惯\n\n点击确定开启通知权限。") }
    val settingsAutostartPermissionText: @Composable () -> Unit = { Text("需要开机自启动权限") }
    val settingsAutostartRationale: @Composable () -> Unit = { Text("为了在手机开机后自动启动数据统计服务，OffTime需要获取开机自启动权限。\n\n该权限仅用于：\n• 开机后自动启动应用服务\n• 确保使用时间统计的连续性\n• 保证小部件数据的实时更新\n\n请注意：此权限通常在应用安装时自动获取。如显示未开启，请在自启动管理中手动开启。\n\n点击确定跳转到开机自启动设置页面。") }
    val settingsBackgroundPermissionText: @Composable () -> Unit = { Text("需要后台运行权限") }
    val settingsBackgroundRationale: @Composable () -> Unit = { Text("为了持续统计应用使用时间和更新小部件数据，OffTime需要获取后台运行权限。\n\n该权限仅用于：\n• 在后台持续收集使用时间数据\n• 实时更新锁屏小部件内容\n• 确保目标监督功能正常工作\n• 发送及时的提醒通知\n\n请注意：需要在电池优化设置中将OffTime设为\"不优化\"，以确保应用能够在后台正常运行。\n\n点击确定跳转到电池优化设置页面。") }
    val settingsVibrationPermissionText: @Composable () -> Unit = { Text("需要震动权限") }
    val settingsVibrationRationale: @Composable () -> Unit = { Text("为了在定时器结束时提供震动提醒，OffTime需要获取震动权限。\n\n该权限仅用于：\n• 定时器结束时的震动提醒\n• 增强声音提醒的效果\n• 在静音模式下提供提醒功能\n\n请注意：此权限通常在应用安装时自动获取。如显示未开启，请在应用详情页面手动开启。\n\n点击确定跳转到应用详情页面检查权限状态。") }
    /**
     * This is the only entry that sets styling: the font size comes from packing 20 through
     * OffTimeComposeUtils.packIntAsUnit, and the weight comes from FontWeights.titleWeight.
     */
    val backupSettingsTitleText: @Composable () -> Unit = { Text(stringResource(R.string.backup_settings_title), fontSize = OffTimeComposeUtils.packIntAsUnit(20), fontWeight = FontWeights.titleWeight) }
}
