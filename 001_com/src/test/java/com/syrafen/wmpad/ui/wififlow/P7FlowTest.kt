/*
 * Walks the pad app through a whole P7 device test under Robolectric while the test plays the
 * device. Before each test a login and a Wi-Fi network go into Hawk; openP7Task taps the task and
 * reaches the manual screen, and startP7Task plays the device's part of the opening handshake.
 * Each device step pairs padSends, which gives a frame the pad sent as JSON, with either answer,
 * which replies from the values map, or device.send for a hand-built reply.
 */
package com.syrafen.wmpad.ui.wififlow

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.app.WIFI_PWD_KEY
import com.syrafen.wmpad.app.WIFI_SSID_KEY
import com.syrafen.wmpad.awaitScreen
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.nextScreen
import com.syrafen.wmpad.screenshot
import com.syrafen.wmpad.ui.MainActivity
import com.syrafen.wmpad.ui.QueryDeviceFlow
import com.syrafen.wmpad.ui.WifiSetActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The P7 Wi-Fi DTU task (plug-in 007 from the app's assets) from the task list, with the Wi-Fi
 * settings saved as the Wi-Fi screen saves them: the device is played on /dev/ttyS2, the plug-in's
 * port 1, and the results go to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class P7FlowTest : QueryDeviceFlow(
    // what the device answers to a query, by key
    mutableMapOf(
        "Gsm_Imei" to IMEI, "Mcu_Ver" to "2.1.0", "Gsm_Ver" to "ESP32-C3", "Gsm_Rssi" to "21", "Socket" to "pass",
        "GPI_WaterFull" to "0"
    )
) {
    /**
     * Runs before every test, so each test starts logged in with a network saved. In the first
     * test the Wi-Fi screen saves another network, and the set frame checked there carries the new
     * one.
     */
    @Before
    fun loggedInWithWifiSaved() {
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
        Hawk.put(WIFI_SSID_KEY, "Workshop-2F")
        Hawk.put(WIFI_PWD_KEY, "p7-line#42")
    }

    /** Taps the P7 task in the task list and gets ready: the manual screen opens. */
    private fun openP7Task(): ManualActivity {
        val grid = open(ActivityScenario.launch(MainActivity::class.java)).findViewById<RecyclerView>(R.id.rcv_main)
        // A RecyclerView item has a view holder only once it has been laid out, so the tap waits
        // until position 4 exists rather than failing on null.
        wait("the tasks") { grid.findViewHolderForAdapterPosition(4) != null }
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // T1005, P7 Wi-Fi DTU
        val start = open(nextScreen<StartActivity>())
        screenshot(start, "p7-1-start")
        start.findViewById<View>(R.id.tv_ready).performClick()
        return open(nextScreen())
    }

    /**
     * Opens the P7 task; the device answers the call, gives its IMEI and takes the Wi-Fi settings,
     * whose frame this returns.
     */
    private fun startP7Task(): Pair<ManualActivity, JSONObject> {
        val manual = openP7Task()
        // The device side follows the pad's order: the call, then the IMEI query, then the Wi-Fi
        // set, each taken before it is replied to.
        padSends("ack")
        device.send("""{"cmd":"nak","msgId":0}""")
        answer(padSends("query", "Gsm_Imei"))
        val wifi = padSends("set", "ssid")
        // The set is acknowledged by hand with the msgId read from the pad's own set frame, so the
        // reply matches whatever number the pad gave it.
        device.send("""{"cmd":"set","msgId":${wifi.getInt("msgId")}}""")
        return manual to wifi
    }

    @Test
    fun aP7DeviceGetsTheSavedWifiAndIsCheckedToItsFailureDetail() {
        // the Wi-Fi screen saves a network with a Chinese name
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(WifiManager::class.java))
            .setScanResults(listOf(ScanResult().apply { SSID = "二车间-测试" }))
        val wifiSet = open(ActivityScenario.launch(WifiSetActivity::class.java))
        wifiSet.findViewById<Spinner>(R.id.spinner_wifiset).setSelection(1) // after the saved one
        wifiSet.findViewById<EditText>(R.id.et_wifipwd_wifiset).setText("p7-line#42")
        wifiSet.findViewById<View>(R.id.tv_save_wifiset).performClick()
        val (manual, wifi) = startP7Task()
        assertEquals("二车间-测试" to "p7-line#42", wifi.getJSONObject("params").let { it.getString("ssid") to it.getString("pwd") })
        screenshot(manual, "p7-2-wifi")
        answer(padSends("query", "Socket")) // the device's socket is up: the manual step goes on by itself

        val info = open(awaitScreen<InfoActivity>("the info screen"))
        answer(padSends("query", "Mcu_Ver"), padSends("query", "Gsm_Rssi")) // base and hardware info at once
        wait("the info rows") { info.cmdRows(R.id.cv1) == 4 && info.cmdRows(R.id.cv2) == 3 }
        screenshot(info, "p7-3-info")

        val io = open(awaitScreen<InputOutputActivity>("the I/O screen"))
        val outputs = padSends("set", "GPO_Fan").getJSONObject("params") // every output switched on
        // keys() is an Iterator, so asSequence lets associateWith turn the params into a map, and
        // map equality then ignores key order.
        assertEquals(mapOf("GPO_Compressor" to 1, "GPO_Fan" to 1), outputs.keys().asSequence().associateWith { outputs.getInt(it) })
        answer(padSends("query", "GPI_WaterFull"))
        wait("the input lit") { io.item(R.id.rcv2, 0).lit() }
        // The second output row is clicked, which is the only change from the all-on set. The fan
        // is the failed row that the detail lists first among the outputs.
        io.item(R.id.rcv1, 1).performClick() // the fan stays off
        screenshot(io, "p7-4-io")
        io.findViewById<View>(R.id.tv_finish).performClick()

        val result = open(awaitScreen<ResultActivity>("the result"))
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.gp_fail).visibility)
        screenshot(result, "p7-5-result")
        result.findViewById<View>(R.id.tv_faildetail).performClick()

        val detail = open(nextScreen<FailDetailActivity>())
        wait("the failure detail") { detail.findViewById<RecyclerView>(R.id.rcv_io).findViewHolderForAdapterPosition(1) != null }
        screenshot(detail, "p7-6-faildetail")
        // The label uses a full-width colon, so the expected text must keep that exact character.
        assertEquals("IMEI：$IMEI", detail.findViewById<TextView>(R.id.tv_1).text.toString())
        assertEquals(listOf(2, 5), listOf(detail.rows(R.id.rcv_man), detail.rows(R.id.rcv_base)))
        // inputs, then outputs with the failed one first
        assertEquals(listOf("风机", "不通过"), detail.item(R.id.rcv_io, 1).texts(R.id.tv2_n2, R.id.tv2_n5))
    }

    @Test
    fun aSocketThatNeverPassesIsAskedForEighteenTimesThenTheTestGoesOn() {
        // The values map is read at each answer, so setting it before the task starts makes every
        // Socket reply a failure.
        values["Socket"] = "fail"
        startP7Task()
        repeat(18) { answer(padSends("query", "Socket")) }
        open(awaitScreen<InfoActivity>("the info screen"))
        // Counting once the info screen is up shows that the pad sent exactly 18 Socket queries
        // before moving on, and none more.
        assertEquals(18, device.received().count { "\"Socket\"" in it })
    }

    @Test
    fun leavingBeforeTheScreenTestRunsNoneOfIt() {
        openP7Task()
        leaveBeforeTheScreenTest()
    }

    @Test
    fun anUploadThatFailsEndsAtAFailedResult() {
        startP7Task()
        server.server.stop() // the server goes away before the manual step's upload
        answer(padSends("query", "Socket"))
        val result = open(awaitScreen<ResultActivity>("the result"))
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.gp_fail).visibility)
        assertNull(result.intent.getStringExtra(ResultActivity.ID_KEY))
    }

    companion object {
        /**
         * Used both for the device's Gsm_Imei answer and for the failure detail's expected text,
         * so the two stay in step.
         */
        const val IMEI = "865432109876543"
    }
}
