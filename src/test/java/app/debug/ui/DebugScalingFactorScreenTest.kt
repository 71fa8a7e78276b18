/*
 * Checks the scaling-factor debug screen on a fixed device configuration, then checks how
 * ScalingFactorUtils.scalingFactors turns a diagonal into globalScale. The first test renders the
 * screen and reads back the size, density and diagonal it reports. The second feeds the function
 * built metrics and compares the results.
 */
package app.debug.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.oblatia.app.utils.ScalingFactorUtils
import com.oblatia.app.utils.ScalingFactorUtils.ScreenMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.hypot

@RunWith(RobolectricTestRunner::class)
class DebugScalingFactorScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    @Config(qualifiers = "+w400dp-h800dp-xhdpi")
    fun showsThisDevicesMetricsAndGoesBack() {
        var backs = 0
        rule.setContent { DebugScalingFactorScreenKt.DebugScalingFactorScreen({ backs++ }, currentComposer, 0, 0) }
        rule.onNodeWithText("中屏中密度(400×800dp, 894.4dp对角线", substring = true).assertExists()
        rule.onNodeWithText("物理尺寸: 800 × 1600 px", substring = true).assertExists()
        rule.onNodeWithContentDescription("返回").performClick()
        assertEquals(1, backs)
    }

    @Test
    fun globalScaleGrowsWithTheDiagonalWithinItsBounds() {
        // Builds the metrics with the diagonal computed as hypot(w, h) and the aspect ratio as h /
        // w.
        fun global(w: Float, h: Float, density: Float) =
            ScalingFactorUtils.scalingFactors(ScreenMetrics(w, h, 0, 0, density, hypot(w, h), h / w)).globalScale
        val phone = global(360f, 780f, 2.75f)
        val bigPhone = global(420f, 900f, 2.75f)
        // The diagonals are about 859.1 dp (360×780) and 993.2 dp (420×900), so the larger screen
        // must get the larger scale.
        assertTrue(phone < bigPhone)
        // A 400 dp diagonal (240×320) must come out exactly at 0.85, since the delta is 0. This is
        // the lower end the test name refers to.
        assertEquals(0.85f, global(240f, 320f, 2.75f), 0f)
        // A diagonal of about 1509.4 dp (800×1280) must come out exactly at 1.3, the upper end.
        assertEquals(1.3f, global(800f, 1280f, 2.75f), 0f)
    }
}
