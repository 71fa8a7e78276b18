/*
 * Data-free UiState case, shared through its single INSTANCE so callers can match it by reference.
 */
package app.viewmodel.coroutines;

public final class Empty extends UiState {
    public static final Empty INSTANCE = new Empty();
}
