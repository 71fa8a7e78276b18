package app.viewmodel.coroutines;

/** 更新检查界面的状态：Idle2、Loading、Success、Empty、UpdateAvailable、Error2 */
public abstract class UiState {
}
