package app.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.composables.PermissionStepContent
import app.ui.screens.OffTimeComposeUtils
import com.oblatia.app.R

/** 使用情况访问权限页的卡片与按钮文字 */
object UsagePermissionContent {
    val introCard: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.usage_permission_intro_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.onboarding_usage_desc), style = MaterialTheme.typography.bodyMedium)
        }
    }
    val instructionsCard: @Composable ColumnScope.() -> Unit = {
        PermissionStepContent(listOf(stringResource(R.string.onboarding_usage_step1), stringResource(R.string.onboarding_usage_step2),
            stringResource(R.string.onboarding_usage_step3)), 1).invoke(this)
    }
    val grantedCard: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(OffTimeComposeUtils.getSecurityIcon(), null, tint = MaterialTheme.colorScheme.tertiary)
            Text(stringResource(R.string.usage_permission_granted), color = MaterialTheme.colorScheme.onTertiaryContainer, style = MaterialTheme.typography.bodyMedium)
        }
    }
    val continueLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.usage_permission_continue)) }
    val openSettingsLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.usage_permission_open_settings)) }
    val recheckLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.usage_permission_recheck)) }
}

/** 使用情况访问权限页的顶栏 */
object UsagePermissionText {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.permission_usage_stats)) }
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back)) }
}
