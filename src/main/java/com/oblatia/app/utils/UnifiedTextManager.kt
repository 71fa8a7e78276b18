package com.oblatia.app.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** 统一文字样式：中文界面用衬线字体（宋体风格）显示竖排标题 */
object UnifiedTextManager {
    @Composable
    fun shouldUseSerifFont(): Boolean = LocalConfiguration.current.locales[0].language == "zh"
}
