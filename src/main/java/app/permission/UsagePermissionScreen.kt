package app.permission

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.chart.ScreenCardLambda
import app.compose.ComposeBridge
import app.compose.asFunction
import com.oblatia.app.utils.UsageStatsPermissionHelper

/** 使用情况访问权限页：说明、授权步骤；授权后显示“继续”，并自动继续一次（页面主体是 ScreenCardLambda 第 3 种） */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UsagePermissionScreen(onBack: () -> Unit, onContinue: () -> Unit) {
    val context = LocalContext.current
    val granted = remember { mutableStateOf(UsageStatsPermissionHelper.isGranted(context)) }
    LaunchedEffect(Unit) { if (!granted.value) UsagePermissionPoller(context, onContinue, granted).poll() }
    val onRecheck = { granted.value = UsageStatsPermissionHelper.isGranted(context) }
    Scaffold(topBar = { TopAppBar(title = UsagePermissionText.title, navigationIcon = { IconButton(onClick = onBack, content = UsagePermissionText.navigationIcon) }) },
        content = asFunction(ComposeBridge.rememberComposableLambda(6413583, true, ScreenCardLambda(onContinue, onRecheck, granted, context, 3), currentComposer, 0)))
}
