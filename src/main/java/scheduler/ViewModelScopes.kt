/*
 * Holds two unrelated helpers. mainScreen passes its callbacks unchanged to OnboardingScreen.
 * createViewModel builds a ViewModelProvider over the owner's store, so repeated calls for the
 * same class and owner return the stored instance until that store is cleared.
 */
package scheduler

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.composables.OnboardingScreen

object ViewModelScopes {
    /** 首次设置页：完成后进入首页（onNavigateToSettings），返回键出栈（onStartOffTime） */
    @Composable
    fun mainScreen(onNavigateToSettings: () -> Unit, onStartOffTime: () -> Unit) =
        OnboardingScreen(onFinish = onNavigateToSettings, onBack = onStartOffTime)

    /** lifecycle 的 viewModel(...)：从 owner 的 ViewModelStore 取出（或用 factory 新建）modelClass 的实例 */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun createViewModel(modelClass: Class<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer): ViewModel =
        ViewModelProvider.create(owner.viewModelStore, factory, extras).get(modelClass as Class<ViewModel>)
}
