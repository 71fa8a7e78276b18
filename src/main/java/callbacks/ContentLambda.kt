package callbacks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.ui.composables.DurationChangeHandler
import app.ui.composables.TimerActionLambda
import app.ui.composables3.CountdownTimerCardContent
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.DateLocalizer
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R

/** 首页的两段内容：15 = 所选分类的计时控制（定时计时卡片、线下计时；各自转入后台时显示可点回的横幅），16 = 周期标签文字（按当前语言） */
class ContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        when (kind) {
            15 -> TimerControls(first as AppCategoryEntity, second as HomeViewModel)
            else -> Text(DateLocalizer.localizePeriod(first as Context, second as String))
        }
    }
}

@Composable
private fun TimerControls(category: AppCategoryEntity, vm: HomeViewModel) {
    val countdown = vm.countdownStates.collectAsState().value[category.id] ?: vm.getCountdownState(category.id)
    val offline = vm.offlineTimerStates.collectAsState().value[category.id] ?: vm.getTimerState(category.id)
    val minutes = vm.dailyPunishState.collectAsState().value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (countdown.isInBackground) {
            TextButton(onClick = TimerActionLambda(vm, 15)) { Text(stringResource(R.string.countdown_in_background, countdown.hours, countdown.minutes, countdown.seconds)) }
        } else {
            val active = countdown.isRunning
            CountdownTimerCardContent(if (active) countdown.hours else minutes / 60, if (active) countdown.minutes else minutes % 60,
                if (active) countdown.seconds else 0, 1, active, { vm.dailyPunishState.value = it / 60 }, { DurationChangeHandler(vm, 0)(minutes) },
                { vm.dailyPunishState.value = 30 }, countdown.isPaused, TimerActionLambda(vm, 5), TimerActionLambda(vm, 4), TimerActionLambda(vm, 6),
                TimerActionLambda(vm, 3), TimerActionLambda(vm, 7))(this)
        }
        Text(stringResource(R.string.offline_timer))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!offline.isRunning) {
                Button(onClick = { vm.startOfflineTimer() }) { Text(stringResource(R.string.offline_start)) }
            } else if (offline.isInBackground) {
                TextButton(onClick = TimerActionLambda(vm, 14)) { Text(stringResource(R.string.offline_running)) }
            } else {
                OutlinedButton(onClick = TimerActionLambda(vm, if (offline.isPaused) 0 else 18)) { Text(stringResource(if (offline.isPaused) R.string.resume_timer else R.string.pause_timer)) }
                OutlinedButton(onClick = TimerActionLambda(vm, 1)) { Text(stringResource(R.string.offline_stop)) }
                OutlinedButton(onClick = TimerActionLambda(vm, 2)) { Text(stringResource(R.string.offline_background)) }
            }
        }
    }
}
