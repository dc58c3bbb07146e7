/*
 * Checks DexDelegateImpl's receiving side against CommonData's framing: one callback records every
 * string passed on, text goes in through read, and each test compares the record. The last test
 * only calls the lifecycle methods on a machine with no serial device.
 */
package com.syrafen.bledtu

import com.bugull.okserial.SerialConnectionManager
import com.bugull.okstream.Options
import com.bugull.okstream.pojo.SerialData
import com.google.gson.Gson
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The text frames of port 0 fed to parse() read by read, as the port's receiver does; a frame
 * the plug-in does not act on is passed to the callbacks as "<json>$$<port>".
 */
@RunWith(RobolectricTestRunner::class)
class DexDelegateImplTest {
    private val json = "{\"cmd\":\"query\",\"msgId\":3}"
    // 0x2D = 45 chars, checksum = sum of "002D;{...};" = 0x0941
    private val frame = "<STX;002D;$json;0941;ETX>"

    private val received = ArrayList<String>()
    private val dex = DexDelegateImpl().apply {
        addCallback(object : IDexCallback {
            override val id = "test"
            override fun handlerData(jsonData: String, databack: IDexDataback?) {
                received.add(jsonData)
            }
        })
    }
    /**
     * Never opened here; parse gets it only as an argument.
     */
    private val port = SerialConnectionManager(Options.OptionsBuilder().build(), "/dev/ttyS1", 115200)

    /**
     * Kotlin's toByteArray encodes UTF-8 by default.
     */
    private fun read(text: String) = dex.parse(SerialData(text.toByteArray()), 0, port)

    @Test
    fun wholeFrameIsPassedOnAndCommonDataBuildsTheSameFrame() {
        // params is null, so Gson leaves it out and the built frame matches json exactly.
        assertEquals(frame, CommonData<String>("query", 3, null).combineToBytes(Gson()).toString(Charsets.UTF_8))
        // The trailing line break yields no second callback.
        read(frame + "\r\n")
        assertEquals(listOf("$json$$0"), received)
    }

    @Test
    fun frameSplitAcrossTwoReadsIsPassedOnOnce() {
        // The first 20 chars end inside the JSON, so nothing can be passed on until the rest
        // arrives; the next read shows the delegate kept the start.
        read(frame.substring(0, 20))
        assertEquals(emptyList<String>(), received)
        read(frame.substring(20))
        assertEquals(listOf("$json$$0"), received)
    }

    @Test
    fun frameWithWrongLengthIsDroppedAndTheNextGoodFrameIsFound() {
        // 0x0099 = 153 bytes is more than both reads hold together (46 + 51 = 97), so the good
        // frame is found without waiting for the bad frame's claimed length.
        read("<STX;0099;{\"cmd\":\"report\",\"msgId\":5};09AA;ETX>")
        read("\u0000noise$frame")
        assertEquals(listOf("$json$$0"), received)
    }

    @Test
    fun initTwiceThenOpenAndCloseDoNotThrow() {
        // no /dev/ttyS1 here: the port is logged as not opened and stays closed
        dex.init(hashMapOf("SERIAL_COUNT" to "1"))
        dex.init(hashMapOf("SERIAL_COUNT" to "1"))
        dex.open()
        dex.close()
    }
}
