/*
 * Maps each payment option to its display name and icon. Neither when has an else branch, so
 * adding an option means adding a branch to both.
 */
package payment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Shop
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import app.viewmodel.coroutines.GoalUiState

/** 付款方式名称 */
@Composable
fun paymentMethodName(method: GoalUiState): String = when (method) {
    GoalUiState.ALIPAY -> stringResource(R.string.payment_method_alipay)
    // This name is a fixed string rather than a localized resource.
    GoalUiState.GOOGLE_PLAY -> "Google Play"
}

/** 付款方式图标 */
fun paymentMethodIcon(method: GoalUiState): ImageVector = when (method) {
    GoalUiState.ALIPAY -> Icons.Filled.AccountBalanceWallet
    GoalUiState.GOOGLE_PLAY -> Icons.Filled.Shop
}
