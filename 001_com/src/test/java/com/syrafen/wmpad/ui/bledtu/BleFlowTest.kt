/*
 * Checks the BLE DTU screen end to end under Robolectric. Each test opens the screen from the main
 * task list and plays a DTU on one of the pad's serial ports through a framed JSON handshake: syn,
 * then nak, then info. It decides what the shadow Bluetooth LE scanner hears, then reads the
 * screen's log lines for each port and the result records the server stored. Port n logs into
 * slots[n - 1], so port 1 shows in rcv_dtu_0 and port 3 in rcv_dtu_2. setUp must run before any
 * device call because ports is lateinit.
 */
package com.syrafen.wmpad.ui.bledtu

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.clj.fastble.BleManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The BLE DTU screen with devices played on the pad's serial ports and their advertising played by
 * Robolectric's Bluetooth: a device advertises as bsy_<its Bluetooth_Mac>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BleFlowTest {
    @get:Rule
    val server = ServerRule()
    private lateinit var ports: SerialPorts
    /**
     * Looked up again on every access from the application's BluetoothManager, so it shows changes
     * the screen makes, such as turning Bluetooth on.
     */
    private val adapter: BluetoothAdapter
        get() = ApplicationProvider.getApplicationContext<Application>()
            .getSystemService(BluetoothManager::class.java).adapter

    @Before
    fun setUp() {
        ports = SerialPorts()
        // The login is stored before any screen launches, so the task list opens as this user.
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
    }

    @After
    fun tearDown() {
        // Stops any scan the screen started before the ports it reports on are closed.
        BleManager.getInstance().cancelScan()
        ports.close()
    }

    /**
     * Reads the server's stored result for record id and returns its data object. Uploads are
     * numbered in order, so the first device uploaded is 1 and the second is 2.
     */
    private fun detail(id: Int): JsonObject = JsonParser.parseString(
        URL("http://127.0.0.1:${server.server.port()}/api/home/pad/task/send/part/result/detail?id=$id").readText()
    ).asJsonObject["data"].asJsonObject

    /** Taps the BLE task (the 1st) in the task list and returns the screen it opens. */
    private fun openBle(): ActivityScenario<BleDtuActivity> {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            val grid = main.activity.findViewById<RecyclerView>(R.id.rcv_main)
            // The first row must be bound before it can be clicked; until the task list loads,
            // findViewHolderForAdapterPosition returns null.
            waitUntil("the tasks") { grid.findViewHolderForAdapterPosition(0) != null }
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // use closes the main scenario as this returns, leaving only the BLE screen's scenario
            // open.
            return awaitScreen("the BLE screen")
        }
    }

    /**
     * Indexed by port minus one.
     */
    private val slots = intArrayOf(R.id.rcv_dtu_0, R.id.rcv_dtu_1, R.id.rcv_dtu_2, R.id.rcv_dtu_3)

    /** What the screen shows for port index [pos]. */
    private fun BleDtuActivity.lines(pos: Int) =
        (findViewById<View>(slots[pos]).findViewById<RecyclerView>(R.id.rcv_cmd).adapter as CmdViewAdapter)
            .data.map { it.content }

    /** What a scan hears from the device with Bluetooth MAC [mac]: it advertises as bsy_<mac>. */
    private fun advert(mac: String): ScanResult {
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("bsy_$mac")
        return ScanResult(device, null, -50, 0)
    }

    /**
     * addScanResult preloads what a later scan will hear, while scanCallbacks reaches the
     * callbacks of a scan already running.
     */
    private val radio get() = shadowOf(adapter.bluetoothLeScanner)

    /** The device's handshake and its info, each step answered by the pad. */
    private fun Device.handshakeAndInfo(mac: String, version: String = "\"1.0.3\"") {
        // The pad answers syn with ack msgId 1 and answers nak with an info request msgId 2. Each
        // step waits for that answer before the next is sent.
        send("""{"cmd":"syn","msgId":0}""")
        waitUntil("the ack") { received().contains("""{"cmd":"ack","msgId":1}""") }
        send("""{"cmd":"nak","msgId":1}""")
        waitUntil("the info request") { received().contains("""{"cmd":"info","msgId":2}""") }
        // version is pasted in as raw JSON, so the default "\"1.0.3\"" is sent as a string, while
        // "103" is sent as a JSON number.
        send("""{"cmd":"info","msgId":2,"params":{"Bluetooth_Mac":"$mac","Mcu_Ver":$version}}""")
    }

    @Test
    fun eachPortsDeviceIsCheckedAgainstTheScanAndUploaded() {
        // the device on port 1 advertises before any scan starts; the one on port 3 does not
        radio.addScanResult(advert("C8:47:8C:00:00:01"))
        // Turned off so the test can see that opening the screen turns Bluetooth back on.
        adapter.disable()
        openBle().use { scenario ->
            val screen = scenario.activity
            assertTrue("Bluetooth was turned on", adapter.isEnabled)
            waitUntil("the screen") { screen.findViewById<View>(R.id.iv0_dtu).isShown }
            screenshot(screen, "ble_waiting")

            // Port 1's MAC was preloaded into the scanner, so the first scan finds it and the
            // success line appears.
            ports.device(1).handshakeAndInfo("C8:47:8C:00:00:01")
            waitUntil("port 1's upload") { "上报成功" in screen.lines(0) }
            assertTrue("蓝牙已成功扫描到该模块" in screen.lines(0))
            // Port 3's MAC is never advertised: its log shows a retry and then a scan failure, yet
            // the device is still uploaded.
            ports.device(3).handshakeAndInfo("C8:47:8C:00:00:03", "103") // a number: it is uploaded as its text
            waitUntil("port 3's upload") { "上报成功" in screen.lines(2) }
            assertEquals(listOf("蓝牙未扫描到该模块，正在重新尝试", "蓝牙扫描模块失败"),
                screen.lines(2).filter { it.startsWith("蓝牙") })
            assertTrue(screen.findViewById<View>(R.id.iv1_dtu).isShown)
            screenshot(screen, "ble_uploaded")

            // Port 1 uploaded first as record 1, and port 3 second as record 2.
            for ((id, mac) in listOf(1 to "C8:47:8C:00:00:01", 2 to "C8:47:8C:00:00:03")) {
                val record = detail(id)
                assertEquals(mac, record["imei"].asString)
                assertEquals(mac, record["mac"].asString)
                assertTrue(record["result"].asBoolean)
            }
            // The number 103 from the info frame is stored as the text "103".
            assertEquals("103", detail(2)["basePropList"].asJsonArray.map { it.asJsonObject }.first { it["code"].asString == "Mcu_Ver" }["reportValue"].asString)
            screen.findViewById<View>(R.id.iv_back_dtu).performClick()
        }
    }

    @Test
    fun aMacMissedByTheScanIsLookedForAgain() {
        openBle().use { scenario ->
            ports.device(2).handshakeAndInfo("C8:47:8C:00:00:02")
            // Port 2 logs into slot 1. The retry line shows that the first scan missed it.
            waitUntil("the retry") { "蓝牙未扫描到该模块，正在重新尝试" in scenario.activity.lines(1) }
            // heard while the pad looks again
            radio.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert("C8:47:8C:00:00:02")) }
            // Because the advert arrived during the retry, no failure line follows.
            waitUntil("the upload") { "上报成功" in scenario.activity.lines(1) }
            assertTrue("蓝牙已成功扫描到该模块" in scenario.activity.lines(1))
            assertFalse("蓝牙扫描模块失败" in scenario.activity.lines(1))
            scenario.activity.findViewById<View>(R.id.iv_back_dtu).performClick()
        }
    }

    @Test
    fun aFrameWhoseLengthFieldDoesNotMatchIsDropped() {
        openBle().use { scenario ->
            val device = ports.device(2)
            val frame = String(Device.frame("""{"cmd":"syn","msgId":0}"""))
            // Characters 5 to 9 are read as a four-digit hex length field.
            val length = frame.substring(5, 9).toInt(16)
            // "%04X" keeps the field four hex digits wide. For example, a field reading 0018
            // becomes 0019 and no longer matches the frame.
            device.sendBytes(frame.replaceRange(5, 9, "%04X".format(length + 1)).toByteArray())
            // The sleep gives the serial reader time to receive the bytes. Idling the main looper
            // then runs any UI work they caused, so the empty checks are meaningful.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(device.received().isEmpty())
            assertTrue(scenario.activity.lines(1).isEmpty())

            // A well-formed syn on the same port still gets its ack afterwards, so the bad frame
            // did not block the port.
            device.send("""{"cmd":"syn","msgId":0}""")
            waitUntil("the ack") { device.received().contains("""{"cmd":"ack","msgId":1}""") }
            waitUntil("the syn") { "收到Syn信号" in scenario.activity.lines(1) }
            scenario.activity.findViewById<View>(R.id.iv_back_dtu).performClick()
        }
    }
}
