package com.oblatia.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's manifest and the resource APK made by aapt are the ones Robolectric runs with. */
@RunWith(RobolectricTestRunner::class)
class BuildWiringTest {
    @Test
    fun appResourcesResolveFromTheBuiltApk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("com.oblatia.app", context.packageName)
        assertEquals("OffTime", context.getString(R.string.app_name))
    }
}
