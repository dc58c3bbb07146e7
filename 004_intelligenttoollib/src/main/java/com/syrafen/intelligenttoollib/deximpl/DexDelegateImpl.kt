/*
 * Runs a serial check sequence against a device and answers JSON commands from the host through
 * setData. setData parses each command and does one of four things: it replies through
 * IDexDataback, configures the PassiveSender at serialPos, submits a WorkTask to a single-thread
 * executor, or starts or stops a 300 ms input polling loop on the main looper. parse pushes
 * incoming frames into serialDataQueue, and WorkTask takes them from there to match the reply for
 * each queued command, merging reply params into datasMap under datasLock. getPropertyStr later
 * reads datasMap, filtered by the baseMap or hardwareMap that get_info filled, while flowStatus
 * tells the host how far the last run got.
 */
package com.syrafen.intelligenttoollib.deximpl

import android.os.Handler
import android.os.Looper
import com.bugull.okserial.SerialConnectionManager
import com.bugull.okstream.iocore.IParser
import com.bugull.okstream.iocore.ISendable
import com.bugull.okstream.pojo.SerialData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.buz.dex.AbsSerialDexDelegate
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class DexDelegateImpl : AbsSerialDexDelegate(), CoroutineScope by MainScope() {
    /**
     * Keyed by IDexCallback.id, so addCallback replaces an earlier callback registered with the
     * same id.
     */
    private val callbacks = ConcurrentHashMap<String?, IDexCallback?>()
    /**
     * Handle of the WorkTask last submitted to pool. buz_start and close cancel it and wait for it
     * to finish, and close then sets it back to null.
     */
    private var future: Future<*>? = null
    /**
     * Index into the inherited senders and managers, used for every send in this class.
     */
    private val serialPos: Int = 1
    /**
     * A single worker thread, so at most one WorkTask runs at a time.
     */
    private val pool: ExecutorService = Executors.newSingleThreadExecutor()
    private val gson = Gson()
    /**
     * Holds the steps of one run in order. A step leaves the head only once its reply has been
     * accepted, so peek always returns the step being worked on.
     */
    private val taskQueue = LinkedBlockingQueue<QueuedBean>()
    /**
     * parse fills it from the serial side and WorkTask drains it. WorkTask reads the newest frame
     * with pollLast and clears the rest after each attempt, so an older reply cannot be matched to
     * a later command.
     */
    private val serialDataQueue = LinkedBlockingDeque<CommonData<*>>()
    /**
     * Volatile because WorkTask writes it on the pool thread while check_flow reads it on the
     * caller's thread.
     */
    @Volatile
    private var flowStatus = 0 //0 检测中,2 检测通过,上报数据中,-1 异常终止
    /**
     * Removes every entry whose value equals callback, even if it is stored under several ids.
     * Removing while iterating does not throw because ConcurrentHashMap iterators are weakly
     * consistent.
     */
    override fun removeCallback(callback: IDexCallback) {
        for ((key, value) in callbacks) {
            if (value == callback) {
                callbacks.remove(key)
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
     * Bound to the main looper, so runnable always runs on the main thread; it is created on first
     * use.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Dispatches on the "cmd" field. "params" is read as a string and parsed again with Gson only
     * for checkPoint and uart. Only check_base, check_hardware, check_flow and ui_start_action
     * answer databack; an unknown cmd does nothing.
     */
    override fun setData(jsonData: String, databack: IDexDataback?) {
        // Malformed jsonData makes the JSONObject constructor throw JSONException back to the
        // caller.
        val jsonObj = JSONObject(jsonData)
        val paramsData = jsonObj.optString("params")
        val cmd = jsonObj.optString("cmd")
        when (cmd) {
            "check_base" -> {
                // getPropertyStr returns null only when baseMap has entries but none of them has a
                // value in datasMap yet; that case is reported through onError.
                val back = getPropertyStr(0)
                if (back != null) {
                    databack?.onData(back)
                } else databack?.onError()
                return
            }
            "check_hardware" -> {
                val back = getPropertyStr(1)
                if (back != null) {
                    databack?.onData(back)
                } else databack?.onError()
                return
            }
            "checkPoint" -> {
                // The params string must hold a JSON array of strings, e.g. ["A","B"]. WorkTask
                // later compares sender.checkPoints with the cfset reply.
                val paramsList: ArrayList<String> = gson.fromJson(
                    paramsData, object : TypeToken<ArrayList<String?>?>() {}.type
                )
                // The cast expects the sender at serialPos to be the PassiveSender made by
                // provideSender; any other type throws ClassCastException.
                val sender = senders[serialPos] as PassiveSender
                sender.initCheckPointData(paramsList)
                return
            }
            "uart" -> {
                // The params string must hold a JSON object with string values, e.g. {"k":"v"}.
                val paramsMap: HashMap<String, String> = gson.fromJson(
                    paramsData, object : TypeToken<HashMap<String?, String?>?>() {}.type
                )
                val sender = senders[serialPos] as PassiveSender
                sender.initUartData(paramsMap)
                return
            }
            "check_flow" -> {
                // Replies with 0, 2 or -1 as text, e.g. "2" after a run that accepted all five
                // steps.
                databack?.onData("$flowStatus")
                return
            }
            "buz_start" -> {
                // cancel(true) interrupts the worker. The loop below then blocks this caller in
                // 100 ms sleeps until the old task has ended, so two runs never write flowStatus
                // or datasMap at the same time.
                if (future != null && !future!!.isDone) {
                    future!!.cancel(true)
                }
                while (future != null && !future!!.isDone) {
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // Each call starts a new run from the syn step; WorkTask resets its own state at
                // the start.
                future = pool.submit(WorkTask())
                return
            }
            "ui_start_action" -> {
                databack?.onData("com.syrafen.wmpad.smart.start")
                return
            }
            "get_info" -> {
                currentCmd = "get_info"
                Logger.d(jsonData)
                // Both maps are cleared first, so each get_info replaces the earlier field list
                // instead of adding to it.
                baseMap.clear()
                hardwareMap.clear()
                val baseArr = jsonObj.optJSONArray("base")
                val hardwareArr = jsonObj.optJSONArray("hardware")
                // Collects keys in document order, base keys first and hardware keys after; e.g.
                // base [{"A":"x"}] with hardware [{"B":"y"}] gives ["A","B"]. Each element must be
                // a JSON object, because optJSONObject returns null otherwise and the keys() call
                // then throws.
                val queryList = ArrayList<String>()
                if (baseArr != null) {
                    for (i in 0 until baseArr.length()) {
                        val itemObj = baseArr.optJSONObject(i)
                        val keys = itemObj.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = itemObj.optString(key)
                            baseMap[key] = value
                            queryList.add(key)
                        }
                    }
                }
                if (hardwareArr != null) {
                    for (i in 0 until hardwareArr.length()) {
                        val itemObj = hardwareArr.optJSONObject(i)
                        val keys = itemObj.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = itemObj.optString(key)
                            hardwareMap[key] = value
                            queryList.add(key)
                        }
                    }
                }
                val sender = senders[serialPos] as PassiveSender
                sender.initQueryData(queryList)
                Logger.d(baseMap)
                Logger.d(hardwareMap)
                return
            }
            "input_output" -> {
                inputMap.clear()
                outputMap.clear()
                val outputCmd = HashMap<String, Int>()
                val inputArr = jsonObj.optJSONArray("input")
                if (inputArr != null) {
                    for (i in 0 until inputArr.length()) {
                        val itemObj = inputArr.optJSONObject(i)
                        val keys = itemObj.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = itemObj.optString(key)
                            inputMap[key] = value
                        }
                    }
                }

                val outArr = jsonObj.optJSONArray("output")
                if (outArr != null) {
                    for (i in 0 until outArr.length()) {
                        val itemObj = outArr.optJSONObject(i)
                        val keys = itemObj.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = itemObj.optString(key)
                            outputMap[key] = value
                            outputCmd[key] = 1
                        }
                    }
                }

                Logger.d(inputMap)
                Logger.d(outputMap)
                // Removing any pending run before posting keeps a single polling chain alive, even
                // when input_output arrives twice.
                isStop = false
                handler.removeCallbacks(runnable)
                handler.post(runnable)
                return
            }
            "input_output_end" -> {
                // Polling stops lazily: the chain ends the next time runnable runs and sees isStop
                // set.
                isStop = true
            }
            else -> {}
        }
    }

    /**
     * propertyType 0 selects base data and any other value selects hardware data. Example: baseMap
     * {"VERSION":"ver"} with datasMap {"VERSION":"1.2","MAC":"x"} gives
     * {"cmd":"base_info_back","params":[{"code":"VERSION","name":"ver","value":"1.2"}]}. Entries
     * follow datasMap's HashMap order, not the request order.
     */
    fun getPropertyStr(propertyType: Int): String? {
        if (propertyType == 0) {
            val dataBack = JSONObject().put("cmd", "base_info_back")
            val arr = JSONArray()


            synchronized(datasLock) {
                //遍历datasMap,并击中baseMap的数据
                for ((key, value) in datasMap) {
                    if (baseMap.containsKey(key)) {
                        arr.put(JSONObject().put("code", key).put("name", baseMap[key]).put("value", value))
                    }
                }
            }
            // An empty baseMap yields an empty params array rather than null. Null means fields
            // were requested but no matching value has arrived.
            if (arr.length() == 0 && baseMap.size != 0) {
                return null
            }
            dataBack.put("params", arr)
            return dataBack.toString()
        } else {
            val dataBack = JSONObject().put("cmd", "hardware_info_back")
            val arr = JSONArray()
            // Takes the same lock as WorkTask's merge, so this iteration never overlaps a putAll.
            synchronized(datasLock) {
                //遍历datasMap,并击中hardwareMap的数据
                for ((key, value) in datasMap) {
                    if (hardwareMap.containsKey(key)) {
                        arr.put(JSONObject().put("code", key).put("name", hardwareMap[key]).put("value", value))
                    }
                }
            }
            if (arr.length() == 0 && hardwareMap.size != 0) {
                return null
            }
            dataBack.put("params", arr)

            return dataBack.toString()
        }

    }

    /**
     * input_output sets it false; input_output_end and close set it true.
     */
    private var isStop = false
    /**
     * Each run collects the inputMap keys in insertion order, sends one get-input command on
     * serialPos and reposts itself 300 ms later. For example, keys I1 and I2 are requested about
     * three times a second until isStop is set.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (!isStop) {
                val inCmds = ArrayList<String>()
                for ((key, value) in inputMap) {
                    inCmds.add(key)
                }
                val scm = managers[serialPos]
                val sender = senders[serialPos] as PassiveSender
                scm.send(sender.sendGetInputCmd(inCmds))
                handler.postDelayed(this, 300)
            }
        }

    }

    override fun open() {
        super.open()
        Logger.d("open")
    }

    /**
     * Stops polling through isStop, then cancels the WorkTask and blocks the calling thread until
     * it has ended. Clearing future afterwards makes the next buz_start submit a fresh task
     * without waiting.
     */
    override fun close() {
        super.close()
        Logger.d("close")
        ackRetry = false
        isStop = true
        if (future != null) {
            if (!future!!.isDone) {
                future!!.cancel(true)
            }
            while (!future!!.isDone) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        future = null
    }

    override fun provideParser(): IParser {
        return PassiveParser()
    }

    /**
     * Each call returns a new PassiveSender. The PassiveSender casts in this class depend on the
     * sender at serialPos being of this type.
     */
    override fun provideSender(): ISendable {
        return PassiveSender()
    }

    /**
     * Called for each frame from the serial side, and any frame that is not CommonData is dropped.
     * The deque has no capacity bound, so put does not wait in practice; an interrupt is only
     * logged.
     */
    override fun parse(data: SerialData, pos: Int, scm: SerialConnectionManager, sender: ISendable) {
        if (data !is CommonData<*>) return
        try {
            serialDataQueue.put(data)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private var currentCmd = ""

    private var ackRetry = true


    /**
     * Called at the start of each run, so datasMap begins from the inherited params and reply
     * values are then merged over it.
     */
    fun resetDatasMap() {
        synchronized(datasLock) {
            datasMap.clear()
            datasMap.putAll(params)
        }
    }

    /**
     * Works through the five steps in order, sending each step's command and retrying it until a
     * matching reply is accepted or its retries run out.
     */
    inner class WorkTask : Runnable {


        override fun run() {
            // The loop ends only through InterruptedException: on success, on failure, or when
            // cancelled. Any other Throwable is logged and the whole sequence restarts from syn
            // with all state reset.
            while (!Thread.currentThread().isInterrupted) {
                try {
                    val sender = senders[serialPos] as PassiveSender
                    sender.resetMsgId()
                    val scm = managers[serialPos]
                    // Fresh state for each pass: status, hints, datasMap and the step queue.
                    flowStatus = 0
                    hintList.clear()
                    resetDatasMap()
                    taskQueue.clear()

                    // The steps are syn, uart, cfset, monitor and query. Each step carries its own
                    // retry budget, pre-send delay and reply timeout, read below as retryCount,
                    // delay and timeout.
                    taskQueue.put(QueuedBean("syn", 20, 300, 1000))
                    taskQueue.put(QueuedBean("uart", 5, 300, 1000))
                    taskQueue.put(QueuedBean("cfset", 5, 300, 1000))
                    taskQueue.put(QueuedBean("monitor", 20, 300, 1000))
                    taskQueue.put(QueuedBean("query", 16, 300, 1000))

                    // take() removes the head on success. A retry leaves the head in place with
                    // one fewer attempt, and the run fails once the head's retryCount reaches 0.
                    while (!taskQueue.isEmpty()) {
                        var cur =taskQueue.peek() ?: throw InterruptedException()
                        if(cur.retryCount>0) {
                            if (cur.delay != 0)
                                Thread.sleep(cur.delay.toLong())
                            hintList.add(Pair("发送指令:" + cur.cmd, 2))
                            val cmdInfo = sender.getCmdInfo(cur.cmd)
                            if (cmdInfo != null) {
                                hintList.add(Pair("指令信息:$cmdInfo", 2))
                            }
                            scm.send(sender.getCmdInstance(cur.cmd))
                            // The attempt is counted before waiting, so every send uses one
                            // attempt whether or not its reply matches; a budget of 5 allows five
                            // sends before the else branch aborts.
                            cur.retryCount--

                            var serialData : CommonData<*>? = null

                            try {
                                // Waits up to timeout ms for a frame. A timeout becomes a
                                // NullPointerException that is caught below, so the step is simply
                                // retried.
                                serialData =
                                    serialDataQueue.pollLast(cur.timeout.toLong(), TimeUnit.MILLISECONDS)

                                if(serialData == null)
                                {
                                    throw NullPointerException("serialData null")
                                }
                                Logger.d(String(serialData.rawData, Charsets.UTF_8))
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                serialDataQueue.clear()
                                continue
                            }
                            Logger.d("serialCmd:" + serialData.cmd + ",,,currentCmd:" + cur.cmd)
                            // For syn, an "ack" frame counts as success even though its cmd
                            // differs from "syn".
                            if ("ack" == serialData.cmd && "syn" == cur.cmd) {
                                hintList.add(Pair("串口通信正常", 1))
                                taskQueue.take()
                                continue
                            }
                            if ("monitor" == serialData.cmd && "monitor" == cur.cmd) {
                                if (cur.retryCount <= 0) {
                                }
                            }
                            // A frame with any other cmd falls through to the clear below, and the
                            // step is retried.
                            if (serialData.cmd != null && serialData.cmd == cur.cmd) {
                                if (serialData.params is String) {
                                    // NC and NF replies are retried without failing the run, but
                                    // each one has still used an attempt.
                                    if ("NC" == serialData.params) {
                                        hintList.add(
                                                Pair(
                                                        "设备未连接,尝试重新发送指令", 2
                                                ))
                                        serialDataQueue.clear()
                                        continue
                                    }
                                    if ("NF" == serialData.params) {
                                        hintList.add(
                                                Pair(
                                                        "设备未完成指令,尝试重新发送指令", 2
                                                ))
                                        serialDataQueue.clear()
                                        continue
                                    }
                                }
                                if ("cfset" == serialData.cmd) {
                                    try {
                                        // Unchecked cast: a reply whose params is not a list
                                        // throws ClassCastException, which is caught below and
                                        // treated as a failed check.
                                        val check = areListsConsistent(
                                                serialData.params as ArrayList<String?>, sender.checkPoints
                                        )
                                        if (!check) {
                                            hintList.add(
                                                    Pair(
                                                            "cfset检测点列表存在错误,返回:" + gson.toJson(serialData.params), 1))
                                            flowStatus = -1
                                            // This InterruptedException is caught by the catch
                                            // (Exception) just below. That handler adds a second
                                            // hint with message "null" and throws a new
                                            // InterruptedException, which ends the run.
                                            throw InterruptedException()
                                        }
                                        hintList.add(Pair("cfset检测点列表一致:" + gson.toJson(sender.checkPoints), 1))
                                    } catch (e: Exception) {
                                        hintList.add(
                                                Pair("cfset检测点检测报错,错误信息:" + if (e.message != null) e.message else "null", 1))
                                        flowStatus = -1
                                        throw InterruptedException()
                                    }
                                }
                                // An info or query reply whose Socket value is "connecting" is
                                // retried instead of being merged.
                                if ("info" == serialData.cmd && serialData.params is HashMap<*, *>) {
                                    val map = serialData.params as HashMap<String, String>

                                    if (map.containsKey("Socket") && "connecting" == map["Socket"]
                                    ) {
                                        hintList.add(
                                                Pair(
                                                        "Socket正在连接中,尝试重新发送指令", 2
                                                ))
                                        serialDataQueue.clear()
                                        continue
                                    }
                                }

                                if ("query" == serialData.cmd && serialData.params is HashMap<*, *>) {
                                    val map = serialData.params as HashMap<String, String>

                                    if (map.containsKey("Socket") && "connecting" == map["Socket"]
                                    ) {
                                        hintList.add(
                                                Pair(
                                                        "Socket正在连接中,尝试重新发送指令", 2
                                                ))
                                        serialDataQueue.clear()
                                        continue
                                    }
                                }

                                // Merges the reply values, then copies aliases: Gsm_Imei to MAC,
                                // Mcu_Ver to VERSION and Socket to Gsm_Socket. For example,
                                // {"Mcu_Ver":"1.0"} also sets VERSION to "1.0"; the copies are
                                // refreshed after every merge.
                                synchronized(datasLock) {
                                    if (serialData.params is HashMap<*, *>)
                                        datasMap.putAll(serialData.params as HashMap<String, String>)

                                    if (datasMap["Gsm_Imei"] != null) {
                                        datasMap["MAC"] = datasMap["Gsm_Imei"]!!
                                    }
                                    if (datasMap["Mcu_Ver"] != null) {
                                        datasMap["VERSION"] = datasMap["Mcu_Ver"]!!
                                    }
                                    if (datasMap["Socket"] != null) {
                                        datasMap["Gsm_Socket"] = datasMap["Socket"]!!

                                    }
                                }
                                // Only an accepted reply removes the step.
                                taskQueue.take()
                                serialDataQueue.clear()
                                continue
                            }
                            serialDataQueue.clear()

                        }
                        else{
                            // Reached when the head step has no attempts left, so the run ends
                            // with status -1.
                            hintList.add(Pair("重试多次均失败,请检查装置和连线", 2))
                            flowStatus = -1
                            throw InterruptedException()
                        }
                    }
                    // All five steps were accepted. Status 2 is set, and the InterruptedException
                    // thrown below leaves the outer loop.
                    hintList.add(Pair("开始上报服务器", 2))
                    flowStatus = 2
                    throw InterruptedException()
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag, then break leaves the outer loop.
                    Thread.currentThread().interrupt()
                    e.printStackTrace()
                    break
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }

        }

    }


    /**
     * Base fields requested by get_info: the key is the code and the value is the name
     * getPropertyStr reports with it. The linked map keeps request order.
     */
    private val baseMap = linkedMapOf<String, String>()

    private val hardwareMap =linkedMapOf<String, String>()

    private val inputMap = linkedMapOf<String, String>()

    private val outputMap = linkedMapOf<String, String>()


    /**
     * Progress messages, each paired with 1 or 2 in this class; cleared at the start of every run.
     */
    private val hintList = ArrayList<Pair<String, Int>>()

    /**
     * Reply values keyed by field code, guarded by datasLock.
     */
    private val datasMap = HashMap<String, String>()

    private val datasLock = Any()

    /**
     * Checks size and that each item of actual occurs in expected; counts are not compared, so
     * ["a","a"] and ["a","b"] pass.
     */
    fun areListsConsistent(actual: ArrayList<String?>, expected: ArrayList<String>): Boolean {
        // Two empty lists count as consistent.
        if (actual.size != expected.size) {
            return false
        }
        for (str in actual) {
            if (!expected.contains(str)) {
                return false
            }
        }
        return true
    }
}
