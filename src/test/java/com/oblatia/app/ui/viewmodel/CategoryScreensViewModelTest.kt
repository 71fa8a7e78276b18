/*
 * Drives the category, excluded-app, onboarding and goal view models against the fixture's
 * database and repositories, then checks their state flows after each action. Each action is
 * followed by waitFor on the flow value it should produce rather than an immediate assertion,
 * because the results reach the flows later. A fresh view model built over the same repositories
 * is used to show that a change was stored rather than held in one instance's state.
 */
package com.oblatia.app.ui.viewmodel

import app.data.repository.RepoFixture
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryScreensViewModelTest {
    private val f = RepoFixture()

    @Test fun appsAreMovedExcludedAndRestored() {
        runBlocking { f.db.appInfoDao().insertAll(listOf(AppInfoEntity("com.a"), AppInfoEntity("com.b"))) }
        val vm = CategoriesViewModel(f.apps, f.goals)
        // The test inserts no categories, so the four come from the view model's own setup. The
        // two apps are the ones inserted above, and categories[1] becomes the target of the move.
        waitFor { vm.categories.value.size == 4 && vm.allApps.value.size == 2 }
        assertEquals("娱乐", vm.selectedCategory.value!!.name)
        val study = vm.categories.value[1]
        vm.moveApp("com.a", study.id)
        vm.selectCategory(study)
        waitFor { vm.displayedApps.value.map { it.packageName } == listOf("com.a") }
        // 排除后应用离开分类的列表，恢复统计后回来
        vm.excludeApp("com.a")
        waitFor { vm.allApps.value.single { it.packageName == "com.a" }.isExcluded && vm.displayedApps.value.isEmpty() }
        // A second view model reads the exclusion made through the first one, since both go
        // through f.apps.
        val excluded = ExcludedAppsViewModel(f.apps)
        waitFor { excluded.excludedAppList.value.map { it.packageName } == listOf("com.a") }
        excluded.restoreApp("com.a")
        waitFor { excluded.excludedAppList.value.isEmpty() && !excluded.isLoading.value }
        waitFor { vm.displayedApps.value.map { it.packageName } == listOf("com.a") }
    }

    @Test fun onboardingPreparesCategoriesGoalsAndSteps() {
        val api = retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build().create(com.oblatia.app.data.network.UserApiService::class.java)
        val vm = OnboardingViewModel(f.context, f.apps, app.data.repository.UserRepository(f.db.userDao(), api, f.context, null), f.goals)
        vm.initializeData()
        waitFor { runBlocking { f.goals.loadAll().size } == 4 && !vm.isInitializing.value } // initialization ends on the next step
        vm.goToNextStep()
        vm.onNotificationPermissionGranted()
        // Step 3 is the state reached after one goToNextStep followed by the granted notification
        // permission.
        assertEquals(3, vm.uiState.value)
    }

    @Test fun goalIsCreatedEditedAndSwitchesAreKept() {
        // The block inserts category 5 and returns its id, so catId is 5.
        val catId = runBlocking { f.db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 5, name = "阅读"))); 5 }
        val vm = GoalRewardPunishmentViewModel(f.apps, f.goals)
        vm.load()
        runBlocking { vm.createCategoryGoal(catId) }
        waitFor { vm.resultState.value.size == 1 }
        runBlocking { vm.updateGoal(vm.resultState.value[0].goal!!.copy(dailyGoalMin = 45)) }
        waitFor { vm.resultState.value[0].goal!!.dailyGoalMin == 45 }
        runBlocking { vm.setDefaultCategory(catId) }
        vm.setCategoryRewardEnabled(catId, false)
        waitFor { vm._rewardToggleState.value[catId] == false }
        val again = GoalRewardPunishmentViewModel(f.apps, f.goals)
        again.load()
        // A new view model loaded from the same repositories must find the default category and
        // the disabled reward switch. This shows both are persisted, not kept only in the first
        // view model.
        waitFor { again.categoryIdState.value == catId && again._rewardToggleState.value[catId] == false }
    }
}
