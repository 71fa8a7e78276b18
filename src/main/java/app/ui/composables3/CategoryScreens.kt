/*
 * Category management over CategoriesViewModel. The categories, selected-category and
 * displayed-apps flows drive a row of category buttons and a lazy list of apps. Loading starts
 * once per view model through CategoriesLoadSuspendAction. Selecting a category goes through
 * CategoryChangeHandler with mode 0 and excluding an app through mode 1, while moving an app calls
 * moveApp directly. Each app row offers the other categories as move targets, except the one named
 * "总使用".
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.chart.AppIcon
import app.ui.composables.HintCardContent
import app.ui.state.HintState
import app.ui.composables.AppInfoSelectionAction
import app.ui.composables.CategoriesLoadSuspendAction
import app.ui.composables.CategoryChangeHandler
import com.oblatia.app.ui.viewmodel.CategoriesViewModel
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

object CategoryScreens {
    /** 分类管理：选分类、把应用移到别的分类、排除应用 */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun CategoriesScreen(viewModel: CategoriesViewModel? = null, onNavigateToExcludedApps: () -> Unit) {
        // With no argument, the view model comes from the current ViewModelStoreOwner, so it is
        // shared with other callers on that page.
        val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel()
        val categories by vm.categories.collectAsState()
        val selected by vm.selectedCategory.collectAsState()
        val apps by vm.displayedApps.collectAsState()
        // Keyed on vm, so loading runs again only when a different view model instance is used.
        LaunchedEffect(vm) { CategoriesLoadSuspendAction(vm)(this) }
        Column {
            // The hint content is called with the card's ColumnScope, with its text size taken
            // from bodySmall.
            Card { HintCardContent(HintState(MaterialTheme.typography.bodySmall.fontSize), 0)(this) }
            TextButton(onClick = onNavigateToExcludedApps) { Text(stringResource(R.string.excluded_apps_title)) }
            // The selection is marked by comparing ids, and names are localized before display;
            // each tap builds a new mode-0 handler and passes the tapped category to it.
            Row { categories.forEach { c -> TextButton(onClick = { CategoryChangeHandler(vm, 0)(c) }) { DateLocalizer.localizeCategoryName(LocalContext.current, c.name).let { Text(if (c.id == selected?.id) "[$it]" else it) } } } }
            LazyColumn {
                // Keys are package names, so displayedApps must not hold the same package twice;
                // LazyColumn throws on duplicate keys.
                items(apps, key = { it.packageName }) { app ->
                    Row {
                        AppIcon(app.packageName, app.appName, Modifier.size(40.dp))
                        Column {
                            Text(app.appName.ifEmpty { app.packageName })
                            // 按钮放不下时折行，窄屏上也都在屏幕内；“总使用”是其他分类之和，不能移入
                            FlowRow {
                                // For an app in A, with categories A, B and "总使用", only "→B" is
                                // offered. The app's own category is removed by id and "总使用" by
                                // its raw name.
                                categories.filter { it.id != app.categoryId && it.name != "总使用" }.forEach { c -> TextButton(onClick = { vm.moveApp(app.packageName, c.id) }) { Text("→" + DateLocalizer.localizeCategoryName(LocalContext.current, c.name)) } }
                                // The exclude callback forwards whatever the action passes to a
                                // mode-1 CategoryChangeHandler.
                                TextButton(onClick = AppInfoSelectionAction({ CategoryChangeHandler(vm, 1)(it) }, app, 0)) { Text(stringResource(R.string.exclude)) }
                            }
                        }
                    }
                }
            }
        }
    }
}
