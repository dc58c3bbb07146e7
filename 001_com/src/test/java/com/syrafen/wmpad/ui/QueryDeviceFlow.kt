/*
 * Base for tests that play a device answering the pad's query frames over a serial port. Each test
 * instance gets its own ports and device; padSends waits for the pad's next matching frame and
 * moves a read position past it, and answer replies from values. Screens opened through open are
 * closed after the test, before the ports.
 */
package com.syrafen.wmpad.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.syrafen.wmpad.Device
import com.syrafen.wmpad.R
import com.syrafen.wmpad.SerialPorts
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.waitUntil
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What the GE and P7 flow tests share: a device on /dev/ttyS2, the plug-ins' port 1, that answers
 * the pad's queries from [values], and the screens a test opened, closed after it.
 */
abstract class QueryDeviceFlow(protected val values: MutableMap<String, String>) {
    @get:Rule
    val server = ServerRule()
    /**
     * Built with each test instance, so every test gets fresh socat ports and okserial.dev.dir is
     * set before any screen opens.
     */
    private val ports = SerialPorts()
    protected val device = ports.device(2)
    private val screens = mutableListOf<ActivityScenario<*>>()
    /**
     * Index into device.received() of the first frame padSends has not yet handed out.
     */
    private var read = 0

    @After
    fun closeAll() {
        // Screens close newest first, and the ports only after every screen is gone.
        screens.asReversed().forEach { it.close() }
        ports.close()
    }

    protected fun <A : Activity> open(scenario: ActivityScenario<A>): A = scenario.also { screens += it }.activity

    /**
     * Leaves the screen opened last, the manual one, at once: it closes before its screen test is
     * due (500 ms), and nothing of that test runs on the closed screen.
     */
    protected fun leaveBeforeTheScreenTest() {
        screens.last().onActivity { it.findViewById<View>(R.id.iv_back).performClick() }
        // The 1 s idle passes the 500 ms mark only after the screen is destroyed.
        screens.last().moveToState(Lifecycle.State.DESTROYED)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** waitUntil, telling on a timeout what the pad last wrote to the device. */
    protected fun wait(what: String, condition: () -> Boolean) = try {
        waitUntil(what, condition = condition)
    } catch (e: AssertionError) {
        // Up to four of the newest frame bodies join the message to show where the exchange
        // stopped.
        throw AssertionError("${e.message}; the pad last wrote ${device.received().takeLast(4)}")
    }

    /** Waits for the pad to write a frame with this cmd (and this key among its params) to the device. */
    protected fun padSends(cmd: String, key: String? = null): JSONObject {
        var frame: JSONObject? = null
        wait("the pad's $cmd ${key.orEmpty()}") {
            val all = device.received()
            // Frames between read and the match are skipped for good, since read moves past the
            // match.
            val i = (read until all.size).firstOrNull {
                val f = JSONObject(all[it])
                // The key must appear quoted in the params text, so key "a" does not match a param
                // named "ab".
                f.optString("cmd") == cmd && (key == null || "\"$key\"" in f.opt("params").toString())
            }
            // frame is set inside the wait's lambda, so the !! below holds once the wait returns.
            if (i != null) { frame = JSONObject(all[i]); read = i + 1 }
            i != null
        }
        return frame!!
    }

    /** The device answers queries, in one write, with its values of the keys asked. */
    protected fun answer(vararg queries: JSONObject) = device.sendBytes(queries.map { query ->
        val keys = query.getJSONArray("params")
        val params = JSONObject()
        // Keys with no entry in values are left out of the reply rather than sent empty.
        for (i in 0 until keys.length()) values[keys.getString(i)]?.let { params.put(keys.getString(i), it) }
        // Each reply is its own frame with the query's msgId; reduce joins the frames into one
        // write and throws if no query is given.
        Device.frame(JSONObject().put("cmd", "query").put("msgId", query.getInt("msgId")).put("params", params).toString())
    }.reduce(ByteArray::plus))

    protected fun Activity.rows(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount
    protected fun Activity.cmdRows(id: Int) = findViewById<View>(id).findViewById<RecyclerView>(R.id.rcv_cmd).adapter!!.itemCount
    protected fun Activity.item(list: Int, pos: Int) = findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(pos)!!.itemView
    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    protected fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }
    /**
     * A control counts as lit when its icon was created from the "on" mipmap.
     */
    protected fun View.lit() = shadowOf(findViewById<ImageView>(R.id.iv_icontv).drawable).createdFromResId ==
        R.mipmap.circuit_board_img_control_output_light03_on
}
