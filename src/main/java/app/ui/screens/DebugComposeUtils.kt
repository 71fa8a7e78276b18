package app.ui.screens

import androidx.compose.runtime.Composer
import app.compose.callComposable
import app.debug.ui.DebugDataCollectionScreen

object DebugComposeUtils {
    /** 数据采集调试页（路由 debug_data_collection），编译后形式的调用 */
    fun debugDataCollectionScreen(onNavigateBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        callComposable(composer) { DebugDataCollectionScreen(onNavigateBack) }
    }
}
