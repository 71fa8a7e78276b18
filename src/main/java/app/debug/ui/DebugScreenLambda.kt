/*
 * Supplies fixed composable slot contents for debug screens: top-bar titles, back-arrow icons,
 * small status labels and an enter chevron. Each property holds one lambda, created once when the
 * object initializes, and a screen passes it wherever a composable slot is expected. The body runs
 * only inside that screen's composition, so theme colors and string resources are read at that
 * point. Every back lambda draws the arrow from getArrowBack, and the enter lambda reuses the
 * single chevron vector. No mutable state is held.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.path
import com.oblatia.app.R

/**
 * Gives every back lambda below the same auto-mirrored arrow, so it flips to point the other way
 * in right-to-left layouts.
 */
private fun getArrowBack() = Icons.AutoMirrored.Filled.ArrowBack

/**
 * 调试页面用到的 Composable 内容 lambda
 */
object DebugScreenLambda {
    
    /**
     * Two-line title: a 20sp bold heading over a 12sp subtitle. The Column aligns both lines to
     * the start edge.
     */
    val mainDbCenterTitleLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.debug_db_debug_center_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // The onSurfaceVariant color is read from the MaterialTheme active where this lambda
            // is invoked, not where it is declared.
            Text(
                text = stringResource(R.string.debug_db_debug_center_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }
    }
    
    /**
     * The contentDescription is resolved from resources, so screen readers announce the back
     * action in the device locale.
     */
    val mainBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = stringResource(R.string.debug_back))
    }
    
    val summaryTablesTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.debug_summary_tables_screen_title))
    }
    
    /**
     * The emoji is joined to the resolved string at composition, so translations carry only the
     * text and not the icon.
     */
    val categoriesTitleLambda: @Composable () -> Unit = {
        Text(text = "🎨 " + stringResource(R.string.debug_app_categories_screen_title))
    }
    
    val categoriesBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = stringResource(R.string.debug_back))
    }
    
    val sessionsTitleLambda: @Composable () -> Unit = {
        Text(text = "⏱️ " + stringResource(R.string.debug_sessions_screen_title))
    }
    
    val sessionsBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = stringResource(R.string.debug_back))
    }
    
    val settingsTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.debug_app_settings_screen_title))
    }
    
    val settingsBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = stringResource(R.string.debug_back))
    }
    
    val dataCollectionTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.debug_data_collection_screen_title))
    }
    
    val dataCollectionBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = stringResource(R.string.debug_back))
    }
    
    /**
     * From here the titles and descriptions are literal strings, so their text stays the same
     * whatever the device locale.
     */
    val dataInitTitleLambda: @Composable () -> Unit = {
        Text(text = "数据初始化调试")
    }
    
    val dataInitBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    val goalsTitleLambda: @Composable () -> Unit = {
        Text(text = "目标奖罚配置调试")
    }
    
    val goalsBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    /**
     * Follows the same two-line layout and sizes as mainDbCenterTitleLambda, with literal text in
     * place of resources.
     */
    val pieChartTestTitleLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "PieChart组件测试",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Refactored PieChart Test",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }
    }
    
    val pieChartTestBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    val rewardPunishmentWeekTitleLambda: @Composable () -> Unit = {
        Text("🎁 周奖罚汇总表调试")
    }
    
    val rewardPunishmentWeekBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    val rewardPunishmentMonthTitleLambda: @Composable () -> Unit = {
        Text("🏆 月奖罚汇总表调试")
    }
    
    val rewardPunishmentMonthBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    val rewardPunishmentUserTitleLambda: @Composable () -> Unit = {
        Text("🎯 日奖罚记录表调试")
    }
    
    val rewardPunishmentUserBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    /**
     * Unlike the other single-line titles, this one sets bold weight directly on its Text.
     */
    val scalingFactorTitleLambda: @Composable () -> Unit = {
        Text("缩放因子调试", fontWeight = FontWeight.Bold)
    }
    
    val scalingFactorBackLambda: @Composable () -> Unit = {
        Icon(getArrowBack(), contentDescription = "返回")
    }
    
    /**
     * These four status labels use 10sp text, small enough to sit beside record rows in the reward
     * and punishment debug lists.
     */
    val rewardsAchievedLambda: @Composable () -> Unit = {
        Text("目标达成", fontSize = 10.sp)
    }

    val rewardsNotAchievedLambda: @Composable () -> Unit = {
        Text("目标未达成", fontSize = 10.sp)
    }

    val rewardExecutedLambda: @Composable () -> Unit = {
        Text("奖励已执行", fontSize = 10.sp)
    }

    val punishmentExecutedLambda: @Composable () -> Unit = {
        Text("惩罚已执行", fontSize = 10.sp)
    }

    /**
     * The vector is built once at object initialization and shared by every call to
     * mainEnterButtonLambda. Its 24dp default size maps one viewport unit to one dp.
     */
    val chevronRightIcon = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name = "Filled.ChevronRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).path(
        fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
    ) {
        moveTo(10f, 6f)
        lineTo(8.59f, 7.41f)
        lineTo(13.17f, 12f)
        // The relative step is added to the current point, so it moves from (13.17, 12) to (8.59,
        // 16.59).
        lineToRelative(-4.58f, 4.59f)
        lineTo(10f, 18f)
        // This moves from (10, 18) to (16, 12). close() then joins back to the start at (10, 6),
        // giving a filled closed outline.
        lineToRelative(6f, -6f)
        close()
    }.build()

    /**
     * The tint replaces the vector's black fill with the theme's onSurfaceVariant color. The 8dp
     * padding enlarges the space the icon occupies beyond its 24dp drawing.
     */
    val mainEnterButtonLambda: @Composable () -> Unit = {
        val borderColor = MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            imageVector = chevronRightIcon,
            contentDescription = "进入",
            modifier = Modifier.padding(8.dp),
            tint = borderColor
        )
    }
    
}
