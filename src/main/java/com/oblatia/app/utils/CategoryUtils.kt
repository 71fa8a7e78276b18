package com.oblatia.app.utils

import androidx.compose.ui.graphics.Color

/**
 * 分类的显示样式：表情符号和颜色（打包的 Compose Color）
 */
object CategoryUtils {
    data class CategoryStyle(@JvmField val emoji: String, @JvmField val color: Long)

    private val styles = mapOf(
        "娱乐" to CategoryStyle("🎮", Color(0xFFFF9800).value.toLong()),
        "学习" to CategoryStyle("📚", Color(0xFF3F51B5).value.toLong()),
        "健身" to CategoryStyle("💪", Color(0xFF009688).value.toLong()),
        "总使用" to CategoryStyle("📱", Color(0xFF607D8B).value.toLong())
    )

    @JvmStatic
    fun getCategoryStyle(name: String): CategoryStyle = styles[name] ?: CategoryStyle("📁", Color(0xFF9E9E9E).value.toLong())

    @JvmStatic
    fun styleFor(name: String): CategoryStyle = getCategoryStyle(name)

    fun getCategoryColor(name: String): Color = Color(getCategoryStyle(name).color.toULong())

    /** 计时卡片标题前的分类符号 */
    fun getCategoryDisplayName(name: String): String = getCategoryStyle(name).emoji
}
