/*
 * Checks that the app starts as a device starts it: the manifest's application class, the launcher
 * intent opening the login screen, Hilt injecting its fields and building its view model, then a
 * screenshot.
 */
package com.syrafen.wmpad

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syrafen.wmpad.app.MApp
import com.syrafen.wmpad.ui.LoginActivity
import com.syrafen.wmpad.ui.LoginVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as Android does it: the application from the manifest, then the launcher intent.
 * Also the README's way to run the app in its host: it leaves target/screens/login.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherIntentOpensLoginWithHiltInjection() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue("application from the manifest", app is MApp)
        // The !! fails the test if the manifest names no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // use closes the scenario, destroying the activity, when the block ends.
        ActivityScenario.launch<LoginActivity>(launch).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
                assertNotNull("field injection through Hilt_LoginActivity", activity.toastUtils)
                // LoginVM has constructor arguments: only Hilt's factory can build it
                assertNotNull(ViewModelProvider(activity)[LoginVM::class.java])
                screenshot(activity, "login")
            }
        }
    }
}
