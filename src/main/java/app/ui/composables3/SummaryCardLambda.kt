/*
 * Draws one statistics summary card as a Compose column. The card has a header row with an icon, a
 * title and a round info button, then a right-aligned filter selector, then either a loading
 * spinner or a category overview followed by category details. All data and two MutableState
 * holders come in through the constructor, and calling the instance with a ColumnScope draws the
 * card. The info button flips visibleState and the overview writes selectedCategory, so both
 * changes live in state the caller owns. The details section reads that same selection back, which
 * keeps the two sections in step.
 */
package app.ui.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ResponsiveDimensions
import com.oblatia.app.R
import com.oblatia.app.data.entity.AppCategoryEntity

/**
 * Holds all inputs for one statistics summary card. The variant picks the punishment (0) or reward
 * (anything else) layout, and both share the same category selection state.
 */
class SummaryCardLambda(
    private val loading: Boolean,
    private val categories: List<Any>,
    private val categoryOptions: List<Any>,
    private val items: List<Any>,
    private val query: String,
    private val selectedCategory: MutableState<AppCategoryEntity?>,
    private val visibleState: MutableState<Boolean>,
    private val colors: ResponsiveDimensions,
    private val records: List<Any>,
    private val onRecordClick: (Any) -> Unit,
    private val variant: Int
) {

    /**
     * The operator form lets a caller write card(scope) inside a column; it only forwards the
     * scope to renderCard, which lays out its own Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) = renderCard(scope)

    @Composable
    private fun renderCard(scope: ColumnScope) {
        // variant 0 renders the punishment card, any other value the reward card
        val isPunishment = variant == 0
        // Both the icon and the info color come from the same flag, so variant 3, for example,
        // gives the reward icon together with the second color.
        val icon = if (isPunishment) "⚡" else "🎁"
        val infoColor = if (isPunishment) Color(0xFFFF9800) else Color(0xFF4CAF50)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row keeps the icon and title together on the left, while SpaceBetween
                // in the outer row pushes the info button to the far right.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = icon,
                        modifier = Modifier.padding(end = 8.dp),
                        fontSize = colors.iconFontSize
                    )
                    // The title is resolved during composition through stringResource, so it
                    // follows the current resource configuration.
                    val title = if (isPunishment) {
                        stringResource(R.string.stats_punishment_details_title)
                    } else {
                        stringResource(R.string.stats_reward_details_title)
                    }
                    Text(
                        text = title,
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // A 20dp box clipped with a 10dp corner radius, half its side, gives a circular
                // button. The click lambda is remembered with visibleState as its key, so the same
                // instance is reused across recompositions while the same state object is passed.
                // Each click turns true into false or false into true.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(infoColor)
                        .clickable(onClick = remember(visibleState) { { visibleState.value = !visibleState.value } }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "i",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                FilterSelector(records, query, onRecordClick)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // While loading, a fixed 150dp box holds the spinner so the card keeps some height,
            // and neither the overview nor the details is composed.
            if (loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // The setter is remembered with selectedCategory as its key; passing null clears
                // the selection. Both sections below read selectedCategory.value, so a write here
                // recomposes them with the new category.
                val onCategorySelected = remember(selectedCategory) {
                    { category: AppCategoryEntity? -> selectedCategory.value = category }
                }

                if (isPunishment) {
                    PunishmentCategoryOverview(categories, categoryOptions, items, query, selectedCategory.value, onCategorySelected)
                } else {
                    RewardCategoryOverview(categories, categoryOptions, items, query, selectedCategory.value, onCategorySelected)
                }

                Spacer(modifier = Modifier.height(16.dp))

                // This checks the same isPunishment flag as the overview above, so one card never
                // pairs a punishment overview with reward details.
                if (isPunishment) {
                    PunishmentCategoryDetails(categoryOptions, query, selectedCategory.value)
                } else {
                    RewardCategoryDetails(categoryOptions, query, selectedCategory.value)
                }
            }
        }
    }
}
