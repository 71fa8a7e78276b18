package payment;

/**
 * The purchase is in progress. Stateless, with one shared instance.
 */
public final class Loading extends PurchaseResult {
    public static final Loading INSTANCE = new Loading();
}
