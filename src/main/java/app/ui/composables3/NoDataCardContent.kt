/*
 * Renders an empty-state block inside a column: a fixed symbol line, a spacer and a centered
 * message read from the no_data_yesterday string resource. The padding and the message font size
 * come from the constructor, while the symbol keeps a fixed 20 sp size.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import com.oblatia.app.R
import com.oblatia.app.utils.SpacingLevel
import com.oblatia.app.utils.optimizedSpacing

/**
 * padding becomes dp around the inner column, and fontSize applies only to the message text, not
 * to the symbol.
 */
internal class NoDataCardContent(private val padding: Float, private val fontSize: TextUnit) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The incoming Int is not used here; run makes the ColumnScope the receiver for the
        // content.
        callComposable(p2) { p1.run {
            Column(
                modifier = Modifier.Companion.padding(padding.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "\uD83D\uDCCA",
                    fontSize = 20.sp
                )
                // The gap's height comes from the XS spacing level rather than a fixed dp value.
                Spacer(modifier = Modifier.Companion.height(SpacingLevel.XS.optimizedSpacing()))
                // The message uses a fixed color and normal weight and is centered, so wrapped
                // lines stay aligned under the symbol.
                Text(
                    text = stringResource(R.string.no_data_yesterday),
                    color = Color(0xFF757575),
                    fontSize = fontSize,
                    fontWeight = FontWeight.Companion.Normal,
                    textAlign = TextAlign.Companion.Center
                )
            }
        } }
    }
}
