/*
 * Connects a JSON command interface to a serial device. setData turns JSON commands into device
 * requests sent through the manager at index 1 with its GeSender, and it fills maps from each code
 * to its display name. parse takes the device replies, chooses a branch by cmd and msgId, keeps
 * only the codes in the matching map, and passes a JSON result to a callback registered under a
 * fixed id. Two loops run on the main-thread Handler: "ack" starts a connect resend, and
 * "input_output" starts a 300 ms input poll. The maps must be filled by setData before the replies
 * arrive, or the replies yield empty params arrays.
 */
package com.syrafen.ge.deximpl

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

class DexDelegateImpl : AbsSerialDexDelegate(), CoroutineScope by MainScope() {

    /**
     * Set to true by "input_output_end" and by close(). The poll reads it at each tick, so a stop
     * takes effect at the next tick, at most 300 ms later, and nothing more is scheduled.
     */
    private var isStop: Boolean = false

    /**
     * Keyed by callback.id, so adding a second callback with the same id replaces the first. parse
     * looks up only the ids "ManualVM", "InfoVM" and "InputOutputVM"; a reply with no matching
     * entry is dropped.
     */
    private val callbacks = ConcurrentHashMap<String, IDexCallback>()

    /**
     * Main looper, so the ack loop and the input poll both run on the main thread, one after the
     * other.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // polls the inputs every 300 ms until stopped
    private val runnable = object : Runnable {
        override fun run() {
            if (!isStop) {
                val inputCmds = ArrayList<String>()
                // The code list is rebuilt from inputMap at every tick, so a later "input_output"
                // takes effect at the next poll. LinkedHashMap keeps the codes in insertion order.
                // An empty map still sends a request with an empty list.
                inputMap.entries.forEach {
                    inputCmds.add(it.key)
                }
                managers[1].send((senders[1] as GeSender).sendGetInputCmd(inputCmds))
                handler.postDelayed(this, 300L)
            }
        }
    }


    /**
     * Filled by the "base" array of get_info. parse uses it for msgId 2 replies, both to filter
     * the codes and to add their names.
     */
    private val baseMap = LinkedHashMap<String, String>() // cmd to name

    /**
     * Filled by the "hardware" array of get_info and used for msgId 3 replies.
     */
    private val hardwareMap = LinkedHashMap<String, String>() // cmd to name

    /**
     * Filled by "input_output" and read both by the poll, which builds its request from it, and by
     * parse for the remaining msgIds.
     */
    private val inputMap = LinkedHashMap<String, String>() // cmd to name

    private val outputMap = LinkedHashMap<String, String>() // cmd to name

    private var currentCmd = ""

    /**
     * Stays true while the connect resend loop should go on. A "nak" reply in parse or close()
     * sets it to false.
     */
    private var ackRetry = true

    /**
     * Holds the latest resend loop so that the next "ack" can remove it before starting a new one.
     */
    private var ackRunnable: Runnable? = null


    /**
     * Removes every id mapped to this instance. Removing entries while iterating is allowed on a
     * ConcurrentHashMap.
     */
    override fun removeCallback(callback: IDexCallback) {
        for (entry in callbacks.entries) {
            if (entry.value == callback) {
                callbacks.remove(entry.key)
            }
        }
    }

    override fun removeCallback(id: String) {
        callbacks.remove(id)
    }

    override fun addCallback(callback: IDexCallback) {
        callbacks[callback.id] = callback
    }


    override fun setData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        val jsonObject = JSONObject(jsonData)
        // A missing cmd gives "" from optString, so no branch runs and nothing is sent. Malformed
        // JSON makes the JSONObject constructor throw a JSONException.
        when (jsonObject.optString("cmd")) {
            "ack_imei" -> {
                currentCmd = "ack_imei"
                managers[1].send((senders[1] as GeSender).sendAckImei())
            }
            "ack" -> {
                // Set to true again so that a loop stopped by an earlier nak can run again after a
                // new "ack".
                ackRetry = true
                (senders[1] as GeSender).resetMsgId()

                managers[1].send((senders[1] as GeSender).sendConnectCmd())

                // resend the connect command every second until a nak arrives or the delegate is
                // closed; a new "ack" replaces the earlier loop
                ackRunnable?.let { handler.removeCallbacks(it) }
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // Checked at every tick. Once ackRetry is false the runnable does not post
                        // itself again, so the loop ends.
                        if (ackRetry) {
                            (senders[1] as GeSender).resetMsgId()
                            managers[1].send((senders[1] as GeSender).sendConnectCmd())
                            handler.postDelayed(this, 1000L)
                        }
                    }
                }.also { ackRunnable = it }, 1000L)
            }
            "ui_start_action" -> {
                databack?.onData("com.syrafen.wmpad.start")
            }
            "input_output" -> {
                // Both maps are cleared first so that codes from an earlier call do not remain for
                // the poll or for parse.
                inputMap.clear()
                outputMap.clear()
                val outputCmd = HashMap<String, Int>()

                val inputArray = jsonObject.optJSONArray("input")
                if (inputArray != null) {
                    for (objIndex in 0 until inputArray.length()) {
                        // Each element is an object whose keys are codes and whose values are
                        // names. For example, {"X1":"Door"} gives inputMap["X1"] = "Door".
                        val itemObject = inputArray.optJSONObject(objIndex)

                        val keys = itemObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            inputMap[key] = itemObject.optString(key)
                        }
                    }
                }


                val outputArray = jsonObject.optJSONArray("output")
                if (outputArray != null) {
                    for (objIndex in 0 until outputArray.length()) {
                        val itemObject = outputArray.optJSONObject(objIndex)

                        val keys = itemObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            outputMap[key] = itemObject.optString(key)

                            // Every listed output code is sent with the value 1.
                            outputCmd[key] = 1
                        }
                    }
                }

                Logger.d(inputMap)

                Logger.d(outputMap)

                // send output

                managers[1].send((senders[1] as GeSender).sendSetOutputCmd(outputCmd))

                // Set back to false so that the poll can run again after an earlier
                // "input_output_end" or close().
                isStop = false

                // Starts the 300 ms input poll. It runs until "input_output_end" or close(). A poll
                // already scheduled is removed first, so only one runs.
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
            "input_output_end" -> {
                isStop = true
            }

            "get_info" -> {
                currentCmd = "get_info"
                Logger.d(jsonData)
                baseMap.clear()
                hardwareMap.clear()

                // One list serves both requests: first it carries the base codes, then it is
                // cleared and carries the hardware codes.
                val command = ArrayList<String>()

                val baseArray = jsonObject.optJSONArray("base")
                if (baseArray != null) {
                    for (objIndex in 0 until baseArray.length()) {
                        val itemObject = baseArray.optJSONObject(objIndex)

                        val keys = itemObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            baseMap[key] = itemObject.optString(key)
                            command.add(key)
                        }
                    }
                }

                // send
                managers[1].send((senders[1] as GeSender).sendGetInfoCmd(command))
                // Cleared so that the second request holds only the hardware codes. If an array is
                // absent, its request is still sent, with an empty list.
                command.clear()

                val hardwareArray = jsonObject.optJSONArray("hardware")
                if (hardwareArray != null) {
                    for (objIndex in 0 until hardwareArray.length()) {
                        val itemObject = hardwareArray.optJSONObject(objIndex)

                        val keys = itemObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            hardwareMap[key] = itemObject.optString(key)
                            command.add(key)

                        }
                    }
                }


                Logger.d(baseMap)
                Logger.d(hardwareMap)

                // send
                managers[1].send((senders[1] as GeSender).sendGetInfoCmd(command))
            }
        }
    }


    override fun init(initData: HashMap<String, String>) {
        super.init(initData)
    }


    override fun open() {
        super.open()
        Logger.d("open")
    }

    /**
     * close() only sets the flags. A tick that is already posted still runs once, sees the flag
     * and exits without sending.
     */
    override fun close() {
        super.close()
        Logger.d("close")

        ackRetry = false

        isStop = true
    }

    override fun provideParser(): IParser {
        return GeParser()
    }

    override fun provideSender(): ISendable {
        return GeSender()
    }

    override fun parse(
        data: SerialData,
        pos: Int,
        scm: SerialConnectionManager,
        sender: ISendable
    ) {


        // Any other SerialData type is ignored.
        if (data !is CommonData<*>) {
            return
        }

        when (data.cmd) {
            "nak" -> {
                Logger.d("parse nak")

                // Stops the connect resend loop that "ack" started.
                ackRetry = false

                val callback = callbacks["ManualVM"]
                callback?.handlerData("nak")
            }
            "query" -> {
                // The msgId picks the kind of reply. Values 1, 2 and 3 each have their own branch,
                // and every other value is handled as a reply to the input poll.
                when (data.msgId) {
                    1 -> {
                        // imei
                        Logger.d("current imei:${(data.params as HashMap<String, Any?>)["Gsm_Imei"]}")
                        val callback = callbacks["ManualVM"]
                        // If Gsm_Imei is missing or null, the callback receives "".
                        callback?.handlerData(
                            (data.params as HashMap<String, Any?>)["Gsm_Imei"] as String?
                                ?: ""
                        )
                    }
                    2 -> {
                        // base
                        val backData = JSONObject()
                            .put("cmd", "base_info_back")
                        val baseBackArray = JSONArray()
                        (data.params as HashMap<String, Any?>?)?.forEach {
                            if (baseMap.containsKey(it.key)) {
                                baseBackArray.put(
                                    JSONObject()
                                        .put("code", it.key)
                                        .put("name", baseMap[it.key])
                                        .put("value", it.value)
                                )
                            }

                        }

                        backData.put("params", baseBackArray)

                        val callback = callbacks["InfoVM"]
                        callback?.handlerData(backData.toString())

                    }
                    3 -> {
                        // hardware
                        val backData = JSONObject()
                            .put("cmd", "hardware_info_back")
                        val hardwareBackArray = JSONArray()

                        (data.params as HashMap<String, Any?>?)?.forEach {
                            if (hardwareMap.containsKey(it.key)) {
                                hardwareBackArray.put(
                                    JSONObject()
                                        .put("code", it.key)
                                        .put("name", hardwareMap[it.key])
                                        .put("value", it.value)
                                )
                            }

                        }

                        backData.put("params", hardwareBackArray)

                        val callback = callbacks["InfoVM"]
                        callback?.handlerData(backData.toString())
                    }
                    else -> {
                        // input and output
                        val inputdata = JSONObject()
                            .put("cmd", "input_output_back")
                        // Only codes found in inputMap are kept, with names taken from that map.
                        // Output codes from "input_output" are never added here.
                        val inputBackArray = JSONArray()

                        (data.params as HashMap<String, Any?>?)?.forEach {
                            if (inputMap.containsKey(it.key)) {
                                inputBackArray.put(
                                    JSONObject()
                                        .put("code", it.key)
                                        .put("name", inputMap[it.key])
                                        .put("value", it.value)
                                )
                            }

                        }

                        inputdata.put("params", inputBackArray)

                        // The result reaches only the callback registered as "InputOutputVM". A
                        // reply that arrives after the poll has stopped is still delivered.
                        val callback = callbacks["InputOutputVM"]
                        callback?.handlerData(inputdata.toString())
                    }
                }


            }
        }


    }

}
