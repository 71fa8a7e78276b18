/*
 * Draws one tab label as a centred row: the label at titleSize, a 10dp gap, then the category name
 * run through DateLocalizer.localizeCategoryName. The name uses subtitleSize and textColor, and is
 * bold only when selected is true. All inputs are fixed when the class is built. The composable is
 * an operator extension on ColumnScope, so it can only be invoked where a ColumnScope receiver is
 * in scope, such as inside a Column's content.
 */
package app.ui.composables3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.utils.DateLocalizer
import androidx.compose.material3.Text

class CategoryTabContent(
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val label: String,
    private val titleSize: TextUnit,
    private val context: Context,
    private val category: AppCategoryEntity,
    private val textColor: Color,
    private val subtitleSize: TextUnit,
    private val selected: Boolean
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, fontSize = titleSize)
            Spacer(Modifier.width(10.dp))
            Text(
                text = DateLocalizer.localizeCategoryName(context, category.name),
                fontSize = subtitleSize,
                color = textColor,
                maxLines = 1,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
