/*
 * Data-free UiState case, shared through its single INSTANCE so callers can match it by reference.
 */
package app.viewmodel.coroutines;

public final class Loading extends UiState {
    public static final Loading INSTANCE = new Loading();
}
