package com.norretra.next

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityMainLayoutTest {

    @Test
    fun activityMainHasTheSplashLogosAndTheFragmentContainer() {
        val app = RuntimeEnvironment.getApplication()
        val themed = ContextThemeWrapper(app, R.style.NextAppTheme)
        val root = LayoutInflater.from(themed).inflate(R.layout.activity_main, null)

        assertTrue(root.findViewById<View>(R.id.splash) is FrameLayout)
        assertTrue(root.findViewById<View>(R.id.splash_purple) is FrameLayout)
        assertTrue(root.findViewById<View>(R.id.logo_white) is ImageView)
        assertTrue(root.findViewById<View>(R.id.logo_violet) is ImageView)
        assertTrue(root.findViewById<View>(R.id.fragment_container) is FrameLayout)
        assertTrue(root.findViewById<View>(R.id.general_content) is ConstraintLayout)
        assertNotNull(root.findViewById<ImageView>(R.id.logo_white).drawable)
        assertNotNull(root.findViewById<ImageView>(R.id.logo_violet).drawable)
    }
}
