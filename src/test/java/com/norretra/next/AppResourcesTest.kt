package com.norretra.next

import android.app.Application
import android.os.Build
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {

    @Test
    fun startsOnSdk35WithTheAppsManifestAndResources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(35, Build.VERSION.SDK_INT)
        assertEquals("com.norretra.next", app.packageName)
        assertEquals(app.getString(R.string.app_name), app.packageManager.getApplicationLabel(app.applicationInfo))
        val themed = ContextThemeWrapper(app, R.style.NextAppTheme)
        val attrs = themed.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary, R.attr.windowActionBar))
        assertEquals(app.getColor(R.color.colorPrimary), attrs.getColor(0, 0))
        assertTrue(!attrs.getBoolean(1, true))
        attrs.recycle()
    }
}
