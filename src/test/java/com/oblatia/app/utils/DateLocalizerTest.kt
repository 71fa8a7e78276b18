/*
 * Checks DateLocalizer.formatDateLabel on chart labels. Today's yyyy-MM-dd date becomes 今天,
 * another full date shortens to month/day without leading zeros, and a label already in that short
 * form comes back unchanged.
 */
package com.oblatia.app.utils

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateLocalizerTest {
    @Test fun chartDateLabels() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("今天", DateLocalizer.formatDateLabel(context, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())))
        assertEquals("3/5", DateLocalizer.formatDateLabel(context, "2020-03-05"))
        assertEquals("3/5", DateLocalizer.formatDateLabel(context, "3/5"))
    }
}
