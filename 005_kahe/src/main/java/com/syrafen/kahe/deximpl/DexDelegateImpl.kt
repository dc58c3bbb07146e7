/*
 * Bridges JSON commands from the app and framed serial traffic on a DTU link. setData turns a
 * command's "cmd" value into a frame sent through the managers and senders of
 * AbsSerialDexDelegate. parse turns each decoded CommonData reply into JSON passed to callbacks
 * registered by id, mostly under vmName. One reused backData object carries these replies, and the
 * ackRetry flag and ackRunnable tie the connect-resend loop started by "ack" to the "nak" reply
 * and to close().
 */
package com.syrafen.kahe.deximpl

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
 * DTU 串口代理
 */
class DexDelegateImpl :
    AbsSerialDexDelegate(), CoroutineScope by MainScope() {
    private val callbacks = ConcurrentHashMap<String, IDexCallback>()
    /**
     * Bound to the main looper, so the resend loop runs on the main thread and must not block.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    val vmName = "KaHeDtuVM" //处理布署消息的虚拟机名称
    /**
     * Turned on by the "ack" command and off by a "nak" reply or close(). The resend runnable
     * checks it before each send and before rescheduling itself.
     */
    private var ackRetry = true
    private var ackRunnable: Runnable? = null
    val pos = 3

    override fun init(initData: HashMap<String, String>) {
        super.init(initData)
    }

    override fun addCallback(callback: IDexCallback) {
        // Keyed by callback.id, so a later callback with the same id replaces the earlier one.
        callbacks[callback.id] = callback
    }

    override fun removeCallback(id: String) {
        callbacks.remove(id)
    }

    override fun removeCallback(callback: IDexCallback) {
        // ConcurrentHashMap iterators allow removal during the loop without
        // ConcurrentModificationException. Every key mapped to this callback is dropped.
        for (entry in callbacks) {
            if (entry.value == callback) {
                callbacks.remove(entry.key)
            }
        }
    }

    /**
     * Shared by every reply built in parse. A message keeps any "params" set by an earlier one
     * unless it writes its own.
     */
    val backData = JSONObject()

    override fun setData(jsonData: String, databack: IDexDataback?) {
        // Malformed JSON throws JSONException here. A missing "cmd" gives "", which matches no
        // branch, so nothing happens.
        val jsonObj = JSONObject(jsonData)
        when (jsonObj.optString("cmd")) {
            "ui_start_action" -> {
                databack?.onData("com.syrafen.wmpad.kahestart")
            }
            "ack" -> {
                ackRetry = true
                var sender = senders[1] as GeSender
                sender.resetMsgId()
                var scmDtu = managers[1]
                // The first connect frame goes out at once. The runnable below resends it every
                // 1000 ms, each time after resetMsgId(), until ackRetry turns false.
                scmDtu.send(sender.sendConnectCmd())
                //未收到应答时每 1 s 重发一次连接指令，只保留一个重发循环
                ackRunnable?.let { handler.removeCallbacks(it) }
                // The runnable posts itself again only while ackRetry holds. Clearing the flag
                // therefore ends the loop at the next tick without removing it from the handler.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (ackRetry) {
                            var sender = senders[1] as GeSender
                            sender.resetMsgId()
                            var scmDtu = managers[1]
                            scmDtu.send(sender.sendConnectCmd())
                            handler.postDelayed(this, 1000)
                        }

                    }
                }.also { ackRunnable = it }, 1000)
            }
            "ack_imei" -> {
                //IMEI 布署
                var scmDtu = managers[1]
                var sender = senders[1] as GeSender
                scmDtu.send(sender.sendAckImei())
            }
            "set_sn" -> {
                val snCode = jsonObj.optString("params")
                var scmGe = managers[pos]
                var sender = senders[pos] as GeSender
                scmGe.send(sender.sendSetSnCodeCmd(snCode))
            }
        }

    }

    override fun open() {
        super.open()
        Logger.d("open")
    }

    override fun close() {
        super.close()
        Logger.d("close")
        // Any runnable already posted still runs once, sees the flag off and stops.
        ackRetry = false
    }

    /**
     * The pos parameter shadows the field pos, so managers[pos] and senders[pos] below use the
     * port that delivered this data.
     */
    override fun parse(
        data: SerialData,
        pos: Int,
        scm: SerialConnectionManager,
        sender: ISendable,
    ) {
        //对数据解析
        // Anything that is not CommonData is ignored.
        if (data !is CommonData<*>) {
            return
        }
        // Decodes with the platform default charset, which is UTF-8 on Android, and is used only
        // for logging.
        var recv = String(data.rawData)
        Logger.d("recv:$recv" + ",,cmd:" + data.cmd)
        when (data.cmd) {
            "nak" -> {
                Logger.d("parse nak")
                // Ends the resend loop, and both callbacks below are sent from the same backData.
                ackRetry = false
                backData.put("cmd", "nak")
                callbacks[vmName]?.let {
                    it.handlerData(backData.toString())
                }
                //回调到APP 告知是否应答
                backData.put("cmd", "ackImei")
                callbacks[vmName]?.let {
                    it.handlerData(backData.toString())
                }
                //IMEI 布署
                var scmGe = managers[pos]
                var geSender = senders[pos] as GeSender
                scmGe.send(geSender.sendAckImei())
            }

            "set" -> {
                (data.params as HashMap<String, Any?>?)?.let {
                    backData.put("cmd", "set_sn_bk")
                    // A missing snCode gives a fixed placeholder string, so the app always gets a
                    // "params" value.
                    backData.put("params", it["snCode"] as String? ?: "?????")
                    callbacks[vmName]?.let {
                        it.handlerData(backData.toString())
                    }

                }
                //查询设备信息
                var scmGe = managers[pos]
                var geSender = senders[pos] as GeSender
                scmGe.send(geSender.sendInfo())
            }
            "query" -> {
                // Only these two message ids are handled, and other query replies are ignored.
                when (data.msgId) {
                    11 -> {
                        //获取当前IMEI
                        val params = data.params as HashMap<String, Any?>
                        Logger.d("current imei:" + params["imei"])
                        backData.put("cmd", "imei")
                        backData.put("params", params["imei"])
                        Logger.d(backData.toString())
                        callbacks[vmName]?.let {
                            it.handlerData(backData.toString())
                        }
                    }
                    2 -> {
                        //查询设备信息 回复基础信息
                        var json = JSONObject()
                        json.put("cmd", "base_info_back")
                        var jsonArr = JSONArray()
                        json.put("params", jsonArr)
                        // Goes to a different callback id than vmName and always carries an empty
                        // params array.
                        callbacks["InfoVM"]?.let {
                            it.handlerData(json.toString())
                        }
                    }
                }
            }
            "info" -> {
                backData.put("cmd", "info_bk")
                var bundle = JSONObject()
                var params = data.params as HashMap<*, *>
                for ((key, value) in params) {
                    // Every key must be a String, or the cast throws.
                    bundle.put(key as String, value)
                }
                backData.put("params", bundle)
                Logger.d(backData.toString())

                callbacks[vmName]?.let {
                    it.handlerData(backData.toString())
                }
            }
            "syn" -> {
                //连接成功
                var scmGe = managers[pos]
                var geSender = senders[pos] as GeSender
                // The connect frame is answered on the same port before the app is told with
                // "syn".
                scmGe.send(geSender.sendConnectCmd())
                backData.put("cmd", "syn")
                callbacks[vmName]?.let {
                    it.handlerData(backData.toString())
                }
            }
            else -> {

            }
        }
    }

    override fun provideParser(): IParser {
        // Returns a new GeParser on each call, so no parser state is shared.
        return GeParser()
    }

    override fun provideSender(): ISendable {
        return GeSender()
    }
}
