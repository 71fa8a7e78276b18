/*
 * Applies one untyped value to HomeViewModel according to mode. Mode 0 treats it as a countdown
 * length in minutes and starts the countdown, 1 selects a category, and any other mode sets the
 * loading flag. Each branch casts param, so a null or wrongly typed value throws.
 */
package app.ui.composables

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

class DurationChangeHandler(private val viewModel: HomeViewModel, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val minutes = (param as Number).toInt()
                // While a session is active the stored duration is left alone, but the countdown
                // start below is launched either way.
                if (!viewModel.appSessionState.value) {
                    val totalDurationSeconds = minutes * 60
                    viewModel.dailyTotalState.value = totalDurationSeconds
                    viewModel.dailyPunishState.value = minutes
                    // Splits the total into hours, minutes and seconds. For example, 90 minutes
                    // gives 5400 s, which becomes 1 hour, (5400 % 3600) / 60 = 30 minutes and 5400
                    // % 60 = 0 seconds. The seconds are always 0 here because the total is a whole
                    // number of minutes.
                    viewModel.appStateFlow.value = totalDurationSeconds / 3600
                    viewModel.alarmState.value = (totalDurationSeconds % 3600) / 60
                    viewModel.dailyGoalState.value = totalDurationSeconds % 60
                    Log.d("HomeViewModel", "设置定时时长: ${minutes}分钟")
                }
                // Runs in a coroutine on viewModelScope, so invoke returns without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.processStartCountdownTimer()
                }
            }
            1 -> {
                viewModel.selectCategory(param as AppCategoryEntity)
            }
            else -> {
                viewModel.isLoadingState.value = param as Boolean
            }
        }
    }
}
