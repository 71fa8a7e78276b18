/*
 * Builds the body of two debug screens from two Compose states, choosing the screen by
 * contentIndex. Index 0 passes both states to DiagnosisContent. Any other index draws a daily
 * usage page inside the padding passed as scope. The usage page reads dataState as a Boolean
 * loading flag and loadingState as the usage list through unchecked casts, so the caller must
 * supply those types or the cast fails during composition. Reading the values inside composition
 * subscribes this content, so a change to either state recomposes it.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.StateObserverLambda
import app.debug.consistency.DiagnosisResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Warning

/**
 * 诊断报告卡片（0）与每日使用页面（其余）的内容
 */
class ScreenContentComposable(
    private val loadingState: State<Any?>,
    private val dataState: State<Any>,
    private val contentIndex: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        // The scope argument is untyped. It is cast to PaddingValues only on the usage branch, so
        // index 0 accepts any value.
        when (contentIndex) {
            0 -> DiagnosisContent(loadingState, dataState)
            else -> DailyUsageContent(scope as PaddingValues)
        }
    }
    
    @Composable
    private fun DailyUsageContent(paddingValues: PaddingValues) {
        // The outer padding is applied first and the 16 dp inset inside it, so the content clears
        // the padding and then keeps a further margin.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
        ) {
            // The loading flag takes priority. While it is true the spinner shows even if a list
            // already exists, and the list is examined only once the flag is false.
            if (dataState.value as Boolean) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if ((loadingState.value as List<*>).isEmpty()) {
                // An empty list after loading shows a centered icon and message instead of an
                // empty LazyColumn.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Filled.Inbox,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "没有找到使用数据",
                            style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            } else {
                // remember keyed on the state object reuses the same item lambda across
                // recompositions. It rebuilds the lambda only when a different State instance is
                // passed.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = remember(loadingState) { StateObserverLambda(loadingState, 12) }
                )
            }
        }
    }
}
