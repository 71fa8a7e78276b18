/*
 * Purchase result for a success, holding a required order id and an optional transaction id. Value
 * equality covers both fields.
 */
package payment;

import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;


public final class SuccessResult extends PurchaseResult {
    public final String orderId;
    public final String transactionId;

    public SuccessResult(String orderId, String transactionId) {
        // orderId must be non-null, while transactionId may be null.
        ComposeScreensKt.checkParameterIsNotNull(orderId, "orderId");
        this.orderId = orderId;
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult that = (SuccessResult) other;
        if (!ComposeScreensKt.equalsNullSafe(this.orderId, that.orderId)) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.transactionId, that.transactionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null transactionId adds 0. For example, order "a" with no transaction hashes to 97 *
        // 31 = 3007.
        return (this.orderId.hashCode() * 31) + (this.transactionId == null ? 0 : this.transactionId.hashCode());
    }

    @Override
    public final String toString() {
        // The text is labelled "Success", not with the class name.
        return ComposeHelpersExtra.appendAndClose(new StringBuilder("Success(orderId=").append(this.orderId).append(", transactionId="), this.transactionId, ')');
    }
}
