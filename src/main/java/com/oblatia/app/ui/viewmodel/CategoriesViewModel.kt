/*
 * Holds the category screen's flows: refresh, also run from init, hands the view model to
 * CategoriesLoader2 in viewModelScope, and moving or excluding an app is likewise launched through
 * helper coroutines that receive the view model. displayedApps is derived from allApps and
 * selectedCategory by refreshDisplayedApps, so it must be rerun whenever either changes.
 */
package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.data.repository.GoalRepository
import app.viewmodel.coroutines.CategoriesLoader2
import app.viewmodel.coroutines.CategoryUpdateCoroutine
import app.viewmodel.coroutines.ExcludeAppSuspendLambda
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 分类管理：分类列表、所选分类下的应用、移动与排除应用 */
class CategoriesViewModel(val appRepository: AppRepository, val goalRepository: GoalRepository) : ViewModel() {
    /**
     * repository and categoryRepository both return the same appRepository, as categoryList
     * returns the same categories flow.
     */
    val repository get() = appRepository
    val categoryRepository get() = appRepository
    val loadingState = MutableStateFlow(false)
    val categories = MutableStateFlow<List<AppCategoryEntity>>(emptyList())
    val categoryList get() = categories
    val selectedCategory = MutableStateFlow<AppCategoryEntity?>(null)
    val allApps = MutableStateFlow<List<AppInfoEntity>>(emptyList())
    val displayedApps = MutableStateFlow<List<AppInfoEntity>>(emptyList())

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch { CategoriesLoader2(this@CategoriesViewModel).load(this) }
    }

    fun selectCategory(category: AppCategoryEntity) {
        // The selection is stored first because refreshDisplayedApps reads it.
        selectedCategory.value = category
        refreshDisplayedApps()
    }

    /** Shows the apps of the selected category; excluded apps are listed on the excluded-apps page only. */
    fun refreshDisplayedApps() {
        val id = selectedCategory.value?.id
        // A null id shows every non-excluded app; with id 3, an app of category 3 is shown unless
        // excluded, one of category 4 never.
        displayedApps.value = allApps.value.filter { !it.isExcluded && (id == null || it.categoryId == id) }
    }

    fun moveApp(packageName: String, categoryId: Int) =
        viewModelScope.launch { CategoryUpdateCoroutine(this@CategoriesViewModel, packageName, categoryId)() }

    fun excludeApp(packageName: String) =
        viewModelScope.launch(block = ExcludeAppSuspendLambda(packageName, this, null).asBlock())
}
