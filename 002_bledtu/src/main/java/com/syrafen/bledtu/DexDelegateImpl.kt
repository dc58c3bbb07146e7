package com.syrafen.bledtu

import com.bugull.okserial.SerialConnectionManager
import com.bugull.okstream.Options
import com.bugull.okstream.delivery.IActionReceiver
import com.bugull.okstream.iocore.ISendable
import com.bugull.okstream.pojo.SerialData
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.IDexDelegate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.text.Charsets

class DexDelegateImpl : IDexDelegate, CoroutineScope by MainScope() {
    val params by lazy {
        HashMap<String, String>()
    }

    val managers by lazy {
        arrayListOf<SerialConnectionManager>()
    }

    val receivers by lazy {
        arrayListOf<IActionReceiver>()
    }

    val datas by lazy {
        Array(4) {
            StringBuilder()
        }
    }

    val scanRule: BleScanRuleConfig by lazy {
        BleScanRuleConfig.Builder().setAutoConnect(false)
            .setScanTimeOut(60 * 1000).build()// 扫描超时时间
    }

    val typeToken =
        object : TypeToken<CommonData<HashMap<String, String>>>() {}

    val gson by lazy {
        Gson()
    }

    data class KsfRecvData(
        val isSuccess: Boolean,
        val cmd: Int,
        val data: String? = null,
        val extraProperty: Int? = null
    )

    private val recvQueue = LinkedBlockingQueue<KsfRecvData>()

    suspend fun notifyWaitKt(timeout: Long = 2): KsfRecvData? {
        return suspendCancellableCoroutine {
            if (it.isActive) {
                it.resume(recvQueue.poll(timeout, TimeUnit.SECONDS))
            }
        }
    }

    fun parse(data: SerialData, pos: Int, mg: SerialConnectionManager) {
        val hexString = data.rawData?.let {
            it.toHexString()
        } ?: return
        Logger.d(hexString)
        datas[pos].append(data.rawData.toString(Charsets.UTF_8).replace("\n", "").replace("\r", ""))
        Logger.d(datas[pos])

        // 帧格式：<STX; + 4位十六进制整帧长度 + ... + ;ETX>
        val start = datas[pos].toString().indexOf("<STX;")

        if (start == -1) {
            datas[pos].clear()
            return
        }

        if (start != 0) {
            datas[pos].delete(0, start)
        }

        val end = datas[pos].toString().indexOf(";ETX>")
        if (end == -1) {
            return
        }

        val one = datas[pos].substring(0, end + 5)
        if (datas[pos].length < 8) {
            return
        }

        val len = datas[pos].substring(5, 9).toIntOrNull(16) ?: run {
            datas[pos].delete(0, end + 5)
            return
        }
        if (one.length != len) {
            Logger.d("长度问题：$one,长度:$len,${one.length}")
            datas[pos].delete(0, end + 5)
            return
        } else {
            datas[pos].delete(0, end + 5)
        }

        if (one.length < 20) {
            Logger.d("长度问题：$one,长度:$len,${one.length}")
            return
        }

        val dataJson = one.substring(10, one.length - 10)
        val jsonValue = runCatching {
            gson.fromJson<CommonData<HashMap<String, String>>>(dataJson, typeToken.type)
        }.getOrNull() ?: run {
            Logger.d("数据解析失败：$dataJson")
            return
        }
        when (jsonValue.cmd) {
            "syn" -> {
                startScan()
                Logger.d("send ack ${CommonData<String>("ack", 0, null).combineToBytes(gson).toString(Charsets.UTF_8)}")
                Logger.d("send ack ${CommonData<String>("ack", 0, null).combineToBytes(gson).toHexString()}")
                managers[pos].send(ISendable { CommonData<String>("ack", 1, null).combineToBytes(gson) })
            }

            "nak" -> {
                managers[pos].send(ISendable { CommonData<String>("info", 2, null).combineToBytes(gson) })
            }

            "info" -> {
                val mac = jsonValue.params?.get("Bluetooth_Mac")
                launch {
                    if (bleDeviceSet.contains(mac)) {
                        val jo = JSONObject()
                        jo.put("cmd", "ble_bk")
                        jo.put("result", 1)
                        callbacks.values.forEach {
                            it.handlerData(jo.toString() + "$$${pos}")
                        }
                        delay(1000)
                    } else {
                        val jo = JSONObject()
                        jo.put("cmd", "ble_bk")
                        jo.put("result", 2)
                        callbacks.values.forEach {
                            it.handlerData(jo.toString() + "$$${pos}")
                        }
                        startScan()
                        delay(5000)
                        jo.put("result", if (bleDeviceSet.contains(mac)) 1 else 0)
                        callbacks.values.forEach {
                            it.handlerData(jo.toString() + "$$${pos}")
                        }
                        delay(1000)
                    }
                    callbacks.values.forEach {
                        it.handlerData(dataJson + "$$${pos}")
                    }
                }
                return
            }
        }
        callbacks.values.forEach {
            it.handlerData(dataJson + "$$${pos}")
        }
    }

    fun ByteArray.toHexString(sperator: String = " ") = joinToString(separator = sperator) {
        String.format("%02X", it)
    }

    override fun close() {
        managers.forEachIndexed { index, serialConnectionManager ->
            serialConnectionManager.unRegisterReceiver(receivers[index])
        }
        managers.forEach {
            it.close()
        }
        runCatching {
            BleManager.getInstance().cancelScan()
        }
        bleDeviceSet.clear()
    }

    override fun open() {
        managers.forEachIndexed { index, serialConnectionManager ->
            serialConnectionManager.open()
            serialConnectionManager.registerReceiver(receivers[index])
        }
    }

    private val bleDeviceSet by lazy {
        HashSet<String>()
    }

    fun startScan() {
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            return
        }
        BleManager.getInstance().initScanRule(scanRule)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
            }

            override fun onScanning(bleDevice: BleDevice?) {
                if (bleDevice == null) return
                if (bleDevice.name == null) return
                if (!bleDevice.name.startsWith("bsy")) return
                val name = bleDevice.name.split("_")
                if (name.size < 2) return
                bleDeviceSet.add(name[1])
            }

            override fun onScanFinished(scanResultList: List<BleDevice?>?) {
            }
        })
    }

    private val callbacks = ConcurrentHashMap<String, IDexCallback>()

    override fun init(initData: HashMap<String, String>) {
        managers.clear()
        receivers.clear()
        params.clear()
        params.putAll(initData)
        Logger.d("init it")
        val baudRate = params["BAUNDRATE"]?.toInt() ?: 115200
        val serialCount = params["SERIAL_COUNT"]?.toInt() ?: 0
        for (i in 0 until serialCount) {
            val options = Options.OptionsBuilder()
                .isDebug(true)
                .parser(null)
                .readInterval(100)
                .writeDelay(100)
                .build()

            managers.add(
                SerialConnectionManager(
                    options, "/dev/ttyS${i + 1}", baudRate
                )
            )
            receivers.add(object : IActionReceiver {
                override fun onReceive(serialData: SerialData?) {
                    if (serialData == null) return
                    parse(serialData, i, managers[i])
                }
            })
        }
    }

    override fun addCallback(callback: IDexCallback) {
        callbacks[callback.id] = callback
    }

    override fun removeCallback(callback: IDexCallback) {
        for (entry in callbacks) {
            if (entry.value == callback) {
                callbacks.remove(entry.key)
            }
        }
    }

    override fun removeCallback(id: String) {
        callbacks.remove(id)
    }

    override fun setData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        val jo = JSONObject(jsonData)
        when (jo.optString("cmd")) {
            "ui_start_action" -> {
                databack?.onData("com.syrafen.wmpad.bledtu")
            }
        }
    }
}
