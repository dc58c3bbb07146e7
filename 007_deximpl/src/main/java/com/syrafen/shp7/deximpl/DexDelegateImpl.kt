/*
 * Turns JSON commands from the UI into serial commands for one device and turns the device's
 * replies back into JSON or plain strings for registered callbacks. setData fills the code-to-name
 * maps and sends requests through managers[1] with senders[1] cast to GeSender; parse later uses
 * the same maps to filter and label the reply values. Replies are routed by cmd and msgId to the
 * callbacks with ids "ManualVM", "InfoVM" and "InputOutputVM". A main-looper Handler drives the
 * 300 ms input polling, the 1 s connect resend and the Socket retries. close cancels all of them.
 */
package com.syrafen.shp7.deximpl

import android.os.Handler
import android.os.Looper
import com.bugull.okserial.SerialConnectionManager
import com.bugull.okstream.iocore.IParser
import com.bugull.okstream.iocore.ISendable
import com.bugull.okstream.pojo.SerialData
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.buz.dex.AbsSerialDexDelegate
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uses MainScope for its coroutine scope, but all timing here goes through the main-looper
 * handler.
 */
class DexDelegateImpl: AbsSerialDexDelegate(), CoroutineScope by MainScope() {

    /**
     * Counts Socket queries for the current Wi-Fi attempt. Only a "nak" reply resets it to zero.
     */
    private var querySocketCount = 0
    /**
     * Keyed by callback id, so adding a second callback with the same id replaces the first.
     */
    private val callbacks = ConcurrentHashMap<String, IDexCallback>()

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Set by "input_output_end" and close. Once the next scheduled run sees it, that run returns
     * without reposting, which ends the poll chain.
     */
    private var isStop = false
    /**
     * One input-poll step: it asks the device for every code in inputMap, then reschedules itself
     * 300 ms later.
     */
    private val runnable = object: Runnable{
        override fun run() {
            if (isStop) return
            // The list is rebuilt on every run, so codes from a later "input_output" command apply
            // from the next poll onward.
            val inputCmds = ArrayList<String>()
            for(entry in inputMap.entries) {
                inputCmds.add(entry.key)
            }
            managers[1].send((senders[1] as GeSender).sendGetInputCmd(inputCmds))
            handler.postDelayed(this, 300)
        }
    }

    /**
     * The four maps hold code to display name in the order the UI sent them. parse keeps only the
     * reply entries whose code is a key in the matching map.
     */
    private val baseMap = LinkedHashMap<String, String>()
    private val hardwareMap = LinkedHashMap<String, String>()
    private val inputMap = LinkedHashMap<String, String>()
    private val outputMap = LinkedHashMap<String, String>()

    /**
     * Removes every id that maps to this callback instance, not just the first.
     */
    override fun removeCallback(callback: IDexCallback) {
        for (entry in callbacks.entries) {
            if (entry.value == callback) {
                callbacks.remove(entry.key)
            }
        }
    }

    override fun init(initData: HashMap<String, String>) {
        super.init(initData)
    }

    override fun removeCallback(id: String) {
        callbacks.remove(id)
    }

    override fun addCallback(callback: IDexCallback) {
        callbacks[callback.id] = callback
    }

    /**
     * Records the last command that set it ("get_info", "ack_wifi" or "ack_imei"). No code here
     * reads it back.
     */
    private var currentCmd = ""
    override fun setData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        val jsonObj = JSONObject(jsonData)
        // A missing cmd gives an empty string, which matches no branch, so the call only logs.
        when (jsonObj.optString("cmd")) {
            "ui_start_action" -> {
                databack?.onData("com.syrafen.wmpad.p7start")
            }

            "get_info" -> {
                currentCmd = "get_info"
                Logger.d(jsonData)

                // Clearing first keeps codes from an earlier "get_info" from being labelled in the
                // new replies.
                baseMap.clear()
                hardwareMap.clear()
                
                // A single list is reused for both requests. It holds the base codes for the first
                // send and the hardware codes for the delayed one.
                val codes = ArrayList<String>()

                var jsonArray = jsonObj.optJSONArray("base")
                if (jsonArray != null) {
                    val length = jsonArray.length()
                    for(i in 0 until length) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val iterator = jsonObject.keys()
                        while(iterator.hasNext()) {
                            val next = iterator.next()
                            val value = jsonObject.optString(next)
                            // If a code appears twice, the map keeps the last name while the list
                            // gets the code twice.
                            baseMap[next] = value
                            codes.add(next)
                        }
                    }
                }

                // The base query goes out at once, and the hardware query follows 200 ms later.
                managers[1].send((senders[1] as GeSender).sendGetInfoCmd(codes))

                // The delayed lambda below captures this same list, so at send time it holds only
                // the hardware codes added after this clear.
                codes.clear()

                jsonArray = jsonObj.optJSONArray("hardware")
                if (jsonArray != null) {
                    val length = jsonArray.length()
                    for(i in 0 until length) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val iterator = jsonObject.keys()
                        while(iterator.hasNext()) {
                            val next = iterator.next()
                            val value = jsonObject.optString(next)
                            hardwareMap[next] = value
                            codes.add(next)
                        }
                    }
                }

                Logger.d(baseMap)
                Logger.d(hardwareMap)

                handler.postDelayed({
                    managers[1].send((senders[1] as GeSender).sendGetInfoCmd(codes))
                }, 200)
            }

            "input_output" -> {
                // Input and output maps are replaced on every "input_output" command.
                inputMap.clear()
                outputMap.clear()
                // Every output code is requested with the value 1. For example, output
                // [{"A":"Fan"}] becomes {A=1}.
                val codes = HashMap<String, Int>()
                var jsonArray = jsonObj.optJSONArray("input")
                if (jsonArray != null) {
                    val length = jsonArray.length()
                    for(i in 0 until length) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val iterator = jsonObject.keys()
                        while(iterator.hasNext()) {
                            val next = iterator.next()
                            val value = jsonObject.optString(next)
                            inputMap[next] = value
                        }
                    }
                }

                jsonArray = jsonObj.optJSONArray("output")
                if (jsonArray != null) {
                    val length = jsonArray.length()
                    for(i in 0 until length) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val iterator = jsonObject.keys()
                        while(iterator.hasNext()) {
                            val next = iterator.next()
                            val value = jsonObject.optString(next)
                            outputMap[next] = value
                            codes[next] = 1
                        }
                    }
                }
                Logger.d(inputMap)
                Logger.d(outputMap)
                // The output codes are set once, and the inputs are then polled repeatedly.
                managers[1].send((senders[1] as GeSender).sendSetOutputCmd(codes))

                // isStop must be reset before posting, or the first run would return at once.
                isStop = false

                // Removing the pending run first keeps exactly one poll chain even when
                // "input_output" is sent twice.
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }

            "input_output_end" -> {
                // Only raises the flag; the already scheduled run sees it and stops.
                isStop = true
            }

            "ack_wifi" -> {
                currentCmd = "ack_wifi"
                // Missing ssid or pwd fields are sent as empty strings.
                val params = HashMap<String, String>()
                params["ssid"] = jsonObj.optString("ssid")
                params["pwd"] = jsonObj.optString("pwd")
                managers[1].send((senders[1] as GeSender).sendWifi(params))
            }

            "ack_imei" -> {
                currentCmd = "ack_imei"
                managers[1].send((senders[1] as GeSender).sendAckImei())
            }

            "ack" -> {
                // ackRetry stays true until a "nak" reply or close clears it.
                ackRetry = true
                (senders[1] as GeSender).resetMsgId()
                managers[1].send((senders[1] as GeSender).sendConnectCmd())
                // A repeated "ack" replaces the earlier resend chain rather than adding another.
                ackRunnable?.let { handler.removeCallbacks(it) }
                // The connect command is resent every 1000 ms while ackRetry is true, and the
                // msgId is reset before each send.
                handler.postDelayed(object: Runnable{
                    override fun run() {
                        if (ackRetry) {
                            (senders[1] as GeSender).resetMsgId()
                            managers[1].send((senders[1] as GeSender).sendConnectCmd())
                            handler.postDelayed(this, 1000)
                        }
                    }
                }.also { ackRunnable = it }, 1000)
            }
        }
    }

    /**
     * These are declared after setData, but they are properties and are initialised at
     * construction, so the order does not matter.
     */
    private var ackRetry = true
    private var ackRunnable: Runnable? = null
    override fun open() {
        super.open()
        Logger.d("open")
    }

    /**
     * Clearing every handler message stops polling, the connect resend, the delayed hardware query
     * and any pending Socket retry. The flags also stop runnables that are already executing.
     */
    override fun close() {
        super.close()
        Logger.d("close")
        handler.removeCallbacksAndMessages(null)
        ackRetry = false
        isStop = true
    }

    override fun provideParser(): IParser = GeParser()

    override fun provideSender(): ISendable = GeSender()

    /**
     * Called for each frame decoded by GeParser. Only the "set", "query" and "nak" commands are
     * handled; others are ignored.
     */
    override fun parse(
        data: SerialData,
        pos: Int,
        scm: SerialConnectionManager,
        sender: ISendable
    ) {
        // Frames that are not CommonData are dropped.
        if (data !is CommonData<*>) return

        when (data.cmd) {
            "set" -> {
                // A "set" reply with msgId 2 starts the Socket check. The msgId is reset to 3
                // before the query, and the msgId 3 branch below reads the Socket value.
                if (data.msgId == 2) {
                    querySocketCount++
                    (senders[1] as GeSender).resetMsgId(3)
                    managers[1].send((senders[1] as GeSender).sendGetInfoCmd(arrayListOf("Socket")))
                }
            }

            "query" -> {
                when (data.msgId) {
                    3 -> {
                        val params = data.params as HashMap<String, Any>
                        // "pass" ends the check by sending "nak_wifi" to ManualVM, the same string
                        // used when the retry limit is reached.
                        if (params["Socket"] as String? == "pass") {
                            callbacks["ManualVM"]?.handlerData("nak_wifi")
                            return
                        }
                        // Worked limit: the "set" branch makes the count 1. Each non-pass reply
                        // below 18 queues one more query, so at most 18 queries are sent about 1 s
                        // apart before "nak_wifi" is reported.
                        if (querySocketCount >= 18) {
                            callbacks["ManualVM"]?.handlerData("nak_wifi")
                            return
                        }
                        // The retry increments the count only when it runs, so a close before then
                        // leaves the count unchanged.
                        handler.postDelayed({
                            querySocketCount++
                            (senders[1] as GeSender).resetMsgId(3)
                            managers[1].send((senders[1] as GeSender).sendGetInfoCmd(arrayListOf("Socket")))
                        }, 1000)
                    }

                    1 -> {
                        val params = data.params as HashMap<String, Any>
                        Logger.d("current imei:${params["Gsm_Imei"]}")
                        // A missing Gsm_Imei yields "imei>>" followed by nothing.
                        callbacks["ManualVM"]?.handlerData("imei>>${params["Gsm_Imei"] as String? ?: ""}")
                    }

                    // Worked example: with baseMap {Ver=Version} and params {Ver=1.2, X=9}, the
                    // result is
                    // {"cmd":"base_info_back","params":[{"code":"Ver","name":"Version","value":"1.2"}]},
                    // and X is dropped.
                    4 -> {
                        val backData = JSONObject().put("cmd", "base_info_back")
                        val infoBackArray = JSONArray()
                        (data.params as HashMap<String, Any>?)?.also {
                            for (entry in it.entries) {
                                if (baseMap.containsKey(entry.key)) {
                                    infoBackArray.put(JSONObject()
                                        .put("code", entry.key)
                                        .put("name", baseMap[entry.key])
                                        .put("value", entry.value))
                                }
                            }
                        }
                        backData.put("params", infoBackArray)
                        callbacks["InfoVM"]?.handlerData(backData.toString())
                    }

                    // Same shape as the base reply, but filtered and named by hardwareMap.
                    5 -> {
                        val backData = JSONObject().put("cmd", "hardware_info_back")
                        val infoBackArray = JSONArray()
                        (data.params as HashMap<String, Any>?)?.also {
                            for (entry in it.entries) {
                                if (hardwareMap.containsKey(entry.key)) {
                                    infoBackArray.put(JSONObject()
                                        .put("code", entry.key)
                                        .put("name", hardwareMap[entry.key])
                                        .put("value", entry.value))
                                }
                            }
                        }
                        backData.put("params", infoBackArray)
                        callbacks["InfoVM"]?.handlerData(backData.toString())
                    }

                    else -> {
                        // Every other msgId, including the replies to the 300 ms input poll, is
                        // treated as input data and filtered by inputMap.
                        val inputdata = JSONObject().put("cmd", "input_output_back")
                        val inputBackArray = JSONArray()
                        (data.params as HashMap<String, Any>?)?.also {
                            for (entry in it.entries) {
                                if (inputMap.containsKey(entry.key)) {
                                    inputBackArray.put(JSONObject()
                                        .put("code", entry.key)
                                        .put("name", inputMap[entry.key])
                                        .put("value", entry.value))
                                }
                            }
                        }
                        inputdata.put("params", inputBackArray)
                        callbacks["InputOutputVM"]?.handlerData(inputdata.toString())
                    }
                }
            }

            "nak" -> {
                // Resetting here gives the next Wi-Fi attempt a full 18 Socket queries.
                querySocketCount = 0
                Logger.d("parse nak")
                // Stops the connect resend loop started by the "ack" command.
                ackRetry = false
                callbacks["ManualVM"]?.handlerData("nak")
            }
        }
    }
}
