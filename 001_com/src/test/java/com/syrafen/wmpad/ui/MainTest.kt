/*
 * Drives the task list against the test server with a stored login: tasks load into the grid, an
 * uploaded result shows after a refresh, a stopped server gives a toast and the empty view, and
 * SerialDexManager gives a plug-in only for a known key.
 */
package com.syrafen.wmpad.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrafen.wmpad.R
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.screenshot
import com.syrafen.wmpad.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun loggedIn() {
        // Stored before each test so MainActivity finds a logged-in user and shows its name.
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
    }

    /**
     * Reads a row's progress text; the row must be bound, or the !! throws.
     */
    private fun MainActivity.progressOf(pos: Int) =
        findViewById<RecyclerView>(R.id.rcv_main).findViewHolderForAdapterPosition(pos)!!
            .itemView.findViewById<TextView>(R.id.tv_progress_adapter_main).text.toString()

    /** What a pad uploads when a BLE device passed. */
    private fun uploadPassingBleDevice() {
        // The JSON of a pad's upload of a passed device for task T1001, sent straight to the
        // server; the progress check below expects it to count once.
        val body = """{"imei":"C8:47:8C:00:00:01","isFinal":true,"isBegin":true,"padId":"pad","taskId":"T1001",
            "autoProps":[{"name":"MAC","code":"Bluetooth_Mac","reportValue":"C8:47:8C:00:00:01","propType":"base"},
            {"name":"版本","code":"Mcu_Ver","reportValue":"1.0","propType":"base"}]}"""
        val c = URL("http://127.0.0.1:${server.server.port()}/api/home/pad/task/send/part/result/submit")
            .openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        // A 200 shows the server took the upload before the list is refreshed.
        assertEquals(200, c.responseCode)
    }

    @Test
    fun taskListShowsThePadsTasksAndPullToRefreshReloads() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val main = scenario.activity
            val grid = main.findViewById<RecyclerView>(R.id.rcv_main)
            // Waits for all five tasks and for row 0 to be bound, since progressOf reads a bound
            // row.
            waitUntil("the tasks") { grid.adapter!!.itemCount == 5 && grid.findViewHolderForAdapterPosition(0) != null }
            assertEquals("管理员", main.findViewById<TextView>(R.id.tv_name_title).text.toString())
            assertEquals(View.VISIBLE, grid.visibility)
            assertEquals(View.GONE, main.findViewById<View>(R.id.tv_notask_main).visibility)
            // Progress reads done/total: none of the 200 is done yet.
            assertEquals("进度:0/200", main.progressOf(0))
            screenshot(main, "tasks")

            uploadPassingBleDevice()
            // autoRefresh triggers the same reload as a pull, so the new count must come from a
            // fresh request.
            main.findViewById<SmartRefreshLayout>(R.id.srl_main).autoRefresh()
            waitUntil("the reload") { main.progressOf(0) == "进度:1/200" }
        }
    }

    @Test
    fun aServerErrorShowsItsMessageAndTheEmptyState() {
        // Stopping the server before launch makes the first load fail.
        server.server.stop()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitUntil("the error") { ShadowToast.getTextOfLatestToast() != null }
            assertNotNull(ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, scenario.activity.findViewById<View>(R.id.tv_notask_main).visibility)
        }
    }

    @Test
    fun aDtuTypeMissingFromDexMapGivesNoPlugin() {
        val manager = SerialDexManager(ApplicationProvider.getApplicationContext())
        // An unknown first key gives null, which callers' safe calls skip, while "ge" gives a
        // plug-in.
        assertNull(manager.provideDexImpl("no-such-dtu", "MainVM"))
        assertNotNull(manager.provideDexImpl("ge", "MainVM"))
    }
}
