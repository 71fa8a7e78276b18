/*
 * Builds a debug screen for the pie chart: a scaffold whose top bar takes its title and back icon
 * content from DebugScreenLambda, over a padded, vertically scrolling column of cards. The back
 * button forwards taps to onNavigateBack, and the only card renders
 * DebugComposableLambda.pieChartRefactorSummary.
 */
package app.debug.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * PieChart 组件测试页：标题栏（primaryContainer 底色）与重构成果卡片。
 * 测试用例选择器和五个测试区（ScreenContentLambda2 2/1、TableLambdas.testSelector/…Test/extraSection）尚缺。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugPieChartTestScreen(onNavigateBack: () -> Unit) {
    // The column's modifier applies the scaffold padding before the background and the 16 dp inner
    // padding. The content therefore clears the top bar, and the background also covers the 16 dp
    // margin.
    Scaffold(
        topBar = {
            TopAppBar(
                title = DebugScreenLambda.pieChartTestTitleLambda,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = DebugScreenLambda.pieChartTestBackLambda) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).background(MaterialTheme.colorScheme.background).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // pieChartRefactorSummary is invoked directly with the card's ColumnScope, the current
            // composer and 0, not through a composable call.
            Card(Modifier.fillMaxWidth()) { DebugComposableLambda.pieChartRefactorSummary(this, currentComposer, 0) }
        }
    }
}
