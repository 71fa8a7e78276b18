/*
 * Bundles five behaviours behind one three-argument function, picked by the type code given at
 * construction: a scroll modifier for a text field, a measure policy sized by two int states, and
 * three pieces of row or column content. invoke casts its three arguments to the types the chosen
 * branch expects. For composable branches the caller must pass a scope or modifier, a Composer and
 * a changed-flags number. For type 1 it must pass a measure scope, a measurable and constraints.
 * The fields arg1, arg2 and flag mean something different for each type.
 */
package app.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import app.compose.ComposeBridge
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import app.backup.SubscriptionInfo
import app.content.ButtonContentLambda
import app.functions.SingleArgLambda
import app.graphics.canvas.Colors
import app.icons.EntertainmentIcon
import app.measure.PlacementLambda
import app.text.font.FontWeights
import app.vectors.IconVectors
import com.oblatia.app.R

// Several lambdas in one class; `type` selects which one runs.
class ComposeContentLambda2(
    private val type: Int,
    private val arg1: Any?,
    private val flag: Boolean,
    private val arg2: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the type 1 measure policy; widthState becomes arg1 and heightState becomes arg2, and
     * measure reads them as the target width and height.
     */
    constructor(
        flag: Boolean,
        widthState: MutableIntState,
        heightState: MutableIntState
    ) : this(1, widthState, flag, heightState)

    // Runs a composable block with an explicit composer, the way compiled composable lambdas are called.
    @Suppress("UNCHECKED_CAST")
    private fun <T, R> callComposable(
        block: @Composable (T) -> R,
        receiver: T,
        composer: Composer,
        changed: Int
    ): R = (block as (T, Composer, Int) -> R)(receiver, composer, changed)

    /**
     * Type 0: arg1 must be a TextFieldScrollPosition and arg2 an optional
     * MutableInteractionSource. The result is built on a fresh Modifier, so the modifier that
     * invoke passes as receiver is not part of it.
     */
    @Composable
    private fun scrollableModifier(): Modifier {
        val position = arg1 as TextFieldScrollPosition
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // True for vertical scrolling and for horizontal scrolling in left-to-right layouts; only
        // horizontal scrolling in a right-to-left layout gives false.
        val reverseDirection = position.orientationState.value == Orientation.Vertical || !isRtl
        // Keyed on position, so the delta consumer, and the scrollable state built from it, are
        // rebuilt only when a different position object arrives.
        val deltaConsumer = remember(position) { SingleArgLambda(position, 20) }
        @Suppress("UNCHECKED_CAST")
        val scrollableState = rememberScrollableState(deltaConsumer as (Float) -> Float)
        // Wraps the remembered state together with the position; both keys must be unchanged for
        // the same wrapper to be reused across recompositions.
        val wrappedState = remember(scrollableState, position) {
            PositionScrollableState(scrollableState, position)
        }
        return Modifier.scrollable(
            state = wrappedState,
            orientation = position.orientationState.value,
            overscrollEffect = null,
            // Scrolling is only enabled while there is something to scroll
            enabled = flag && position.maximumState.floatValue != 0f,
            reverseDirection = reverseDirection,
            flingBehavior = null,
            interactionSource = arg2 as MutableInteractionSource?,
            bringIntoViewSpec = null
        )
    }

    /**
     * Type 1: clamps the two int states into the incoming constraints, measures the child under
     * them and reports the child's own size. Example: constraints 0..300 wide and a width state of
     * 500 give width 300. With flag set, the child is measured at exactly 300 wide; otherwise it
     * keeps the incoming width range.
     */
    private fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.constrainWidth((arg1 as MutableIntState).intValue)
        val height = constraints.constrainHeight((arg2 as MutableIntState).intValue)
        // constrainWidth and constrainHeight keep both values within the incoming bounds, so the
        // new minimum never exceeds the new maximum. minHeight is left unchanged, so only the
        // upper height limit is tightened.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = if (flag) width else constraints.minWidth,
                maxWidth = if (!flag) constraints.maxWidth else width,
                maxHeight = height
            )
        )
        @Suppress("UNCHECKED_CAST")
        val placement = PlacementLambda(placeable, 11) as Placeable.PlacementScope.() -> Unit
        // The layout size is the placeable's measured size, which can be smaller than the clamped
        // state values when flag is off or the child is shorter.
        return scope.layout(placeable.width, placeable.height, placementBlock = placement)
    }

    /**
     * Type 3: arg1 and arg2 must be strings. selected comes from flag and only changes the colour
     * and weight of the second text.
     */
    @Composable
    private fun content(
        text1: String,
        text2: String,
        selected: Boolean
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text1,
                fontSize = 16.sp,
            )
            Text(
                text = text2,
                color = if (selected) Colors.e else Color(
                    4284900966
                ),
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeights.p else FontWeights.d,
            )
        }
    }

    /**
     * Type 2: a percentage above zero wins. Otherwise flag shows the icon, and only when both fail
     * is arg2 read as the label. Example: arg1 of 0 with flag true shows the icon, and arg2 is
     * never cast.
     */
    @Composable
    private fun compactActionButtonContent() {
        val percentage = arg1 as Int?
        if (percentage != null && percentage > 0) {
            Text(
                text = "$percentage%",
                color = Colors.e,
                fontSize = 16.sp,
                fontWeight = FontWeights.p,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        } else if (flag) {
            Icon(
                imageVector = EntertainmentIcon.i(),
                contentDescription = "已完成",
                modifier = Modifier.size(16.dp),
                tint = Colors.e
            )
        } else {
            Text(
                text = arg2 as String,
                color = Colors.e,
                fontSize = 16.sp,
                fontWeight = FontWeights.p,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * Default branch for any type other than 0 to 3: arg1 must be a click callback and arg2 a
     * SubscriptionInfo. flag marks the expired state and picks the error colours and expired
     * strings throughout. In the active state the subtitle formats subscription.b into the
     * remaining-days text.
     */
    @Composable
    private fun trialStatusBannerContent() {
        val isExpired = flag
        @Suppress("UNCHECKED_CAST")
        val onClick = arg1 as () -> Unit
        val subscription = arg2 as SubscriptionInfo
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the button be measured at its own width first, and gives this group
            // all the width that is left.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = IconVectors.u(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isExpired) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(
                        text = if (isExpired) stringResource(R.string.trial_expired)
                        else stringResource(R.string.trial_active),
                        color = if (isExpired) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeights.p
                    )
                    Text(
                        text = if (isExpired) stringResource(R.string.trial_expired_subtitle)
                        else stringResource(R.string.trial_remaining_days, subscription.b),
                        color = if (isExpired) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 12.sp
                    )
                }
            }
            Button(
                onClick = onClick,
                modifier = Modifier.height(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                // The label comes from another multi-type lambda, called with the Button's
                // RowScope, the current composer and changed flags of 0.
                @Suppress("UNCHECKED_CAST")
                val label = ButtonContentLambda(8, isExpired) as (RowScope, Composer, Int) -> Unit
                label(this, currentComposer, 0)
            }
        }
    }

    /**
     * Unknown type values fall through to the trial banner. The content branches return Unit, type
     * 0 returns the built Modifier and type 1 returns the MeasureResult.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0 -> callComposable<Modifier, Modifier>(
                { scrollableModifier() },
                p1 as Modifier,
                p2 as Composer,
                (p3 as Number).toInt()
            )

            1 -> measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)

            2 -> {
                callComposable<RowScope, Unit>(
                    { compactActionButtonContent() },
                    p1 as RowScope,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
                Unit
            }

            3 -> {
                callComposable<RowScope, Unit>(
                    { content(arg1 as String, arg2 as String, flag) },
                    p1 as RowScope,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
                Unit
            }

            else -> {
                callComposable<ColumnScope, Unit>(
                    { trialStatusBannerContent() },
                    p1 as ColumnScope,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
                Unit
            }
        }
    }
}
