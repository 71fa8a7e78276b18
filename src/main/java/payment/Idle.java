/*
 * PurchaseResult with no fields, used through the single shared INSTANCE.
 */
package payment;

public final class Idle extends PurchaseResult {
    public static final Idle INSTANCE = new Idle();
}
