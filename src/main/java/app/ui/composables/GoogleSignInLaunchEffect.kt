/*
 * Launches a pending Google sign-in intent from the login UI state through an activity-result
 * launcher. The intent is then cleared from the view model's state flow, so a later run does not
 * launch it again. Nothing happens when no intent is pending. A failed launch is logged and leaves
 * the intent in place, because the clear comes after launch inside the try.
 */
package app.ui.composables

import android.util.Log
import androidx.compose.runtime.State
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.viewmodel.coroutines.LoginUiState
import app.viewmodel.coroutines.copy
import com.oblatia.app.ui.viewmodel.LoginViewModel

        class GoogleSignInLaunchEffect(
            private val uiState: State<LoginUiState>,
            private val signInClient: ActivityResultLauncher<Intent>,
            private val viewModel: LoginViewModel
        ) : Any() {
            fun run() {
                val intent = uiState.value.googleSignInIntent ?: return
                val flow = viewModel.uiStateFlow
                try {
                    Log.d("LoginScreen", "启动Google登录Intent")
                    signInClient.launch(intent)
                    flow.value = flow.value.copy(googleSignInIntent = null)
                } catch (e: Exception) {
                    Log.e("LoginScreen", "启动Google登录Intent失败", e)
                }
            }
        }
