/*
 * Holds the values for one category chip's inner row and draws that row when it is invoked as a
 * composable. The row is centered and holds three parts: a plain label, a spacer, and the
 * localized category name. The name's color comes from labelColor, and its weight turns bold while
 * selected is true.
 */
package app.ui.composables3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.utils.AdaptiveFontSizes
import com.oblatia.app.utils.AdaptiveSpacing
import com.oblatia.app.utils.DateLocalizer

/**
 * All values are vals fixed at construction, so a different selection or color needs a new
 * instance before the row shows it.
 */
class CategoryChipContent(
        val spacing: AdaptiveSpacing,
        val label: String,
        val sizes: AdaptiveFontSizes,
        val context: Context,
        val category: AppCategoryEntity,
        val selected: Boolean,
        val labelColor: Color
) {
    // Content of the chip's card
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The same horizontal spacing pads both row edges and separates the two texts, which keeps
        // the three gaps equal.
        Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.horizontalSpacing, vertical = spacing.verticalSpacing),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, fontSize = sizes.labelFontSize)
            Spacer(modifier = Modifier.width(spacing.horizontalSpacing))
            // The name is localized from the entity's raw name and capped at one line ending in an
            // ellipsis, so a long name never wraps the chip; only this text takes labelColor.
            Text(
                    text = DateLocalizer.localizeCategoryName(context, category.name),
                    color = labelColor,
                    fontSize = sizes.nameFontSize,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
            )
        }
    }
}
