/*
 * Holds one untyped payload, an active flag and a variant, and builds one of several payment
 * bodies from invoke. Depending on the variant, it draws a selectable payment-method row, draws a
 * pay-button label that turns into a spinner, or hands back the receiver as a Modifier. Variants 0
 * and 1 read the payload as the aliased GoalUiState method value and return Unit. The remaining
 * variant only casts and returns the receiver. Invoke must run inside composition because its
 * bodies call composables.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblatia.app.R
import payment.paymentMethodIcon
import payment.paymentMethodName
import app.viewmodel.coroutines.GoalUiState as PaymentMethod
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

// Shared body of three lambdas: 0 = payment method card content, 1 = pay button content,
// any other value = modifier that draws a selection handle
class PaymentComposables(
    private val payload: Any?,
    private val active: Boolean,
    private val variant: Int
) {
    /**
     * Builds the pay-button variant: the method becomes the payload and variant is fixed at 1, so
     * active alone switches between spinner and label.
     */
    constructor(active: Boolean, method: PaymentMethod) : this(method, active, 1)

    @Composable
    fun invoke(receiver: Any?): Any? {
        // Any variant other than 0 or 1, including negatives, takes the final branch.
        return when (variant) {
            0 -> {
                // The cast throws if the payload is not the aliased method type.
                val method = payload as PaymentMethod
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When active, icon and text both take the primary color and a check mark is
                    // added after them. Otherwise both use onSurface and no check mark is drawn.
                    Icon(
                        imageVector = paymentMethodIcon(method),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = paymentMethodName(method),
                        color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400
                    )
                    // The weighted spacer takes all remaining row width, pushing the optional
                    // check mark to the trailing edge.
                    Spacer(Modifier.weight(1f))
                    if (active) {
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                Unit
            }
            1 -> {
                // When active the payload is never read, so the spinner is drawn even if the
                // payload is not a method.
                if (active) {
                    // Shown while the payment is in progress
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    val method = payload as PaymentMethod
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = paymentMethodIcon(method),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        // The label joins the localized select-method string, a space, the method
                        // name and a fixed " $9.90" suffix.
                        Text(
                            text = stringResource(R.string.payment_select_method) + " " +
                                paymentMethodName(method) + " \$9.90",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // Both drawing branches return Unit, so invoke's Any? result is the same for
                // variants 0 and 1.
                Unit
            }
            else -> {
                // The receiver must be a Modifier. The selection-handle drawing (a0.g_2) is a
                // foundation internal that app code cannot reach, and no caller builds this variant.
                receiver as Modifier
            }
        }
    }
}
