/*
 * Holds two composable bodies that store their inputs as fields and draw them when invoked with a
 * composer. The first builds the account management card: a title, an optional subscription block,
 * then either the logged-in controls or a login prompt. The second fills a padded, scrolling list
 * for the unified update screen by passing its state holders, context and view model to a list
 * builder.
 */
package app.debug.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.backup.SubscriptionInfo
import com.oblatia.app.R
import com.oblatia.app.data.entity.UserEntity
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel
import kotlinx.coroutines.CoroutineScope

/** Card content of the account management section. */
internal class DebugScreenContentLambda(
    private val subscriptionInfo: SubscriptionInfo?,
    private val dbUser: UserEntity?,
    private val onRestoreClick: () -> Unit,
    private val onLogoutClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onShowPaywall: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // All card content sits in one column with 16 dp of padding on every side.
        Column(modifier = Modifier.padding(16.dp)) {
            val title = stringResource(R.string.account_management_title)
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // When subscription info is null, the whole subscription block, including the divider,
            // is skipped.
            subscriptionInfo?.let { subscription ->
                SubscriptionStatusSection(
                    subscriptionInfo = subscription,
                    onShowPaywall = onShowPaywall,
                )

                // Separate the subscription block from the account block below
                if (dbUser != null || subscription.isInTrial) {
                    // The divider, with 16 dp of space above and below, is drawn only when a user
                    // record exists or the subscription is in trial.
                    Spacer(modifier = Modifier.height(16.dp))
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // The logged-in controls need both a non-null user and its logged-in flag. A null
            // user, or one flagged as logged out, gets the login prompt, so exactly one of the two
            // sections is drawn.
            if (dbUser != null && dbUser.isLoggedIn) {
                LoggedInSection(
                    user = dbUser,
                    onRestoreClick = onRestoreClick,
                    onLogoutClick = onLogoutClick,
                )
            } else {
                LoginSection(onLoginClick = onLoginClick)
            }
        }
    }
}

/** Scaffold body of the unified update debug screen. */
internal class DebugUnifiedUpdateContentLambda(
    private val statusState: State<Any?>,
    private val detailsState: State<Any?>,
    private val logState: State<Any?>,
    private val context: Context,
    private val viewModel: DebugUnifiedUpdateViewModel,
    private val resultState: State<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Composable
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The scaffold's padding is applied first and 16 dp more is added inside it. Items are
        // spaced 16 dp apart, and the list builder creates them from the captured states.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = UnifiedUpdateListContent(statusState, detailsState, logState, context, viewModel, resultState, 1),
        )
    }
}
