/*
 * Builds a plain-text report on a Room database by counting rows in its default and user category
 * and app tables, then listing each category's name, ID and display order. One suspend method does
 * all the work on the IO dispatcher and appends to a StringBuilder the caller passes in. The
 * caller reads that builder once the call returns. A category listing is written only when its
 * table's count is above zero.
 */
package com.oblatia.app.utils

import com.oblatia.app.data.database.OffTimeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * 数据库测试工具类
 * 用于测试和验证Room数据库的基本功能
 */
class DatabaseTestUtils {
    
    /**
     * 测试数据库基本结构
     */
    suspend fun testDatabaseStructure(database: OffTimeDatabase, report: StringBuilder) {
        // Runs the DAO calls on Dispatchers.IO rather than the caller's thread; the function
        // resumes only after this block ends.
        withContext(Dispatchers.IO) {
            // 测试默认表
            val defaultCategoryCount = database.appCategoryDefaultDao().count()
            val defaultAppInfoCount = database.appInfoDefaultDao().count()
            
            // 测试用户表
            val userCategoryCount = database.appCategoryDao().count()
            // Counts and later lists come from separate calls outside a transaction, so a listed
            // category set can differ from its count if rows change in between.
            val userAppInfoCount = database.appInfoDao().count()
            
            // Appends rather than clearing, so text already in the builder stays ahead of these
            // results.
            report.append("数据库表结构测试结果:\n")
            report.append("默认分类表 (AppCategory_Defaults): $defaultCategoryCount 条记录\n")
            report.append("默认应用表 (app_info_defaults): $defaultAppInfoCount 条记录\n")
            report.append("用户分类表 (AppCategory_Users): $userCategoryCount 条记录\n")
            report.append("用户应用表 (app_info_Users): $userAppInfoCount 条记录\n")
            
            // 测试默认分类数据
            if (defaultCategoryCount > 0) {
                // Only the flow's current list is written, so the function returns.
                database.appCategoryDefaultDao().observeAll().first().let { categories ->
                    report.append("\n默认分类详情:\n")
                    categories.forEach { category ->
                        report.append("- ${category.name} (ID: ${category.id}, 顺序: ${category.displayOrder})\n")
                    }
                }
            }
            
            // 测试用户分类数据
            if (userCategoryCount > 0) {
                // Like the default branch, first() takes one emission, so this listing shows the
                // table as it was when read.
                database.appCategoryDao().observeAll().first().let { categories ->
                    report.append("\n用户分类详情:\n")
                    categories.forEach { category ->
                        report.append("- ${category.name} (ID: ${category.id}, 顺序: ${category.displayOrder})\n")
                    }
                }
            }
        }
    }
}
