package com.oblatia.app.utils

import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.entity.AppCategoryEntity

/**
 * 应用分类工具：按包名和应用名关键字把应用归入分类
 */
class AppCategoryUtils(private val categoryDao: AppCategoryDao) {

    // 找到关键字对应的分类；分类不存在时新建
    suspend fun getCategoryIdForPackage(packageName: String, appName: String = ""): Int {
        val name = categoryNameFor(packageName, appName)
        val categories = categoryDao.getAllCategories()
        categories.firstOrNull { it.name == name }?.let { return it.id }
        val order = (categories.maxOfOrNull { it.displayOrder } ?: 0) + 1
        categoryDao.updateCategories(listOf(AppCategoryEntity(name = name, displayOrder = order, targetType = "LESS_THAN")))
        return categoryDao.getAllCategories().first { it.name == name }.id
    }

    companion object {
        // 默认分类：名称、目标类型
        val defaultCategories = listOf(
            "娱乐" to "LESS_THAN",
            "学习" to "MORE_THAN",
            "健身" to "MORE_THAN",
            "总使用" to "LESS_THAN"
        )

        private val rules = linkedMapOf(
            "学习" to listOf("edu", "study", "learn", "dict", "course", "school", "book", "read", "学习", "词典", "课堂"),
            "健身" to listOf("fit", "sport", "health", "workout", "run", "keep", "运动", "健身")
        )

        // 未命中任何关键字的应用归入"娱乐"
        fun categoryNameFor(packageName: String, appName: String = ""): String =
            rules.entries.firstOrNull { (_, keywords) ->
                keywords.any { kw ->
                    packageName.split('.', '_').any { it.startsWith(kw, true) } || appName.contains(kw, true)
                }
            }?.key ?: "娱乐"
    }
}
