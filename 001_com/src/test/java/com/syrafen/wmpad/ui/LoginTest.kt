/*
 * Drives the login screen against the test server: a good login opens the task list, stores the
 * returned user and fills the fields on the next start, while a wrong password and an empty field
 * each end in a toast.
 */
package com.syrafen.wmpad.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.awaitScreen
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val server = ServerRule()

    private fun launchApp(): ActivityScenario<LoginActivity> {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Started from the launcher intent, so the screen opens as on a device.
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun LoginActivity.logIn(name: String, pwd: String) {
        findViewById<EditText>(R.id.et_username_login).setText(name)
        findViewById<EditText>(R.id.et_pwd_login).setText(pwd)
        findViewById<TextView>(R.id.tv_login_login).performClick()
    }

    @Test
    fun logInOpensTheTaskListAndIsFilledInNextTime() {
        launchApp().use { login ->
            login.activity.logIn("admin", "123456")
            awaitScreen<MainActivity>("the task list").use {
                // The stored user name comes from the server's reply, not from the name typed.
                assertEquals("管理员", Hawk.get<LoginPo>(LOGIN_INFO).userName)
            }
        }
        // The second start shows the name and password of the first login, so both outlive the
        // first screen.
        launchApp().use {
            assertEquals("admin", it.activity.findViewById<EditText>(R.id.et_username_login).text.toString())
            assertEquals("123456", it.activity.findViewById<EditText>(R.id.et_pwd_login).text.toString())
        }
    }

    @Test
    fun loginErrorsShowAsToasts() {
        launchApp().use { scenario ->
            val login = scenario.activity
            login.logIn("admin", "wrong")
            // The answer arrives from another thread, so the test waits for the toast rather than
            // checking at once.
            waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
            // an empty field is refused before any request: with no server there is no network error
            server.server.stop()
            login.logIn("admin", "")
            // Waiting for a count of two makes the check below read the new toast, not the first
            // one again.
            waitUntil("the hint") { ShadowToast.shownToastCount() == 2 }
            assertEquals(login.getString(R.string.login_error_hint), ShadowToast.getTextOfLatestToast())
        }
    }
}
