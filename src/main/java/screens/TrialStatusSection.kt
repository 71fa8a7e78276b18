package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.backup.SubscriptionInfo

/** 试用已结束的横幅，按钮去开通会员 */
@Composable
fun TrialStatusSection(subscriptionInfo: SubscriptionInfo, onDismiss: () -> Unit) {
    Column {
        Text(if (subscriptionInfo.isInTrial) "试用剩余${subscriptionInfo.trialDaysRemaining}天" else "30天试用已结束")
        TextButton(onClick = onDismiss) { Text("开通会员") }
    }
}
