package app.ui.goals

import androidx.compose.runtime.Composer
import app.compose.callComposable
import app.permission.UsagePermissionScreen

object GoalRewardScreens {
    /**
     * 导航第 0 个页面，编译形式的调用。两个回调（都返回上一页）、其后的 NavigationAction 27 →
     * "usage_permission" 和 ComposeLambda 里 UsagePermissionScreen 的痕迹表明它是使用情况访问权限页。
     */
    fun GoalRewardOverviewScreen(onBack: () -> Unit, onContinue: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { UsagePermissionScreen(onBack, onContinue) }
}
