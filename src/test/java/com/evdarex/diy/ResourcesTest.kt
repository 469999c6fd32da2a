package com.evdarex.diy

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The plain Application until EvdarexApplication is in the build (build/excluded-sources.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun appResourcesLoadFromTheResourceApk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Evdarex DIY", context.getString(R.string.app_name))
    }
}
