/*
 * Adapts a list of apps into a lazy-list item renderer: for each index it draws an AppItem for
 * that app, binds the click callback to that app, and passes the selection list and toggle
 * callback through unchanged.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.oblatia.app.data.entity.AppInfoEntity

/** Renders the app at the given index of a lazy list. */
class AppInfoItemContent(
    val apps: List<AppInfoEntity>,
    val selectedPackages: List<String>,
    val onItemClick: (app: AppInfoEntity, isAppLimited: Boolean) -> Unit,
    val onToggle: (isMonitored: Boolean) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the bounds of apps throws.
        val appInfo = apps[index]
        // Keyed on the callback and the app, so the wrapper is rebuilt only when either of them
        // changes.
        val onAppLimited: (Boolean) -> Unit = remember(onItemClick, appInfo) {
            { isAppLimited -> onItemClick(appInfo, isAppLimited) }
        }
        AppItem(
            appInfo = appInfo,
            selectedPackages = selectedPackages,
            isAppLimited = onAppLimited,
            onToggleMonitoring = onToggle
        )
    }
}
