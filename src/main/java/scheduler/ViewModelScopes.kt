package scheduler

import androidx.compose.runtime.Composable
import app.ui.composables.OnboardingScreen

object ViewModelScopes {
    /** 首次设置页：完成后进入首页（onNavigateToSettings），返回键出栈（onStartOffTime） */
    @Composable
    fun mainScreen(onNavigateToSettings: () -> Unit, onStartOffTime: () -> Unit) =
        OnboardingScreen(onFinish = onNavigateToSettings, onBack = onStartOffTime)
}
