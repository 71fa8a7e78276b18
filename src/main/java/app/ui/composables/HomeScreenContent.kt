/*
 * Lays out the home screen as a padded, full-size column that holds one lazy list, whose content
 * comes from HomeLazyColumnContent. Every state holder, the view model, the chart sizes, the
 * navigation callback and the compact and landscape flags come from the caller and are handed
 * straight through. Only spacing.horizontalPadding is read here.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.backup.SubscriptionInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Every section state is typed State<Any?>, so the compiler cannot catch two of them being
 * swapped. The argument order in the call below must match HomeLazyColumnContent's parameter
 * order. expandedState is the only mutable holder passed in.
 */
@Composable
internal fun HomeScreenContent(
    expandedState: MutableState<Any?>,
    dayTotalsState: androidx.compose.runtime.State<Any?>,
    weekTotalsState: androidx.compose.runtime.State<Any?>,
    monthTotalsState: androidx.compose.runtime.State<Any?>,
    sectionStateU: androidx.compose.runtime.State<Any?>,
    sectionStateV: androidx.compose.runtime.State<Any?>,
    sectionStateW: androidx.compose.runtime.State<Any?>,
    sectionStateX: androidx.compose.runtime.State<Any?>,
    sectionStateY: androidx.compose.runtime.State<Any?>,
    sectionStateZ: androidx.compose.runtime.State<Any?>,
    sectionStateA: androidx.compose.runtime.State<Any?>,
    sectionStateB: androidx.compose.runtime.State<Any?>,
    sectionStateC: androidx.compose.runtime.State<Any?>,
    sectionStateD: androidx.compose.runtime.State<Any?>,
    sectionStateE: androidx.compose.runtime.State<Any?>,
    sectionStateF: androidx.compose.runtime.State<Any?>,
    sectionStateG: androidx.compose.runtime.State<Any?>,
    sectionStateH: androidx.compose.runtime.State<Any?>,
    sectionStateI: androidx.compose.runtime.State<Any?>,
    sectionStateJ: androidx.compose.runtime.State<Any?>,
    sectionStateK: androidx.compose.runtime.State<Any?>,
    sectionStateL: androidx.compose.runtime.State<Any?>,
    sectionStateM: androidx.compose.runtime.State<Any?>,
    sectionStateN: androidx.compose.runtime.State<Any?>,
    sectionStateO: androidx.compose.runtime.State<Any?>,
    sectionStateP: androidx.compose.runtime.State<Any?>,
    sectionStateQ: androidx.compose.runtime.State<Any?>,
    sectionStateR: androidx.compose.runtime.State<Any?>,
    sectionStateS: androidx.compose.runtime.State<Any?>,
    sectionStateT: androidx.compose.runtime.State<Any?>,
    sectionStateUpper: androidx.compose.runtime.State<Any?>,
    sectionStateVUpper: androidx.compose.runtime.State<Any?>,
    sectionStateWUpper: androidx.compose.runtime.State<Any?>,
    sectionStateXUpper: androidx.compose.runtime.State<Any?>,
    sectionStateYUpper: androidx.compose.runtime.State<Any?>,
    sectionStateZUpper: androidx.compose.runtime.State<Any?>,
    sectionStateA0: androidx.compose.runtime.State<Any?>,
    sectionStateB0: androidx.compose.runtime.State<Any?>,
    sectionStateC0: androidx.compose.runtime.State<Any?>,
    viewModel: com.oblatia.app.ui.viewmodel.HomeViewModel,
    spacing: com.oblatia.app.utils.HomeLayoutSpacing,
    chartSizes: com.oblatia.app.utils.OptimizedChartSizes,
    onNavigate: () -> Unit,
    isCompact: Boolean,
    isLandscape: Boolean
) {
    // Fills the available space and applies spacing.horizontalPadding as dp on the start and end
    // edges only, so the list is inset by that amount. Children stack from the top and align to
    // the start edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = spacing.horizontalPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // HomeLazyColumnContent is called during this composition, and its result becomes the
        // list's content. The casts narrow expandedState to a SubscriptionInfo holder and
        // monthTotalsState to a Boolean holder to fit that function's parameter types. Every other
        // argument goes through in the order it was received.
        LazyColumn(content = HomeLazyColumnContent(
            expandedState as MutableState<SubscriptionInfo?>, dayTotalsState, weekTotalsState, monthTotalsState as androidx.compose.runtime.State<Boolean>, sectionStateU, sectionStateV, sectionStateW, sectionStateX, sectionStateY, sectionStateZ, sectionStateA, sectionStateB, sectionStateC, sectionStateD, sectionStateE, sectionStateF, sectionStateG, sectionStateH, sectionStateI, sectionStateJ, sectionStateK, sectionStateL, sectionStateM, sectionStateN, sectionStateO, sectionStateP, sectionStateQ, sectionStateR, sectionStateS, sectionStateT, sectionStateUpper, sectionStateVUpper, sectionStateWUpper, sectionStateXUpper, sectionStateYUpper, sectionStateZUpper, sectionStateA0, sectionStateB0, sectionStateC0, viewModel, spacing, chartSizes, onNavigate, isCompact, isLandscape
        ))
    }
}
