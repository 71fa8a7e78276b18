/*
 * Provides fixed composable fragments for the backup time picker, task reminder and widget
 * settings screens as preset instances, each tied to a private index. Invoking an instance inside
 * composition branches on that index to emit one Text or Icon. The private constructor limits
 * instances to the companion's presets, so callers pick a fragment by name rather than by number.
 * The companion also exposes an equality function for two nullable values.
 */
package app.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import app.ui.screens.OffTimeComposeUtils
import com.oblatia.app.R

/**
 * 设置、任务提醒和小组件设置页面共用的 Composable 片段。
 */
class ScreenLambdas private constructor(private val index: Int) {

    /**
     * Indices 0 to 10 here must match the branches of the when in invoke; a new preset without a
     * matching branch falls into the else case and shows the days label.
     */
    companion object {
        // 设置页：备份时间选择
        val BackupSelectTimeTitle = ScreenLambdas(0)
        val ReduceHoursLabel = ScreenLambdas(1)
        val AddHoursLabel = ScreenLambdas(2)
        val ReduceMinutesLabel = ScreenLambdas(3)
        val AddMinutesLabel = ScreenLambdas(4)

        // 任务提醒页
        val TaskReminderTitle = ScreenLambdas(5)
        val TaskReminderBackButton = ScreenLambdas(6)

        // 小组件设置页
        val WidgetSettingsTitle = ScreenLambdas(7)
        val WidgetBackButton = ScreenLambdas(8)
        val CustomDaysLabel = ScreenLambdas(9)
        val DaysLabel = ScreenLambdas(10)

        // 比较两个值是否相等
        val ValuesEqual: (Any?, Any?) -> Boolean = { first, second -> first == second }
    }

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> Text(
                text = stringResource(R.string.backup_select_time),
                fontSize = OffTimeComposeUtils.packIntAsUnit(18),
                fontWeight = FontWeight.Bold
            )
            // The hour and minute buttons reuse the Remove and Add icons and differ only in their
            // hard-coded content descriptions.
            1 -> Icon(imageVector = Icons.Filled.Remove, contentDescription = "减少小时")
            2 -> Icon(imageVector = Icons.Filled.Add, contentDescription = "增加小时")
            3 -> Icon(imageVector = Icons.Filled.Remove, contentDescription = "减少分钟")
            4 -> Icon(imageVector = Icons.Filled.Add, contentDescription = "增加分钟")
            5 -> Text(
                text = stringResource(R.string.task_reminder_title),
                fontSize = OffTimeComposeUtils.packIntAsUnit(20),
                fontWeight = FontWeight.Bold
            )
            // The two back icons take their descriptions from different string resources.
            6 -> Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_button))
            7 -> Text(text = stringResource(R.string.widget_settings_title))
            8 -> Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
            9 -> Text(text = "自定义显示天数")
            10 -> Text(text = "天数")
            else -> Text(text = "天数")
        }
    }
}
