package app.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.composables3.CategoryChipContent
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.utils.AdaptiveFontSizes
import com.oblatia.app.utils.AdaptiveSpacing

/**
 * Java-callable joins of the category chip (CategoryChipKt): the material3/foundation names it uses take
 * value classes (Color, Dp), so Java can't call them. Colors are packed Color longs.
 */
object ChipJoins {
    @JvmField val SELECTED_CONTENT = Color.White.value.toLong()

    /** ChipDefaults.colors: a card of [container] color. */
    @JvmStatic @Composable fun colors(container: Long): CardColors = CardDefaults.cardColors(containerColor = Color(container.toULong()))

    /** ChipDefaults.elevation: [dp] at rest. */
    @JvmStatic @Composable fun elevation(dp: Float): CardElevation = CardDefaults.cardElevation(defaultElevation = Dp(dp))

    /** `a_2.i(m, …, onClick, 7)` then `c_2.i(m, min, 0, 2)`: clickable, at least [minHeight] dp high. */
    @JvmStatic fun clickableHeightIn(modifier: Modifier, onClick: () -> Unit, minHeight: Float): Modifier =
        modifier.clickable(onClick = onClick).heightIn(min = Dp(minHeight))

    /** `v.f_2.a(dp)` */
    @JvmStatic fun roundedShape(dp: Float): Shape = RoundedCornerShape(Dp(dp))

    /** ColorScheme.mutedBackground / mutedContent */
    @JvmStatic fun mutedBackground(scheme: ColorScheme) = scheme.surfaceVariant.value.toLong()
    @JvmStatic fun mutedContent(scheme: ColorScheme) = scheme.onSurfaceVariant.value.toLong()

    /** The chip card's content: [CategoryChipContent] (its Color argument is a value class, so Java can't construct it). */
    @JvmStatic fun chipContent(spacing: AdaptiveSpacing, label: String, sizes: AdaptiveFontSizes, context: Context, category: AppCategoryEntity,
                               selected: Boolean, labelColor: Long): (ColumnScope, Composer, Int) -> Unit {
        val content = CategoryChipContent(spacing, label, sizes, context, category, selected, Color(labelColor.toULong()))
        return { scope, composer, _ -> callComposable(composer) { content(scope) } }
    }
}
