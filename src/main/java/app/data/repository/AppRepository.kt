@file:Suppress("UNCHECKED_CAST")

package app.data.repository

import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppCategoryDefaultDao
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.dao.AppInfoDefaultDao
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao
import com.oblatia.app.data.entity.AppCategoryDefaultEntity
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.service.AppInfoService
import com.oblatia.app.utils.AppCategoryUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 应用与分类仓库：默认分类、应用扫描、分类规则缓存、排除应用、分类奖惩开关
 */
class AppRepository(
    val appDao: AppInfoDao,
    val categoryDao: AppCategoryDao,
    val appInfoDefaultDao: AppInfoDefaultDao,
    val defaultCategoryDao: AppCategoryDefaultDao,
    val goalDao: GoalRewardPunishmentUserDao,
    private val appInfoService: AppInfoService,
    private val appSettingsRepository: AppSettingsRepository,
    private val appCategoryUtils: AppCategoryUtils
) {
    val dao: AppInfoDao get() = appDao
    val excludedAppDao: AppInfoDao get() = appDao

    // 包名 -> 分类
    val ruleCache = HashMap<String, AppCategoryEntity>()

    suspend fun getUserCategoryCount(): Int = categoryDao.count()

    suspend fun countCategories(): Int = categoryDao.count()

    // 默认分类缺失：重建默认分类表，把缺少的默认分类补进用户分类，并补齐目标
    suspend fun forceRepairDefaults(): Any {
        if (defaultCategoryDao.count() == 0) {
            defaultCategoryDao.insertAllDependencies(AppCategoryUtils.defaultCategories.mapIndexed { i, (name, type) ->
                AppCategoryDefaultEntity(name = name, displayOrder = i + 1, isDefault = true, targetType = type)
            })
        }
        val names = categoryDao.getAllCategories().map { it.name }.toSet()
        val missing = defaultCategoryDao.getAll().filter { it.name !in names }
        categoryDao.updateCategories(missing.map {
            AppCategoryEntity(name = it.name, displayOrder = it.displayOrder, isDefault = true, isLocked = it.isLocked, targetType = it.targetType)
        })
        ensureGoals()
        return missing.size
    }

    // 用户分类为空时从默认分类恢复
    suspend fun restoreDefaults() {
        if (categoryDao.count() == 0) forceRepairDefaults() else ensureGoals()
    }

    suspend fun initCategories() = restoreDefaults()

    private suspend fun ensureGoals() {
        val withGoal = goalDao.getAll().map { it.catId }.toSet()
        goalDao.insertAll(categoryDao.getAllCategories().filter { it.id !in withGoal }.map { GoalRewardPunishmentUserEntity.defaultFor(it.id, it.targetType) })
    }

    // 扫描已安装应用，新增尚未记录的应用；有新增时返回 true
    suspend fun initAppData(): Boolean {
        val added = appInfoService.getInstalledApps().filter { appDao.findByPackage(it.packageName) == null }
        appDao.insertAll(added)
        return added.isNotEmpty()
    }

    suspend fun moveAppToCategory(packageName: String, categoryId: Int) {
        appDao.updateAppCategory(packageName, categoryId)
        ruleCache.remove(packageName)
    }

    suspend fun setAppExcluded(packageName: String, excluded: Boolean) =
        appDao.setExcluded(packageName, excluded, System.currentTimeMillis())

    suspend fun getExcludedApps(): List<AppInfoEntity> = appDao.getExcludedApps()

    suspend fun updateCategoryRewardEnabled(categoryId: Int, enabled: Boolean) =
        appSettingsRepository.setCategoryRewardPunishmentEnabled(categoryId, enabled)

    suspend fun isCategoryRewardEnabled(categoryId: Int): Boolean =
        appSettingsRepository.isCategoryRewardPunishmentEnabled(categoryId)

    suspend fun loadCategoryRewardMap(): Map<Int, Boolean> = appSettingsRepository.loadCategoryRewardPunishmentMap()

    suspend fun setDefaultCategory(categoryId: Int) = appSettingsRepository.setDefaultCategoryId(categoryId)

    suspend fun getDefaultCategoryId(): Int = appSettingsRepository.loadDefaultCategoryId()

    suspend fun loadCategoryRules(): Map<String, AppCategoryEntity> =
        suspendCoroutineUninterceptedOrReturn<Any?> { loadCategoryRuleCache(it as Continuation<Any?>) } as Map<String, AppCategoryEntity>

    // 分类规则缓存：逐个分类，把属于该分类的应用记入缓存
    fun loadCategoryRuleCache(continuation: Continuation<Any?>): Any? {
        val cont = if (continuation is CategoryLoadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE; continuation
        } else CategoryLoadContinuation(this, continuation)
        val repository = cont.repository
        while (true) {
            when (cont.label) {
                0 -> {
                    cont.savedRepository = repository
                    cont.label = 1
                    val result = call(cont) { repository.categoryDao.getAllCategories() }
                    if (result === COROUTINE_SUSPENDED) return result
                    cont.result = result
                }
                1 -> {
                    repository.ruleCache.clear()
                    cont.outerIterator = (cont.result as List<*>).iterator()
                    cont.label = 3
                }
                2 -> {
                    val category = cont.category!!
                    cont.innerIterator = (cont.result as List<*>).iterator()
                    for (app in cont.innerIterator!!) {
                        if ((app as AppInfoEntity).categoryId == category.id) repository.ruleCache[app.packageName] = category
                    }
                    cont.label = 3
                }
                3 -> {
                    val outer = cont.outerIterator!!
                    if (!outer.hasNext()) return repository.ruleCache
                    cont.category = outer.next() as AppCategoryEntity
                    cont.label = 2
                    val result = call(cont) { repository.appDao.getEnabledAppsList() }
                    if (result === COROUTINE_SUSPENDED) return result
                    cont.result = result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
