/*
 * Checks under Robolectric that the application context resolves the app name string resource,
 * then stops Koin's global context after the test.
 */
package com.evdarex.diy

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun appResourcesLoadFromTheResourceApk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Passes only when the resources built for the test run carry this app_name value.
        assertEquals("Evdarex DIY", context.getString(R.string.app_name))
    }
}
