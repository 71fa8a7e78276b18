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

/** 首次启动引导：步骤序号（0 起），并准备分类、目标与应用数据 */
class OnboardingViewModel(
    val context: Context,
    val appRepository: AppRepository,
    val userRepository: UserRepository,
    val goalRepository: GoalRepository
) : ViewModel() {
    val repository get() = appRepository
    val uiState = MutableStateFlow(0)

    fun goToNextStep() {
        uiState.value = uiState.value + 1
    }

    fun onNotificationPermissionGranted() = goToNextStep()

    fun initializeData() = viewModelScope.launch {
        appRepository.initCategories()
        goalRepository.initGoals()
        OnboardingLoadCoroutine(this@OnboardingViewModel)()
    }
}
