/*
 * Builds the home screen's lazy column by adding items in a fixed order: an optional trial-status
 * banner, the header, the overview, and one large item that gets the layout values, the view model
 * and thirty-five loosely typed states. The constructor takes each of those states as State<*> and
 * narrows it to a concrete type only when handing it to HomeItemLambda. The caller must therefore
 * supply the states in the exact order, and with the types, used in the casts below. sectionState
 * is shared: the header receives it as it is, while the main item gets it as
 * State<AppCategoryEntity?>.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.oblatia.app.data.entity.AppCategoryEntity
import screens.TrialStatusSection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.HomeLayoutSpacing
import com.oblatia.app.utils.OptimizedChartSizes
import app.backup.SubscriptionInfo

/** Adds the home screen's items to the lazy column. */
class HomeLazyColumnContent(
    private val expandedState: MutableState<SubscriptionInfo?>,
    private val permissionState: State<*>,
    private val sectionState: State<*>,
    private val isLandscape: State<Boolean>,
    private val homeItemState1: State<*>,
    private val homeItemState2: State<*>,
    private val homeItemState3: State<*>,
    private val homeItemState4: State<*>,
    private val homeItemState5: State<*>,
    private val homeItemState6: State<*>,
    private val homeItemState7: State<*>,
    private val homeItemState8: State<*>,
    private val homeItemState9: State<*>,
    private val homeItemState10: State<*>,
    private val homeItemState11: State<*>,
    private val homeItemState12: State<*>,
    private val homeItemState13: State<*>,
    private val homeItemState14: State<*>,
    private val homeItemState15: State<*>,
    private val homeItemState16: State<*>,
    private val homeItemState17: State<*>,
    private val homeItemState18: State<*>,
    private val homeItemState19: State<*>,
    private val homeItemState20: State<*>,
    private val homeItemState21: State<*>,
    private val homeItemState22: State<*>,
    private val homeItemState23: State<*>,
    private val homeItemState24: State<*>,
    private val homeItemState25: State<*>,
    private val homeItemState26: State<*>,
    private val homeItemState27: State<*>,
    private val homeItemState28: State<*>,
    private val homeItemState29: State<*>,
    private val homeItemState30: State<*>,
    private val homeItemState31: State<*>,
    private val homeItemState32: State<*>,
    private val homeItemState33: State<*>,
    private val homeItemState34: State<*>,
    private val homeItemState35: State<*>,
    private val viewModel: HomeViewModel,
    private val layoutSpacing: HomeLayoutSpacing,
    private val chartSizes: OptimizedChartSizes,
    private val onDismiss: () -> Unit,
    private val isCompact: Boolean,
    private val isExpanded: Boolean,
) : (LazyListScope) -> Unit {
    // Runs each time the lazy column's content is built, so the banner decision uses the
    // subscription info held in expandedState at that moment.
    override operator fun invoke(scope: LazyListScope) {
        // Null subscription info adds no banner. The banner appears only when the user is neither
        // in trial nor premium: isInTrial=false with isPremium=false adds it, while true for
        // either one skips it.
        expandedState.value?.let { subscriptionInfo ->
            if (!subscriptionInfo.isInTrial && !subscriptionInfo.isPremium) {
                // Items are added without keys, so while this banner is present every later item
                // sits one index further down.
                scope.item {
                    TrialStatusSection(
                        subscriptionInfo = subscriptionInfo,
                        onDismiss = onDismiss
                    )
                }
            }
        }

        // Passing the State objects rather than their values means they are not read here;
        // HomeHeaderSection reads them itself.
        scope.item {
            HomeHeaderSection(
                layoutSpacing,
                permissionState,
                sectionState,
                viewModel
            )
        }

        scope.item {
            HomeOverviewSection(
                layoutSpacing,
                isLandscape,
                viewModel
            )
        }

        // Arguments are positional, so their order must match HomeItemLambda's parameters. Generic
        // casts are erased at runtime: each one checks only that the object is a State, and a
        // state holding a different element type fails only where its value is used. The result is
        // cast to the item content type that item() expects.
        scope.item(content =
            HomeItemLambda(
                sectionState as State<AppCategoryEntity?>,
                layoutSpacing,
                isCompact,
                isExpanded,
                chartSizes,
                isLandscape,
                homeItemState1 as State<Int>,
                homeItemState2 as State<Int>,
                homeItemState3 as State<Int>,
                homeItemState4 as State<Boolean>,
                homeItemState5 as State<Boolean>,
                homeItemState6 as State<Boolean>,
                homeItemState7 as State<Boolean>,
                homeItemState8 as State<Int>,
                homeItemState9 as State<String>,
                homeItemState10 as State<String>,
                homeItemState11 as State<Int>,
                homeItemState12 as State<Int>,
                viewModel,
                homeItemState13 as State<List<AppCategoryEntity>>,
                homeItemState14 as State<Boolean>,
                homeItemState15 as State<List<*>>,
                homeItemState16 as State<Boolean>,
                homeItemState17 as State<Boolean>,
                homeItemState18 as State<Boolean>,
                homeItemState19 as State<Boolean>,
                homeItemState20 as State<Int>,
                homeItemState21 as State<Int>,
                homeItemState22 as State<Int>,
                homeItemState23 as State<Boolean>,
                homeItemState24 as State<Boolean>,
                homeItemState25 as State<Boolean>,
                homeItemState26 as State<Int>,
                homeItemState27 as State<Int>,
                homeItemState28 as State<Int>,
                homeItemState29 as State<List<Pair<String, Long>>>,
                homeItemState30 as State<List<Pair<String, Long>>>,
                homeItemState31 as State<List<String>>,
                homeItemState32 as State<String>,
                homeItemState33 as State<List<Pair<String, Long>>>,
                homeItemState34 as State<List<Pair<String, Long>>>,
                homeItemState35 as State<List<Triple<String, Long, Long>>>
            ) as @Composable LazyItemScope.() -> Unit
        )
    }
}
