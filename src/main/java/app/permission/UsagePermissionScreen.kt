package app.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.oblatia.app.utils.UsageStatsPermissionHelper

/** 使用情况访问权限页：说明、授权步骤；授权后显示“继续”，并自动继续一次 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UsagePermissionScreen(onBack: () -> Unit, onContinue: () -> Unit) {
    val context = LocalContext.current
    val granted = remember { mutableStateOf(UsageStatsPermissionHelper.isGranted(context)) }
    LaunchedEffect(Unit) { if (!granted.value) UsagePermissionPoller(context, onContinue, granted).poll() }
    Scaffold(topBar = { TopAppBar(title = UsagePermissionText.title, navigationIcon = { IconButton(onClick = onBack, content = UsagePermissionText.navigationIcon) }) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), content = UsagePermissionContent.introCard)
            Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer), content = UsagePermissionContent.instructionsCard)
            if (granted.value) {
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer), content = UsagePermissionContent.grantedCard)
                Button(onClick = onContinue, modifier = Modifier.fillMaxWidth(), content = UsagePermissionContent.continueLabel)
            } else {
                Button(onClick = { UsageStatsPermissionHelper.openUsageAccessSettings(context) }, modifier = Modifier.fillMaxWidth(), content = UsagePermissionContent.openSettingsLabel)
            }
            OutlinedButton(onClick = { granted.value = UsageStatsPermissionHelper.isGranted(context) }, modifier = Modifier.fillMaxWidth(), content = UsagePermissionContent.recheckLabel)
        }
    }
}
