/*
 * Draws the diagnosis report card body from two Compose State holders: a loading flag and the
 * diagnosis result. While loading, it shows a centred spinner under the title. Otherwise it shows
 * an icon row for the overall status, the detailed report in monospace and the fixed footer, all
 * in one scrolling column.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.consistency.DiagnosisResult

// 诊断报告卡片（ScreenContentComposable 0 的内容，移到这里：那个类还等着 StateObserverLambda）
/**
 * In this mode loadingState must hold a Boolean and dataState a DiagnosisResult, which is read
 * only once loading is false.
 */
@Composable
internal fun DiagnosisContent(loadingState: State<Any?>, dataState: State<Any>) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "诊断报告",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // Both values are read through State, so a change to either recomposes this card. A null
        // or non-Boolean loading value fails the cast.
        if (loadingState.value as Boolean) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Scrolls so a report taller than the available space stays reachable.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The cast happens only in this branch, so dataState may hold anything while
                // loading is true. A value that is not a DiagnosisResult fails here.
                val result = dataState.value as DiagnosisResult
                // "正常" and "警告" get their own icons; any other status text falls back to the
                // error icon.
                val icon = when (result.overallStatus) {
                    "正常" -> Icons.Filled.CheckCircle
                    "警告" -> Icons.Filled.Warning
                    else -> Icons.Filled.Error
                }
                // The status text itself is shown as the value next to the chosen icon, with 总体状态
                // as both label and content description.
                DiagnosisStatusRow(icon, "总体状态", result.overallStatus)
                Spacer(modifier = Modifier.height(12.dp))
                // Monospace gives every character the same width, so spacing inside the report
                // text lines up in columns.
                Text(
                    text = result.detailedReport,
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The footer sits inside the scrolling column, so it scrolls together with the
                // report.
                DiagnosisFooter()
            }
        }
    }
}
