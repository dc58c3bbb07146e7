/*
 * Checks Wi-Fi settings end to end: the more menu's first entry opens WifiSetActivity, whose
 * spinner lists the scanned networks; the chosen network and password are saved through Hawk and
 * shown again when the screen reopens.
 */
package com.syrafen.wmpad.ui

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.app.WIFI_PWD_KEY
import com.syrafen.wmpad.app.WIFI_SSID_KEY
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.nextScreen
import com.syrafen.wmpad.screenshot
import com.syrafen.wmpad.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WifiSetTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theMoreMenuOpensWifiSettingsThatAreSavedAndShownAgain() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The shadow WifiManager returns these two scan results, which the spinner lists in this
        // order.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setScanResults(listOf("Line-1", "Line-2").map { ScanResult().apply { SSID = it } })
        // A stored login lets MainActivity open directly.
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            main.activity.findViewById<android.view.View>(R.id.iv_more_main).performClick()
            // The menu is a dialog; getLatestDialog finds it without a reference from the
            // activity.
            val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcv_listshow)
            // Its rows bind after layout, so the test waits for row 0 before clicking it.
            waitUntil("the menu") { menu.findViewHolderForAdapterPosition(0) != null }
            menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            nextScreen<WifiSetActivity>().use {
                val wifiSet = it.activity
                val spinner = wifiSet.findViewById<AppCompatSpinner>(R.id.spinner_wifiset)
                assertEquals(2, spinner.adapter.count)
                // Index 1 is "Line-2", which the checks after the screen closes expect.
                spinner.setSelection(1)
                wifiSet.findViewById<EditText>(R.id.et_wifipwd_wifiset).setText("pass-2")
                screenshot(wifiSet, "wifi-set")
                wifiSet.findViewById<TextView>(R.id.tv_save_wifiset).performClick()
            }
        }
        // Read after both screens are closed: the save click stored them in Hawk.
        assertEquals("Line-2", Hawk.get<String>(WIFI_SSID_KEY))
        assertEquals("pass-2", Hawk.get<String>(WIFI_PWD_KEY))
        ActivityScenario.launch(WifiSetActivity::class.java).use {
            // Idling lets the reopened screen apply the saved values before they are read.
            ShadowLooper.idleMainLooper()
            assertEquals("Line-2", it.activity.findViewById<AppCompatSpinner>(R.id.spinner_wifiset).selectedItem)
            assertEquals("pass-2", it.activity.findViewById<EditText>(R.id.et_wifipwd_wifiset).text.toString())
        }
    }
}
