/*
 * Shows the apps excluded from usage statistics, driven by two flows of ExcludedAppsViewModel: the
 * app list and a loading flag. A refresh runs once when the screen enters composition and again
 * from the app-bar button, and both go through ExcludedAppsRefreshSuspendAction, so the two paths
 * do the same work. While loading, a spinner replaces the content. An empty list shows a hint
 * text. Otherwise a summary card with system and non-system counts heads the list, and each row
 * has a restore button that calls restoreApp.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.StatsCardContentLambda
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
import kotlinx.coroutines.launch

/** 排除统计的应用（路由 "excluded_apps"）：列出被排除的应用，可刷新，可逐个恢复统计 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExcludedAppsScreen(onNavigateBack: () -> Unit, viewModel: ExcludedAppsViewModel = viewModel()) {
    // Each emission of the list recomposes the screen; entries supply appName, packageName and
    // isSystemApp.
    val apps by viewModel.excludedAppList.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition; the action object itself is the effect's suspend block.
    LaunchedEffect(Unit, ExcludedAppsRefreshSuspendAction(viewModel))
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.excluded_apps_title)) },
            navigationIcon = { IconButton(onNavigateBack) { Icon(Icons.Default.ArrowBack, stringResource(R.string.back_button_desc)) } },
            actions = { IconButton({ scope.launch(block = ExcludedAppsRefreshSuspendAction(viewModel)) }) { Icon(Icons.Default.Refresh, stringResource(R.string.refresh_button_desc)) } }
        )
        // The loading flag is checked first, so during any refresh the spinner hides the list even
        // when the list is not empty.
        when {
            loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            apps.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) { Text(stringResource(R.string.no_excluded_apps)) }
            else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(MaterialTheme.colorScheme.primaryContainer)) {
                        // The stats content lambda is called with the card's ColumnScope, the
                        // current composer and 0; with 3 apps of which 1 is a system app it gets 1
                        // and 2.
                        StatsCardContentLambda(apps.count { it.isSystemApp }, apps.count { !it.isSystemApp }, apps)(this, currentComposer, 0)
                    }
                }
                // No key is given, so rows are matched by position when the list changes.
                items(apps) { app ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // An empty appName falls back to the package name, so the first line
                            // is never blank for apps that have a package name.
                            Text(app.appName.ifEmpty { app.packageName })
                            Text(app.packageName, style = MaterialTheme.typography.bodySmall)
                        }
                        // The action's callback casts the value it receives to String before
                        // calling restoreApp; any other type would throw ClassCastException.
                        TextButton(AppInfoSelectionAction({ viewModel.restoreApp(it as String) }, app, 0)) { Text(stringResource(R.string.restore_app_desc)) }
                    }
                }
            }
        }
    }
}
