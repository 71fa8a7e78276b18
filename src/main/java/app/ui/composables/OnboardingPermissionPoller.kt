/*
 * Checks five permission states once a second, writes each into a Compose state the onboarding
 * screen reads, and moves the view model to the next step once the permission the current step
 * needs is granted. The current step is read from an enum state and matched by its ordinal, so the
 * numbers below follow the enum's declaration order. The loop never ends by itself; it stops only
 * when the calling coroutine is cancelled.
 */
package app.ui.composables

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.oblatia.app.ui.viewmodel.OnboardingViewModel
import com.oblatia.app.utils.PermissionUtils
import com.oblatia.app.utils.UsageStatsPermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OnboardingPermissionPoller(
    val context: Context,
    val viewModel: OnboardingViewModel,
    val usageStatsGranted: MutableState<Boolean>,
    val packageQueryGranted: MutableState<Boolean>,
    val notificationsGranted: MutableState<Boolean>,
    val vibrateGranted: MutableState<Boolean>,
    val foregroundServiceGranted: MutableState<Boolean>,
    val onboardingStepState: State<Enum<*>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The checks don't suspend, so cancellation takes effect at the delay at the end of each
        // pass.
        while (true) {
            // 检查每个权限状态
            usageStatsGranted.value = UsageStatsPermissionHelper.isUsageStatsGranted(context)
            packageQueryGranted.value = PermissionUtils.isPackageQueryGranted(context)
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 33 there is no runtime notification permission, so it counts as granted.
            notificationsGranted.value = sdkInt < 33 || ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            vibrateGranted.value = ContextCompat.checkSelfPermission(context, android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
            foregroundServiceGranted.value = ContextCompat.checkSelfPermission(context, android.Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED

            // 当前步骤所需权限已授予时，进入下一步
            val step = onboardingStepState.value
            // Ordinal 0 and any ordinal above 5 match no branch, so the poller never advances
            // those steps.
            when (step.ordinal) {
                1 /* usageStats */ -> {
                    if (usageStatsGranted.value) {
                        viewModel.goToNextStep()
                    }
                }
                2 /* packageQuery */ -> {
                    // Android 11以下版本不需要QUERY_ALL_PACKAGES权限，自动跳过
                    if (sdkInt < 30) { // Android 11
                        Log.d(
                            /* tag = */ "OnboardingScreen",
                            /* msg = */ "Android 11以下版本，自动跳过QUERY_ALL_PACKAGES权限步骤"
                        )
                        viewModel.goToNextStep()
                    } else if (packageQueryGranted.value) {
                        viewModel.goToNextStep()
                    }
                }
                3 /* notifications */ -> {
                    if (notificationsGranted.value) {
                        viewModel.goToNextStep()
                    }
                }
                4 /* vibrate */ -> {
                    if (vibrateGranted.value) {
                        viewModel.goToNextStep()
                    }
                }
                5 /* foregroundService */ -> {
                    if (foregroundServiceGranted.value) {
                        viewModel.goToNextStep()
                    }
                }
            }

            // A permission granted in system settings is noticed within about a second of
            // returning to the app.
            delay(timeMillis = 1000L)
        }
    }
}
