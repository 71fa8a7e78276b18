package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel

/** 诊断：诊断报告，修复昨日奖罚记录 */
@Composable
fun DebugDiagnosisScreen(onNavigateBack: () -> Unit, viewModel: DebugDiagnosisViewModel = viewModel()) {
    val loading = viewModel.loading.collectAsState()
    val diagnosis = viewModel.diagnosis.collectAsState()
    LaunchedEffect(Unit) { viewModel.runDiagnosis() }
    DebugToolScaffold("数据诊断", onNavigateBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = DiagnosisActionLambda(viewModel, 0), enabled = !(loading.value as Boolean)) { Text("运行诊断") }
            OutlinedButton(onClick = DiagnosisActionLambda(viewModel, 1), enabled = !(loading.value as Boolean)) { Text("修复昨日数据") }
        }
        @Suppress("UNCHECKED_CAST")
        Card(Modifier.fillMaxWidth()) { DiagnosisContent(loading as State<Any?>, diagnosis as State<Any>) }
        Card(Modifier.fillMaxWidth()) { DebugComposableLambda.diagnosisSamsungNotice(this, currentComposer, 0) }
    }
}
