/*
 * Chooses a subscription view by kind: 0 renders SectionHeader.SubscriptionHeader, and any other
 * value renders TrialStatusSection, both with data and onBack.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.backup.SubscriptionInfo
import app.coroutine.result.SectionHeader
import screens.TrialStatusSection

@Composable
private fun DataScreenContent(kind: Int, data: SubscriptionInfo, onBack: () -> Unit) { when(kind) { 0 -> SectionHeader.SubscriptionHeader(data, onBack); else -> TrialStatusSection(data, onBack) } }
