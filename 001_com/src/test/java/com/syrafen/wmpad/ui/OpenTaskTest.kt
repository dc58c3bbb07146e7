/*
 * Checks that tapping each of the five tasks on the task list starts the flow screen its type
 * leads to.
 */
package com.syrafen.wmpad.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.ServerRule
import com.syrafen.wmpad.activity
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.nextScreen
import com.syrafen.wmpad.ui.bledtu.BleDtuActivity
import com.syrafen.wmpad.ui.intelligenttooling.ItStartActivity
import com.syrafen.wmpad.ui.kaheflow.KaHeDtuActivity
import com.syrafen.wmpad.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class OpenTaskTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun noPorts() {
        // Cleared after each test so a later test does not inherit the empty port folder.
        System.clearProperty("okserial.dev.dir")
    }

    @Test
    fun tappingATaskOpensItsFlowThroughThePluginJar() {
        // no device is attached: the flows' ports stay closed
        System.setProperty("okserial.dev.dir", Files.createTempDirectory("no-ports").toString())
        Hawk.put(LOGIN_INFO, LoginPo("token", "管理员"))
        // the stand-in server's tasks, in order: bledtu, ge, intelligenttool, kahe, shp7
        val flows = listOf(
            BleDtuActivity::class.java,
            com.syrafen.wmpad.ui.flow.StartActivity::class.java,
            ItStartActivity::class.java,
            KaHeDtuActivity::class.java,
            com.syrafen.wmpad.ui.wififlow.StartActivity::class.java
        )
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val grid = scenario.activity.findViewById<RecyclerView>(R.id.rcv_main)
            // Row 4 being bound means every row can be clicked without scrolling.
            waitUntil("the tasks") { grid.adapter!!.itemCount == 5 && grid.findViewHolderForAdapterPosition(4) != null }
            flows.forEachIndexed { pos, flow ->
                grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
                // Each launched screen is closed at once, so no earlier flow is still open when
                // the next one starts.
                nextScreen<Activity>().use { assertEquals(flow, it.activity.javaClass) }
            }
        }
    }
}
