/*
 * Drives the intelligent tooling task, whose plug-in SerialDexManager provides under
 * ITOOL_MAP_KEY, while Board plays the tooling board. The board answers only when play runs, and
 * waitFor calls play on every poll. So frames the pad writes go unanswered until a test waits
 * through waitFor, and plain waitUntil calls answer nothing. ask calls the plug-in's setData
 * directly to read its state, which needs dexManager, set in startTask. Each test sets board
 * before startTask and checks the order of commands in frames. closePorts releases the plug-in
 * delegate only if startTask reached the start screen, then closes the ports.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.SerialPorts
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.awaitScreen
import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.nextScreen
import com.syrafen.wmpad.screenshot
import com.syrafen.wmpad.ui.MainActivity
import com.syrafen.wmpad.ui.intelligenttooling.ItStartActivity.Companion.ITOOL_MAP_KEY
import com.syrafen.wmpad.waitUntil
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The intelligent-tooling task from the task list to the failure detail, with the tooling board
 * played on /dev/ttyS2 (the plug-in's port 1) and the stand-in server's task T1003.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItFlowTest {
    @get:Rule
    val server = ServerRule()
    /**
     * Created with the instance. JUnit builds a new instance for each test, so every test gets
     * fresh ports.
     */
    private val ports = SerialPorts()
    private lateinit var board: Board
    /**
     * Null until startTask captures it from the start screen, which lets closePorts skip the
     * release when no test got that far.
     */
    private var dexManager: SerialDexManager? = null

    @After
    fun closePorts() {
        dexManager?.let { closeDexDelegate(ITOOL_MAP_KEY, it) }
        ports.close()
    }

    /** The board: answers each frame the pad writes with what answer gives. */
    private inner class Board(val answer: (JSONObject) -> String) {
        private val device = ports.device(2)
        /**
         * Every frame the pad wrote, parsed and in order. Its size is also the index of the first
         * frame not yet answered.
         */
        val frames = mutableListOf<JSONObject>()
        fun play() {
            val all = device.received()
            // Each new frame is recorded and answered exactly once. For example, with 3 frames
            // received and 1 recorded, frames 1 and 2 are parsed, added and answered in turn.
            while (frames.size < all.size) JSONObject(all[frames.size]).also { frames += it; device.send(answer(it)) }
        }
        fun cmds() = frames.map { it.getString("cmd") }
    }

    /** A working board: ack to syn, each step echoed, its values to query. */
    private fun working(values: String = """{"Gsm_Imei":"$IMEI","Mcu_Ver":"V1.2","Socket":"pass"}""") = { f: JSONObject ->
        val id = f.getInt("msgId")
        when (val cmd = f.getString("cmd")) {
            "syn" -> """{"cmd":"ack","msgId":$id}"""
            "cfset" -> """{"cmd":"cfset","msgId":$id,"params":${f.getJSONArray("params")}}"""
            "query" -> """{"cmd":"query","msgId":$id,"params":$values}"""
            else -> """{"cmd":"$cmd","msgId":$id}"""
        }
    }

    private fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) =
        waitUntil(what, seconds) { board.play(); condition() }

    /** What the plug-in answers to cmd, the way the screens ask it (null: it answered onError). */
    private fun ask(cmd: String): String? {
        // back is read straight after setData returns, so ask sees only an onData delivered during
        // that call. onError, or a late answer, leaves it null.
        var back: String? = null
        // The !! throws once the plug-in is closed, because provideDexImpl then gives null.
        dexManager!!.provideDexImpl(null, ITOOL_MAP_KEY)!!.setData("""{"cmd":"$cmd"}""", object : IDexDataback {
            override fun onData(jsonData: String) { back = jsonData }
            override fun onError(error: Throwable?) {}
        })
        return back
    }

    /**
     * Taps the intelligent-tooling task (the server's third) in the task list, waits on the start
     * screen until the task's codes reached the plug-in (check_base then has codes but no values),
     * and taps "start".
     */
    private fun startTask(shot: Boolean = false) {
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            val grid = main.activity.findViewById<RecyclerView>(R.id.rcv_main)
            // Waits for all 5 tasks and for the third row's holder before clicking position 2.
            waitUntil("the tasks") { grid.adapter!!.itemCount == 5 && grid.findViewHolderForAdapterPosition(2) != null }
            grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        nextScreen<ItStartActivity>().use { scenario ->
            val start = scenario.activity
            // Kept so that ask and closePorts can still reach the plug-in after the start screen
            // closes.
            dexManager = start.serialDexManager
            waitUntil("the task's codes in the plug-in") { ask("check_base") == null }
            if (shot) screenshot(start, "it-start")
            start.findViewById<View>(R.id.tv_ready).performClick()
        }
    }

    /**
     * Every row must already be bound, or the !! throws. Tests first wait for the last row's
     * holder. An empty value cell leaves two spaces, as in "MCU版本  不通过".
     */
    private fun RecyclerView.rows() = (0 until adapter!!.itemCount).map { pos ->
        val row = findViewHolderForAdapterPosition(pos)!!.itemView
        listOf(R.id.tv2_n2, R.id.tv2_n4, R.id.tv2_n5).joinToString(" ") { row.findViewById<TextView>(it).text }
    }

    @Test
    fun walksFromTheTaskListToTheFailureDetail() {
        // this board cannot read its MCU version: the upload lacks it, and the device fails
        board = Board(working("""{"Gsm_Imei":"$IMEI","Socket":"pass"}"""))
        startTask(shot = true)
        awaitScreen<ItManualActivity>("the manual screen").use { manualScenario ->
            val manual = manualScenario.activity
            screenshot(manual, "it-manual-screentest")
            waitFor("the IMEI") { manual.findViewById<View>(R.id.gp_2).visibility == View.VISIBLE }
            screenshot(manual, "it-manual")
            // Frames up to the IMEI, in order: the handshake, serial settings, check points,
            // monitor, then one query.
            assertEquals(listOf("syn", "uart", "cfset", "monitor", "query"), board.cmds())
            val sent = board.frames.associateBy { it.getString("cmd") }
            val uart = sent["uart"]!!.getJSONObject("params")
            assertEquals(mapOf("BAUD" to "115200", "PARITY" to "0", "DATA_BIT" to "8", "STOP_BIT" to "1"),
                uart.keys().asSequence().associateWith { uart.getString(it) })
            assertEquals("""["KEY","LED","RELAY","NTC"]""", sent["cfset"]!!.getJSONArray("params").toString())
            // The pad queries four codes even though this board answers only two of them.
            assertEquals("""["Gsm_Imei","Mcu_Ver","Gsm_Socket","Socket"]""", sent["query"]!!.getJSONArray("params").toString())

            manual.findViewById<View>(R.id.next).performClick()
            awaitScreen<ItInfoActivity>("the info screen").use { infoScenario ->
                val info = infoScenario.activity
                val hardwareRows = info.mBinding.cv2.findViewById<RecyclerView>(R.id.rcv_cmd)
                waitFor("the hardware rows") { hardwareRows.adapter!!.itemCount == 2 }
                screenshot(info, "it-info")
                // No tap is needed here: the result screen opens by itself once the info screen
                // finishes.
                awaitScreen<ItResultActivity>("the result screen").use { resultScenario ->
                    val result = resultScenario.activity
                    assertEquals(View.VISIBLE, result.findViewById<View>(R.id.gp_fail).visibility)
                    screenshot(result, "it-result")
                    result.findViewById<View>(R.id.tv_faildetail).performClick()
                    nextScreen<ItFailDetailActivity>().use { detailScenario ->
                        val detail = detailScenario.activity
                        val base = detail.findViewById<RecyclerView>(R.id.rcv_base)
                        waitUntil("the detail") { base.adapter!!.itemCount == 3 && base.findViewHolderForAdapterPosition(2) != null }
                        screenshot(detail, "it-fail-detail")
                        assertEquals("IMEI：$IMEI", detail.findViewById<TextView>(R.id.tv_1).text.toString())
                        assertEquals(listOf("IMEI $IMEI 通过", "MCU版本  不通过", "网络连接 pass 通过"), base.rows())
                        assertEquals(listOf("屏幕显示 true 通过", "按键 true 通过"), detail.findViewById<RecyclerView>(R.id.rcv_man).rows())
                    }
                }
            }
        }
    }

    @Test
    fun checkPointsOtherThanTheBoardsEndTheRunAtCfset() {
        // this board's firmware has two of the task's four check points
        board = Board { f ->
            if (f.getString("cmd") != "cfset") working()(f)
            else """{"cmd":"cfset","msgId":${f.getInt("msgId")},"params":["KEY","LED"]}"""
        }
        startTask()
        awaitScreen<ItManualActivity>("the manual screen").use { manual ->
            waitFor("cfset") { "cfset" in board.cmds() }
            // The board keeps answering for 2 more seconds, so any frame after cfset would show up
            // in cmds.
            val end = System.currentTimeMillis() + 2000
            waitFor("2 s more") { System.currentTimeMillis() > end }
            assertEquals(listOf("syn", "uart", "cfset"), board.cmds())
            // The plug-in reports -1 for the flow once the run has stopped at cfset.
            assertEquals("-1", ask("check_flow"))
            assertEquals(View.GONE, manual.activity.findViewById<View>(R.id.gp_2).visibility)
        }
    }

    @Test
    fun aStepAnsweredNcOrNfOrWithTheSocketConnectingIsSentAgain() {
        val firsts = mutableSetOf<String>()
        board = Board { f ->
            val cmd = f.getString("cmd")
            val busy = mapOf("uart" to "\"NC\"", "monitor" to "\"NF\"", "query" to """{"Socket":"connecting"}""")[cmd]
            // firsts.add returns true only the first time a cmd is seen. So uart, monitor and
            // query each get one busy answer, and the repeat gets a working one.
            if (busy != null && firsts.add(cmd)) """{"cmd":"$cmd","msgId":${f.getInt("msgId")},"params":$busy}""" else working()(f)
        }
        startTask()
        awaitScreen<ItManualActivity>("the manual screen").use { manual ->
            waitFor("the IMEI") { manual.activity.findViewById<View>(R.id.gp_2).visibility == View.VISIBLE }
            // Each step that got a busy answer is sent exactly once more, and the rest are sent
            // once.
            assertEquals(listOf("syn", "uart", "uart", "cfset", "monitor", "monitor", "query", "query"), board.cmds())
            assertEquals("2", ask("check_flow"))
        }
    }

    @Test
    fun theManualScreenGivesUpWhenBaseInfoNeverArrives() {
        // the board answers the query with none of the task's base codes
        board = Board(working("""{"Socket":"pass"}"""))
        startTask()
        awaitScreen<ItManualActivity>("the manual screen").use { manual ->
            waitFor("the manual screen to give up", 60) { manual.activity.isFinishing }
            assertEquals("无法获取imei，请重新尝试", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("syn", "uart", "cfset", "monitor", "query"), board.cmds())
            // Giving up also closes the plug-in, so provideDexImpl now returns null.
            assertNull("the plug-in is closed", dexManager!!.provideDexImpl(null, ITOOL_MAP_KEY))
        }
    }

    @Test
    fun leavingBeforeTheScreenTestRunsNoneOfIt() {
        startTask()
        awaitScreen<ItManualActivity>("the manual screen").use { scenario ->
            scenario.activity.findViewById<View>(R.id.iv_back).performClick()
            // There is no assertion here. The test passes if destroying the activity and advancing
            // the clock 1 s past the screen test throws nothing.
            scenario.moveToState(Lifecycle.State.DESTROYED)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the screen test, due 500 ms after opening
        }
    }

    companion object {
        const val IMEI = "860000000000001"
    }
}
