/*
 * Shows the remaining trial days or the trial-ended text, chosen by isInTrial, above a button
 * whose click runs onDismiss.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.backup.SubscriptionInfo
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R

/** 试用已结束的横幅，按钮去开通会员 */
@Composable
fun TrialStatusSection(subscriptionInfo: SubscriptionInfo, onDismiss: () -> Unit) {
    Column {
        // trialDaysRemaining is read only while isInTrial is true.
        Text(if (subscriptionInfo.isInTrial) stringResource(R.string.trial_days_left, subscriptionInfo.trialDaysRemaining) else stringResource(R.string.trial_30_ended))
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.become_member)) }
    }
}
