/*
 * Builds the launcher UI as nested layers picked by variant: any variant other than 0 or 1 wraps
 * locale handling around variant 1, variant 1 wraps the theme around variant 0, and variant 0
 * renders the app.
 */
package app.di

import androidx.compose.runtime.Composable
import app.ui.screens.AppUiUtils
import app.theme.OffTimeTheme
import com.oblatia.app.MainActivity
import com.oblatia.app.utils.LocaleUtilsContent

class LauncherContent(val activity: MainActivity, val variant: Int) {
    @Composable
    fun Content() {
        // Each layer creates a new instance with a lower variant, so the nesting always ends at 0.
        when (this.variant) {
            0 -> AppUiUtils.OffTimeApp(
                this.activity.firstLaunchManager,
                this.activity.subscriptionManager
            )
            1 -> OffTimeTheme.OffTimeThemeContent(
                content = { LauncherContent(this.activity, 0).Content() }
            )
            else -> LocaleUtilsContent(
                localeUtils = this.activity.localeUtils,
                content = { LauncherContent(this.activity, 1).Content() }
            )
        }
    }
}
