package payment;

/**
 * Result of a purchase step: Loading, SuccessResult, ErrorResult or Idle (cancelled).
 */
public abstract class PurchaseResult {
}
