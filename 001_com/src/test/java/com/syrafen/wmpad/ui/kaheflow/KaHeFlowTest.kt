/*
 * Checks the KaHe DTU screen with a device on port 4. After syn and ack, the nak leads the pad to
 * query the IMEI. Once the IMEI answer arrives, the pad gets a serial number from the server,
 * writes it with set, asks for info and uploads. exchange sends a frame and waits for a pad frame
 * containing the reply text. handshake ends by sending the IMEI, which leaves the pad to request
 * the serial number. Tests read the log in slot rcv_dtu_3, and read or change server state through
 * http.
 */
package com.syrafen.wmpad.ui.kaheflow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.Device
import com.syrafen.wmpad.R
import com.syrafen.wmpad.SerialPorts
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.adapter.CmdViewAdapter
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.awaitScreen
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.screenshot
import com.syrafen.wmpad.ui.MainActivity
import com.syrafen.wmpad.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * The KaHe DTU screen with the device played on /dev/ttyS4, the port plug-in 005 talks on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KaHeFlowTest {
    @get:Rule
    val server = ServerRule()
    private lateinit var ports: SerialPorts
    private lateinit var device: Device

    @Before
    fun setUp() {
        ports = SerialPorts()
        // Opened here, so each test starts with a fresh device after a new SerialPorts.
        device = ports.device(4)
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
    }

    @After
    fun tearDown() = ports.close()

    /**
     * Sends no body and parses the JSON response. For an error status, reading inputStream throws
     * IOException, which fails the test.
     */
    private fun http(method: String, path: String): JsonObject {
        val c = URL("http://127.0.0.1:${server.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Taps the KaHe task (the 4th) in the task list and returns the screen it opens. */
    private fun openKaHe(): ActivityScenario<KaHeDtuActivity> {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            val grid = main.activity.findViewById<RecyclerView>(R.id.rcv_main)
            // Position 3, the fourth row, is the KaHe task.
            waitUntil("the tasks") { grid.findViewHolderForAdapterPosition(3) != null }
            grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            return awaitScreen("the KaHe screen")
        }
    }

    private fun KaHeDtuActivity.lines() =
        (findViewById<View>(R.id.rcv_dtu_3).findViewById<RecyclerView>(R.id.rcv_cmd).adapter as CmdViewAdapter)
            .data.map { it.content }

    /** The device sends json and waits for the pad's answer whose body contains reply. */
    private fun exchange(json: String, reply: String) {
        device.send(json)
        // Matches reply as a substring of any frame the pad has written so far.
        waitUntil(reply) { device.received().any { reply in it } }
    }

    /** The device end up to the pad asking for the serial number with the IMEI. */
    private fun handshake(imei: String) {
        exchange("""{"cmd":"syn","msgId":0}""", """"cmd":"ack"""")
        // The pad's IMEI query carries msgId 11. The device answers with that id, under the key
        // imei.
        exchange("""{"cmd":"nak","msgId":1}""", """{"cmd":"query","msgId":11,"params":["Gsm_Imei"]}""")
        device.send("""{"cmd":"query","msgId":11,"params":{"imei":"$imei"}}""")
    }

    @Test
    fun theSerialNumberIsWrittenAndTheDevicesInfoUploaded() {
        openKaHe().use { scenario ->
            val screen = scenario.activity
            waitUntil("the screen") { screen.findViewById<View>(R.id.iv3_dtu).isShown }
            screenshot(screen, "kahe_waiting")
            handshake("866123456789012")
            waitUntil("the set") { device.received().any { "snCode" in it } }
            // last() requires the set to be the newest frame. Its msgId 12 follows the IMEI
            // query's 11.
            assertEquals("""{"cmd":"set","msgId":12,"params":{"snCode":"KH24050001"}}""", device.received().last())
            // Echoing the same snCode counts as a successful write, and the pad then asks for info
            // with msgId 13.
            exchange("""{"cmd":"set","msgId":12,"params":{"snCode":"KH24050001"}}""", """{"cmd":"info","msgId":13}""")
            device.send("""{"cmd":"info","msgId":13,"params":{"Mcu_Ver":"V1.2.0"}}""")
            waitUntil("the upload") { "上报成功" in screen.lines() }
            // The waiting image on iv3_dtu is hidden once the upload succeeds.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.iv3_dtu).visibility)
            assertTrue(screen.lines().containsAll(listOf("收到Syn信号", "收到Imei值:866123456789012", "写入成功,写入序列号:KH24050001")))
            screenshot(screen, "kahe_uploaded")

            // The only upload in this test is record 1.
            val record = http("GET", "api/home/pad/task/send/part/result/detail?id=1")["data"].asJsonObject
            assertEquals("866123456789012", record["imei"].asString)
            assertTrue(record["result"].asBoolean)
            // The uploaded properties are the IMEI, the written serial number and the info's
            // Mcu_Ver, keyed by code.
            assertEquals(
                mapOf("imei" to "866123456789012", "snCode" to "KH24050001", "Mcu_Ver" to "V1.2.0"),
                record["basePropList"].asJsonArray.associate { it.asJsonObject["code"].asString to it.asJsonObject["reportValue"].asString })
            screen.findViewById<View>(R.id.iv_back_dtu).performClick()
        }
    }

    @Test
    fun noSerialNumberFromTheServerStopsBeforeTheWrite() {
        // the task's 20 serial numbers are all bound already
        repeat(20) { http("POST", "api/home/pad/task/send/bind/imei?imei=86600000000000$it&taskId=T1004") }
        openKaHe().use { scenario ->
            handshake("866123456789012")
            waitUntil("the failure") { "请求序列号失败,请尝试重新产测" in scenario.activity.lines() }
            // With no serial number, no set frame is ever written.
            assertFalse(device.received().any { "snCode" in it })
            scenario.activity.findViewById<View>(R.id.iv_back_dtu).performClick()
        }
    }

    @Test
    fun aSetAnswerWithoutTheSnCodeIsReportedAsAMismatch() {
        openKaHe().use { scenario ->
            handshake("866123456789012")
            waitUntil("the set") { device.received().any { "snCode" in it } }
            // The answer's params lack snCode, so it cannot match the serial number the pad
            // requested.
            device.send("""{"cmd":"set","msgId":12,"params":{}}""")
            waitUntil("the mismatch") { "写入序列号与请求序列号不一致,请重新尝试产测" in scenario.activity.lines() }
            assertFalse(scenario.activity.lines().any { it.startsWith("写入成功") })
            scenario.activity.findViewById<View>(R.id.iv_back_dtu).performClick()
        }
    }
}
