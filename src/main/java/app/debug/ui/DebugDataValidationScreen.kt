package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.ui.debug.DebugDataValidationViewModel

/** 数据验证：查找超时的日使用记录并修复 */
@Composable
fun DebugDataValidationScreen(onNavigateBack: () -> Unit, viewModel: DebugDataValidationViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    val busy = state.isLoading || state.isFixing
    DebugToolScaffold("数据验证", onNavigateBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { viewModel.validateData() }, enabled = !busy) { Text("验证数据") }
            OutlinedButton(onClick = { viewModel.fixData() }, enabled = !busy && state.validationReports.isNotEmpty()) { Text("修复数据") }
        }
        Text(state.statusMessage)
        if (state.fixedRecordsCount > 0) Text("已修复记录: ${state.fixedRecordsCount}")
        LazyColumn { items(state.validationReports.map { it.toString() }) { Text(it, fontSize = 12.sp) } }
    }
}
