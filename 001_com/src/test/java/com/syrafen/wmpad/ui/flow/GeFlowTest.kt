/*
 * Runs the GE DTU task through QueryDeviceFlow. Its constructor takes the mutable map of values
 * the played device answers to queries, and tests change entries in values before a step to alter
 * the answers. startGeTask goes from the task list through the start screen to the manual screen.
 * handshake must come right after it, because it expects the pad's ack and its IMEI query. The
 * main test then walks the info, I/O, result and failure detail screens. The other tests cover a
 * silent device, leaving early, and a refused and then a failed upload.
 */
package com.syrafen.wmpad.ui.flow

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.awaitScreen
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.nextScreen
import com.syrafen.wmpad.screenshot
import com.syrafen.wmpad.ui.MainActivity
import com.syrafen.wmpad.ui.QueryDeviceFlow
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The GE DTU task (plug-in 003 from the app's assets) from the task list: the device is played on
 * /dev/ttyS2, the plug-in's port 1, and the results go to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeFlowTest : QueryDeviceFlow(
    // what the device answers to a query, by key
    mutableMapOf(
        "Gsm_Imei" to IMEI, "Mcu_Ver" to "1.0.3", "Gsm_Ver" to "EC200U", "Gsm_Iccid" to "89860012345678901234",
        "Gsm_Imsi" to "460001234567890", "Gsm_Rssi" to "25", "Gsm_Socket" to "pass", "GPI_WaterFull" to "0", "GPI_Door" to "0"
    )
) {
    @Before
    fun loggedIn() {
        // The login is stored before every test launches MainActivity.
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
    }

    /** Taps the GE task in the task list and gets ready: the manual screen opens and calls the device. */
    private fun startGeTask(): ManualActivity {
        val grid = open(ActivityScenario.launch(MainActivity::class.java)).findViewById<RecyclerView>(R.id.rcv_main)
        // The task at position 1, the second row, is the GE task.
        wait("the tasks") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // T1002, GE DTU
        val start = open(nextScreen<StartActivity>())
        screenshot(start, "ge-1-start")
        start.findViewById<View>(R.id.tv_ready).performClick()
        // nextScreen's type comes from the ManualActivity return type.
        return open(nextScreen())
    }

    /** The device answers the call and gives its IMEI; after the screen test the manual items show. */
    private fun handshake(manual: ManualActivity) {
        // The pad calls first with ack. Only after the device's nak does the pad query Gsm_Imei,
        // which is then answered from values.
        padSends("ack")
        device.send("""{"cmd":"nak","msgId":0}""")
        answer(padSends("query", "Gsm_Imei"))
        val vm = ViewModelProvider(manual)[ManualVM::class.java]
        // Compared with values rather than IMEI, so the wait still holds when a test has changed
        // or emptied the IMEI.
        wait("the IMEI") { vm.imei == values["Gsm_Imei"] }
        wait("the manual items") { manual.findViewById<View>(R.id.gp_2).visibility == View.VISIBLE }
    }

    @Test
    fun aGeDeviceIsCheckedFromTheTaskListToItsFailureDetail() {
        val manual = startGeTask()
        screenshot(manual, "ge-2-screentest")
        handshake(manual)
        screenshot(manual, "ge-3-manual")
        manual.findViewById<View>(R.id.next).performClick() // no manual item is faulty

        val info = open(awaitScreen<InfoActivity>("the info screen"))
        // Both queries are read before either is answered, because the info screen sends its base
        // and hardware queries together.
        answer(padSends("query", "Mcu_Ver"), padSends("query", "Gsm_Rssi")) // base and hardware info at once
        // cv1 holds 6 base rows and cv2 holds 3 hardware rows.
        wait("the info rows") { info.cmdRows(R.id.cv1) == 6 && info.cmdRows(R.id.cv2) == 3 }
        screenshot(info, "ge-4-info")

        val io = open(awaitScreen<InputOutputActivity>("the I/O screen"))
        val outputs = padSends("set").getJSONObject("params") // every output switched on
        // keys() gives an iterator, so it is turned into a sequence to build a map comparable with
        // the expected one.
        assertEquals(listOf("GPO_Compressor", "GPO_Fan", "GPO_Dry", "GPO_Beep").associateWith { 1 },
            outputs.keys().asSequence().associateWith { outputs.getInt(it) })
        answer(padSends("query", "GPI_Door"))
        // The inputs light up only after the GPI_Door query is answered from values.
        wait("the inputs lit") { io.item(R.id.rcv2, 0).lit() && io.item(R.id.rcv2, 1).lit() }
        // Marking the fan as off is the one failure that sends the result screen to gp_fail.
        io.item(R.id.rcv1, 1).performClick() // the fan stays off
        screenshot(io, "ge-5-io")
        io.findViewById<View>(R.id.tv_finish).performClick()

        val result = open(awaitScreen<ResultActivity>("the result"))
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.gp_fail).visibility)
        screenshot(result, "ge-6-result")
        result.findViewById<View>(R.id.tv_faildetail).performClick()

        val detail = open(nextScreen<FailDetailActivity>())
        // 6 rows, inputs then outputs, with the failed output placed first among the outputs, at
        // index 2.
        wait("the failure detail") { detail.rows(R.id.rcv_io) == 6 }
        assertEquals("IMEI：$IMEI", detail.text(R.id.tv_1))
        assertTrue(detail.text(R.id.tv_2).endsWith("460001234567890"))
        assertTrue(detail.text(R.id.tv_3).endsWith("89860012345678901234"))
        assertEquals(2, detail.rows(R.id.rcv_man))
        assertEquals(7, detail.rows(R.id.rcv_base))
        // The RecyclerView binds only visible rows, so it scrolls to row 2 and waits for its
        // holder before reading it.
        detail.findViewById<RecyclerView>(R.id.rcv_io).scrollToPosition(2) // inputs, then outputs with the failed first
        wait("the fan's row") { detail.findViewById<RecyclerView>(R.id.rcv_io).findViewHolderForAdapterPosition(2) != null }
        screenshot(detail, "ge-7-faildetail")
        assertEquals(listOf("风机", "不通过"), detail.item(R.id.rcv_io, 2).texts(R.id.tv2_n2, R.id.tv2_n5))
    }

    @Test
    fun aDeviceThatNeverAnswersIsCalledAgainUntilTheOperatorLeaves() {
        val manual = startGeTask()
        // The pad calls three times without an answer, and never moves on to the IMEI query.
        repeat(3) { padSends("ack") }
        assertEquals(View.GONE, manual.findViewById<View>(R.id.gp_2).visibility)
        assertTrue(device.received().none { "Gsm_Imei" in it })
        manual.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(manual.isFinishing)
        // After leaving, the test advances the main looper 3 s and gives the serial side 0.5 s. An
        // unchanged count of received frames shows the calling stopped.
        val sent = device.received().size
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        Thread.sleep(500)
        assertEquals(sent, device.received().size)
    }

    @Test
    fun leavingBeforeTheScreenTestRunsNoneOfIt() {
        startGeTask()
        leaveBeforeTheScreenTest()
    }

    @Test
    fun aRefusedUploadAndAFaultyItemEndAtTheResult() {
        // Changing values before startGeTask makes handshake answer the IMEI query with an empty
        // string.
        values["Gsm_Imei"] = "" // no IMEI: the server refuses the upload
        val manual = startGeTask()
        handshake(manual)
        manual.findViewById<View>(R.id.next).performClick()
        val refused = open(awaitScreen<ResultActivity>("the refused upload"))
        assertEquals(View.VISIBLE, refused.findViewById<View>(R.id.gp_fail).visibility)
        // A refused upload carries no record id to the result screen.
        assertNull(refused.intent.getStringExtra(ResultActivity.ID_KEY))

        // tv_next2 starts the next device on a new manual screen, so values are restored before
        // its handshake.
        refused.findViewById<View>(R.id.tv_next2).performClick() // the next device
        values["Gsm_Imei"] = IMEI
        // 5 falls below 10, so the signal row fails while the upload itself goes through.
        values["Gsm_Rssi"] = "5" // below the task's rule, 10..31: the server fails the info upload
        val next = open(nextScreen<ManualActivity>())
        handshake(next)
        next.findViewById<View>(R.id.next).performClick()
        open(awaitScreen<InfoActivity>("the info screen"))
        answer(padSends("query", "Mcu_Ver"), padSends("query", "Gsm_Rssi"))
        val failed = open(awaitScreen<ResultActivity>("the failing result"))
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.gp_fail).visibility)
        failed.findViewById<View>(R.id.tv_faildetail).performClick()

        val detail = open(nextScreen<FailDetailActivity>())
        wait("the failure detail") { detail.rows(R.id.rcv_base) == 7 }
        // Rows list base info first and then hardware, which puts the signal strength at index 5.
        detail.findViewById<RecyclerView>(R.id.rcv_base).scrollToPosition(5) // base, then hardware
        wait("the signal's row") { detail.findViewById<RecyclerView>(R.id.rcv_base).findViewHolderForAdapterPosition(5) != null }
        screenshot(detail, "ge-info-faildetail")
        assertEquals("IMEI：$IMEI", detail.text(R.id.tv_1))
        assertEquals(listOf("信号强度", "5", "不通过"), detail.item(R.id.rcv_base, 5).texts(R.id.tv2_n2, R.id.tv2_n4, R.id.tv2_n5))
    }

    companion object {
        /**
         * A const in the companion, so it is already available to the map passed to the superclass
         * constructor.
         */
        const val IMEI = "861234567890123"
    }
}
