/*
 * Tracks the onboarding step as a counter and runs first-launch data setup in three sequential
 * stages. During setup it publishes a running flag, a progress fraction and a localized stage
 * message as separate flows. When setup finishes it advances the step exactly as goToNextStep
 * does.
 */
package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.data.repository.GoalRepository
import app.data.repository.UserRepository
import app.viewmodel.coroutines.OnboardingLoadCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.oblatia.app.R

/** 首次启动引导：步骤序号（0 起），并准备分类、目标与应用数据 */
class OnboardingViewModel(
    val context: Context,
    val appRepository: AppRepository,
    val userRepository: UserRepository,
    val goalRepository: GoalRepository
) : ViewModel() {
    val repository get() = appRepository
    /**
     * Step index starting at 0, raised by one per call with no upper bound here.
     */
    val uiState = MutableStateFlow(0)
    val isInitializing = MutableStateFlow(false)
    val initProgress = MutableStateFlow(0f)
    val initMessage = MutableStateFlow("")

    fun goToNextStep() {
        uiState.value = uiState.value + 1
    }

    fun onNotificationPermissionGranted() = goToNextStep()

    /** 初始化数据，逐项更新进度；完成后进入下一步 */
    fun initializeData() = viewModelScope.launch {
        // Each message is set before its stage and progress after it, so the bar reads 1/3, 2/3
        // and 1 as stages finish. Each stage starts only once the previous suspend call returns.
        isInitializing.value = true
        initMessage.value = context.getString(R.string.onboarding_init_categories)
        appRepository.initCategories()
        initProgress.value = 1 / 3f
        initMessage.value = context.getString(R.string.onboarding_init_goals)
        goalRepository.initGoals()
        initProgress.value = 2 / 3f
        initMessage.value = context.getString(R.string.onboarding_init_apps)
        OnboardingLoadCoroutine(this@OnboardingViewModel)()
        initProgress.value = 1f
        initMessage.value = context.getString(R.string.onboarding_init_done)
        isInitializing.value = false
        goToNextStep()
    }
}
