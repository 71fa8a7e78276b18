/*
 * Immutable product record with id, title, description and price as given, plus a currency fixed
 * to "CNY". equals compares all five fields null-safely.
 */
package payment;

import app.debug.ui.ComposeScreensKt;

import helpers.ComposeHelpersExtra;


public final class PaymentProduct {
    public final String productId;
    public final String title;
    public final String description;
    public final String price;
    public final String currency;

    public PaymentProduct(String productId, String title, String description, String price) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        // The price is kept as the string passed in and is never parsed.
        this.price = price;
        // Currency is not a parameter, so every instance holds "CNY" and it never tells two
        // products apart in equals.
        this.currency = "CNY";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentProduct)) {
            return false;
        }
        PaymentProduct that = (PaymentProduct) other;
        if (!ComposeScreensKt.equalsNullSafe(this.productId, that.productId)) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.title, that.title)) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.description, that.description)) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.price, that.price)) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.currency, that.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash chain: productId's hash times 31, then title, description and price each folded in
        // with multiplier 31, then currency's hash added. It calls productId.hashCode() directly,
        // so hashing needs a non-null productId even though equals accepts nulls.
        return this.currency.hashCode() + ComposeHelpersExtra.addStringHash(this.price, ComposeHelpersExtra.addStringHash(this.description, ComposeHelpersExtra.addStringHash(this.title, this.productId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists the five fields in declaration order inside "PaymentProduct(...)".
        return ComposeHelpersExtra.appendAndClose(new StringBuilder("PaymentProduct(productId=").append(this.productId).append(", title=").append(this.title)
                .append(", description=").append(this.description).append(", price=").append(this.price).append(", currency="), this.currency, ')');
    }
}
