package app.debug.ui

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.oblatia.app.service.UsageStatsCollectorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 数据采集调试：让采集服务拉取事件，或直接读取最近30分钟的使用事件 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugDataCollectionScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val controlsEnabled = remember { mutableStateOf(true) }
    val primaryEnabled = remember { mutableStateOf(true) }
    val isRunning = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = DebugScreenLambda.dataCollectionTitleLambda,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = DebugScreenLambda.dataCollectionBackLambda) }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            item { DebugScreenContentLambda2(context, controlsEnabled, primaryEnabled, scope, isRunning, result)(this) }
            result.value?.let { text -> item { Card(Modifier.fillMaxWidth()) { Text(text, Modifier.padding(16.dp)) } } }
        }
    }
}

/** List item with the two action buttons of the data collection debug screen. */
internal class DebugScreenContentLambda2(
    private val context: Context,
    private val controlsEnabled: MutableState<Boolean>,
    private val primaryEnabled: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val isRunning: MutableState<Boolean>,
    private val resultState: MutableState<String?>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Both buttons have weight 1, so each takes half of the width that remains after the 8dp
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Enabled only while both controlsEnabled and primaryEnabled are true.
            Button(
                onClick = ContextClickLambda(context, 1),
                modifier = Modifier.weight(1.0f),
                enabled = controlsEnabled.value && primaryEnabled.value,
                content = DebugButtonContents.primaryLabel,
            )
            // Disabled while isRunning is true, so this button can't start a second run during one
            // in progress. Its label is read from the same isRunning state.
            Button(
                onClick = CollectionClickLambda(coroutineScope, controlsEnabled, isRunning, context, resultState, 1),
                modifier = Modifier.weight(1.0f),
                enabled = controlsEnabled.value && !isRunning.value,
                content = RunningStateLabel(0, isRunning),
            )
        }
    }
}

/** 第一个按钮的文字 */
internal object DebugButtonContents {
    val primaryLabel: @Composable RowScope.() -> Unit = { Text("让采集服务拉取事件") }
}

/** 按钮操作：1 让采集服务拉取事件（与 app.nav.compose.PermissionActionLambda 1 相同） */
internal class ContextClickLambda(private val context: Context, private val action: Int) : () -> Unit {
    override fun invoke() {
        if (action == 1) {
            context.startService(Intent(context, UsageStatsCollectorService::class.java).setAction("pull_events"))
        }
    }
}

/** 运行中显示进度圈，否则显示“获取最近30分钟事件”（同 ScreenContentLambda2 0） */
internal fun RunningStateLabel(variant: Int, isRunning: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    if (isRunning.value) CircularProgressIndicator(Modifier.size(16.dp)) else Text("获取最近30分钟事件")
}

/** 读取最近30分钟的使用事件（IO 线程），运行期间 isRunning 为 true，结果写入 resultState */
internal class CollectionClickLambda(
    private val scope: CoroutineScope,
    private val controlsEnabled: MutableState<Boolean>,
    private val isRunning: MutableState<Boolean>,
    private val context: Context,
    private val resultState: MutableState<String?>,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            isRunning.value = true
            try {
                resultState.value = withContext(Dispatchers.IO) { recentEvents(context) }
            } finally {
                isRunning.value = false
            }
        }
    }
}

private fun recentEvents(context: Context): String {
    val end = System.currentTimeMillis()
    val events = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).queryEvents(end - 30 * 60 * 1000L, end)
    val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val lines = ArrayList<String>()
    val event = UsageEvents.Event()
    while (events.hasNextEvent()) {
        events.getNextEvent(event)
        val pkg = event.packageName
        val name = try {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(pkg, 0)).toString()
        } catch (e: Exception) {
            pkg
        }
        val type = when (event.eventType) {
            UsageEvents.Event.ACTIVITY_RESUMED -> "前台"
            UsageEvents.Event.ACTIVITY_PAUSED -> "后台"
            else -> "类型${event.eventType}"
        }
        lines.add("${format.format(Date(event.timeStamp))} $name ($pkg) $type" + if (pkg.contains("chrome")) " 🌐 Chrome" else "")
    }
    return "最近30分钟共 ${lines.size} 条事件" + lines.joinToString("") { "\n$it" }
}
