/*
 * Data-free UiState case, shared through its single INSTANCE so callers can match it by reference.
 */
package app.viewmodel.coroutines;

public final class Idle2 extends UiState {
    public static final Idle2 INSTANCE = new Idle2();
}
