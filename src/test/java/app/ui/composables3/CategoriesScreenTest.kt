package app.ui.composables3

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.repository.RepoFixture
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.viewmodel.CategoriesViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Categories: moving an app to another category changes it in the database and on screen; the row's targets and actions. */
@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test @Config(qualifiers = "w320dp-h640dp") @GraphicsMode(GraphicsMode.Mode.NATIVE) // 真实的文字宽度
    fun rowOffersTheCountedCategoriesAndKeepsItsActionsOnASmallPhone() {
        val f = RepoFixture()
        val dao = f.db.appInfoDao()
        val vm = CategoriesViewModel(f.apps, f.goals)
        waitFor { vm.selectedCategory.value != null }
        runBlocking { dao.insertAll(listOf(AppInfoEntity("com.example.videoplayer", categoryId = vm.selectedCategory.value!!.id))) }
        waitFor { vm.displayedApps.value.size == 1 }
        rule.setContent { CategoryScreens.CategoriesScreen(vm) {} }
        // “总使用”是其他分类之和，不是移动目标
        rule.onNodeWithText("→总使用").assertDoesNotExist()
        listOf("→学习", "→健身", "排除").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("排除").performClick()
        waitFor { runBlocking { dao.findByPackageName("com.example.videoplayer")!!.isExcluded } }
    }

    @Test fun appIsMovedToAnotherCategory() {
        val f = RepoFixture()
        val dao = f.db.appInfoDao()
        runBlocking { dao.insertAll(listOf(AppInfoEntity("com.a"), AppInfoEntity("com.b"))) }
        val vm = CategoriesViewModel(f.apps, f.goals)
        waitFor { vm.categories.value.size == 4 && vm.allApps.value.size == 2 && vm.selectedCategory.value != null }
        val first = vm.selectedCategory.value!!
        val study = vm.categories.value.first { it.id != first.id }
        runBlocking { dao.updateAppCategory("com.a", first.id) }
        waitFor { vm.displayedApps.value.map { it.packageName } == listOf("com.a") }
        rule.setContent { CategoryScreens.CategoriesScreen(vm) {} }
        rule.onNodeWithText("→${study.name}").performClick()
        waitFor { runBlocking { dao.findByPackageName("com.a")!!.categoryId } == study.id && vm.displayedApps.value.isEmpty() }
        rule.onNodeWithText("com.a").assertDoesNotExist()
        rule.onNodeWithText(study.name).performClick()
        rule.onNodeWithText("com.a").assertExists()
    }
}
