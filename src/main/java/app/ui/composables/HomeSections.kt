/*
 * Builds two home-screen sections from HomeViewModel state. The header receives untyped State
 * values, casts them to a category list and a selected AppCategoryEntity, and marks the selected
 * button by id; a tap calls selectCategory. The overview collects four flows (today's total,
 * hourly rows, and yesterday's reward and punishment flags) and turns taps into the view model's
 * detail dialogs, either for the category or for one hour. PlaceholderContent is a ColumnScope
 * lambda for the card shown before a category is picked.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.HomeLayoutSpacing
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

/** 首页头部：分类选择，所选分类加方括号 */
@Composable
fun HomeHeaderSection(spacing: HomeLayoutSpacing, categoriesState: State<*>, selectedState: State<*>, viewModel: HomeViewModel) {
    // A null selection is allowed, but a value of any other type makes the cast throw.
    val selected = selectedState.value as AppCategoryEntity?
    Row(horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing.dp)) {
        (categoriesState.value as List<*>).filterIsInstance<AppCategoryEntity>().forEach { c ->
            TextButton(onClick = { viewModel.selectCategory(c) }) { DateLocalizer.localizeCategoryName(LocalContext.current, c.name).let { Text(if (c.id == selected?.id) "[$it]" else it) } }
        }
    }
}

/** 首页概览：所选分类今日使用（点击看该分类的应用详情，“总使用”看所有应用）、24小时分布（点某小时看该小时的应用详情）、昨日奖惩完成情况 */
@Composable
fun HomeOverviewSection(spacing: HomeLayoutSpacing, isLandscape: State<Boolean>, viewModel: HomeViewModel) {
    val total = viewModel.todayTotalDurationState.collectAsState().value
    val hours = viewModel.hourlyDataState.collectAsState().value
    val rewardDone = viewModel.rewardDoneState.collectAsState().value
    val punishDone = viewModel.punishDoneState.collectAsState().value
    Column(verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing.dp)) {
        // The total is split as seconds: 5000 gives 5000 / 3600 = 1 hour and 5000 % 3600 / 60 = 23
        // minutes; leftover seconds are dropped.
        Text(stringResource(R.string.home_today_total, total / 3600, total % 3600 / 60), Modifier.clickable {
            // The check uses the raw, unlocalized name "总使用". That category opens all-app details,
            // while any other category, or none, calls showAppDetails(null, null).
            if (viewModel.selectedCategoryState.value?.name == "总使用") viewModel.showAllAppDetails() else viewModel.showAppDetails(null, null)
        })
        Text(stringResource(R.string.home_hourly_title))
        // Minutes are truncated, so 119 seconds shows as 1; the tap passes only the row's hour.
        hours.forEach { Text(stringResource(R.string.hour_minutes_line, it.hour, it.totalSeconds / 60), Modifier.clickable { viewModel.showHourlyAppDetailDialog(it.hour, null, null) }) }
        Text(stringResource(R.string.home_yesterday_status, stringResource(if (rewardDone) R.string.state_done else R.string.state_not_done), stringResource(if (punishDone) R.string.state_done else R.string.state_not_done)))
    }
}

/** 未选分类时首页占位卡片的内容 */
val PlaceholderContent: @Composable ColumnScope.() -> Unit = { Text(stringResource(R.string.home_pick_category)) }
