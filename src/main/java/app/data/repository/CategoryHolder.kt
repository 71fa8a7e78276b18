package app.data.repository

import com.oblatia.app.data.entity.AppCategoryEntity

/**
 * 统计页的一行：分类、当日总秒数、会话数
 */
data class CategoryHolder(val category: AppCategoryEntity, val totalSeconds: Int, val count: Int)
