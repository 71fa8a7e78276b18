/*
 * Reads and writes one app settings entity through the DAO and falls back to a default entity when
 * none is stored. Per-category reward/punishment switches live in one JSON object string that maps
 * category ids to booleans. Every setter reads the current entity, copies it with one field
 * changed and a fresh updatedAt, and passes the whole entity to updateSettings.
 */
package app.data.repository

import android.util.Log
import com.oblatia.app.data.dao.AppSettingsDao
import com.oblatia.app.data.entity.AppSettingsEntity
import org.json.JSONObject

class AppSettingsRepository(private val settingsDao: AppSettingsDao) {
    
    // 获取应用设置，如果不存在则返回默认设置
    suspend fun getSettingsOrDefault(): AppSettingsEntity {
        val settings = settingsDao.getSettings()
        // With no stored row, callers get a fresh default entity, and the setters pass that
        // default, copied, to updateSettings.
        return settings ?: AppSettingsEntity()
    }
    
    // 加载类别奖惩开关配置
    suspend fun loadCategoryRewardPunishmentMap(): Map<Int, Boolean> {
        val settings = getSettingsOrDefault()
        var categoryRewardPunishmentMap: Map<Int, Boolean> = emptyMap()
        
        // An empty string skips parsing and yields an empty map.
        if (settings.categoryRewardPunishmentEnabled.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(settings.categoryRewardPunishmentEnabled)
                val parsedMap = mutableMapOf<Int, Boolean>()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // JSON keys are strings, so "{\"3\":false}" becomes {3=false}. A non-numeric
                    // key or a non-boolean value throws and is caught below.
                    parsedMap[key.toInt()] = jsonObject.getBoolean(key)
                }
                categoryRewardPunishmentMap = parsedMap
            } catch (e: Exception) {
                // Any parse failure drops the whole map, so every category then reads as enabled.
                Log.e("AppSettingsRepository", "解析类别奖惩开关失败: ${e.message}", e)
            }
        }
        
        return categoryRewardPunishmentMap
    }
    
    // 保存类别奖惩开关配置
    suspend fun setCategoryRewardPunishmentEnabled(categoryId: Int, enabled: Boolean) {
        // Starting from the stored map keeps other categories' switches. If parsing failed, the
        // rewritten JSON holds only this entry.
        val currentMap = loadCategoryRewardPunishmentMap().toMutableMap()
        currentMap[categoryId] = enabled
        
        // 将更新后的映射转换为JSON字符串
        val jsonObject = JSONObject()
        currentMap.forEach { (key, value) ->
            jsonObject.put(key.toString(), value)
        }
        
        val settings = getSettingsOrDefault().copy(
            categoryRewardPunishmentEnabled = jsonObject.toString(),
            updatedAt = System.currentTimeMillis()
        )
        settingsDao.updateSettings(settings)
    }
    
    // 检查某个类别的奖惩是否启用
    suspend fun isCategoryRewardPunishmentEnabled(categoryId: Int): Boolean {
        val categoryRewardPunishmentMap = loadCategoryRewardPunishmentMap()
        // A category with no entry counts as enabled, so it stays on until it is explicitly set to
        // false.
        return categoryRewardPunishmentMap[categoryId] ?: true
    }
    
    // 加载默认类别ID
    suspend fun loadDefaultCategoryId(): Int {
        val settings = getSettingsOrDefault()
        return settings.defaultCategoryId
    }
    
    // 设置默认类别ID
    suspend fun setDefaultCategoryId(categoryId: Int) {
        val settings = getSettingsOrDefault().copy(
            defaultCategoryId = categoryId,
            updatedAt = System.currentTimeMillis()
        )
        settingsDao.updateSettings(settings)
    }
    
    // 加载小组件显示天数
    suspend fun loadWidgetDisplayDays(): Int {
        val settings = getSettingsOrDefault()
        return settings.widgetDisplayDays
    }
    
    // 设置小组件显示天数
    suspend fun setWidgetDisplayDays(days: Int) {
        val settings = getSettingsOrDefault().copy(
            widgetDisplayDays = days,
            updatedAt = System.currentTimeMillis()
        )
        settingsDao.updateSettings(settings)
    }
}
