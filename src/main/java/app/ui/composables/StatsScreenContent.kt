/*
 * Draws the statistics screen as one full-size LazyColumn on a fixed background color. It takes
 * the padding and spacing values, dimensions, the view model and every State holder the list
 * needs. Everything except the two spacing values is forwarded to StatsLazyContent, which adds the
 * items. None of the states are read here.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ResponsiveDimensions
import com.oblatia.app.ui.viewmodel.StatsViewModel

/**
 * The state parameters are forwarded by position to StatsLazyContent, which uses the same order.
 * Because all of them are State<*>, a swapped pair still compiles but shows the wrong data.
 */
internal class StatsScreenContent(
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val dimensions: ResponsiveDimensions,
    private val firstItemFirst: State<*>,
    private val firstItemSecond: State<*>,
    private val firstItemThird: State<*>,
    private val viewModel: StatsViewModel,
    private val secondItemFirst: State<*>,
    private val secondItemSecond: State<*>,
    private val secondItemThird: State<*>,
    private val thirdItemFirst: State<*>,
    private val sharedItemSecond: State<*>,
    private val thirdItemThird: State<*>,
    private val thirdItemFourth: State<*>,
    private val sharedItemFifth: State<*>,
    private val fourthItemFirst: State<*>,
    private val fourthItemThird: State<*>,
    private val fourthItemFourth: State<*>,
    private val fifthItemFirst: State<*>,
    private val fifthItemSecond: State<*>,
    private val fifthItemThird: State<*>,
    private val fifthItemFourth: State<*>,
    private val sixthItemFirst: State<*>,
    private val sixthItemSecond: State<*>,
    private val sixthItemThird: State<*>,
    private val sixthItemFourth: State<*>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // verticalSpacing is used twice, as the top and bottom content padding and as the gap
        // between items, so changing it moves both.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(Color(4294309365L)),
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = verticalSpacing,
                end = horizontalPadding,
                bottom = verticalSpacing
            ),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            content = StatsLazyContent(
                dimensions, firstItemFirst, firstItemSecond, firstItemThird, viewModel,
                secondItemFirst, secondItemSecond, secondItemThird,
                thirdItemFirst, sharedItemSecond, thirdItemThird, thirdItemFourth, sharedItemFifth,
                fourthItemFirst, fourthItemThird, fourthItemFourth,
                fifthItemFirst, fifthItemSecond, fifthItemThird, fifthItemFourth,
                sixthItemFirst, sixthItemSecond, sixthItemThird, sixthItemFourth
            )
        )
    }
}
