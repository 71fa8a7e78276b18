@file:JvmName("ScalingJoins")

package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.debug.ui.DebugScreenLambda

// Join for DebugScalingFactorScreenKt.java: its top bar (title and back icon from DebugScreenLambda).
@OptIn(ExperimentalMaterial3Api::class)
fun topBar(onBack: () -> Unit): @Composable () -> Unit = {
    TopAppBar(title = DebugScreenLambda.scalingFactorTitleLambda, navigationIcon = { IconButton(onBack) { DebugScreenLambda.scalingFactorBackLambda() } })
}
