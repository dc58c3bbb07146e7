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

class DexDelegateImpl : AbsSerialDexDelegate(), CoroutineScope by MainScope() {

    val vmName = "KaHeDtuVM"
    private val callbacks = ConcurrentHashMap<String, IDexCallback>()
    private val handler:Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun open() {
        super.open()
        Logger.d("open")
    }

    override fun addCallback(callback: IDexCallback) {
        // A callback with an existing id replaces the earlier one.
        callbacks[callback.id] = callback
    }

    override fun removeCallback(callback: IDexCallback) {
        // Removing during iteration is allowed on ConcurrentHashMap; every id mapped to this
        // callback is dropped.
        for (entryMap in callbacks) {
            if (entryMap.value == callback) {
                removeCallback(entryMap.key )

            }
        }
    }

    override fun removeCallback(id: String) {
        callbacks.remove(id)
    }

    override fun setData(jsonData: String, databack: IDexDataback?) {
        // Malformed JSON throws JSONException; an unknown or missing cmd does nothing.
        val jsonObj = JSONObject(jsonData)
        when (jsonObj.optString("cmd")) {
            "ack_imei" -> {
                (managers[1] as SerialConnectionManager).send((senders[1] as GeSender).sendAckImei() as ISendable)
            }
            "set_sn" -> {
                val snCode = jsonObj.optString("params")
                (managers[pos] as SerialConnectionManager).send((senders[pos] as GeSender).sendSetSnCodeCmd(snCode) as ISendable)
            }
            "ack" -> {
                // Starts the resend loop below; it stops only when a "nak" arrives in parse or
                // close() runs.
                ackRetry = true
                (senders[1] as GeSender).resetMsgId()
                (managers[1] as SerialConnectionManager).send((senders[1] as GeSender).sendConnectCmd() as ISendable)
                // keep resending the connect command every second until ackRetry is cleared
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (ackRetry) {
                            (senders[1] as GeSender).resetMsgId()
                            (managers[1] as SerialConnectionManager).send((senders[1] as GeSender).sendConnectCmd() as ISendable)
                            // Re-posts itself each second while ackRetry holds; once cleared, the
                            // pending run fires once more and does nothing.
                            handler.postDelayed(this, 1000L)
                        }
                    }
                }, 1000L)
            }
            "ui_start_action" -> {
                databack?.onData("com.syrafen.wmpad.kahestart")
            }
        }
    }

    override fun close() {
        super.close()
        Logger.d("close")
        ackRetry = false
    }

    override fun init(initData: HashMap<String, String>) {
        super.init(initData)
    }

    override fun provideParser(): IParser {
        return GeParser()
    }

    override fun provideSender(): ISendable {
        return GeSender()
    }

    /**
     * One shared object, so keys stay set between messages: a "syn" sent after a "set" still
     * carries the old params.
     */
    val backData = JSONObject()
    private var ackRetry = true
    /**
     * Inside parse the pos parameter shadows this property, so its sends use the caller's port,
     * not 3; setData always uses 3.
     */
    val pos = 3
    override fun parse(
        data: SerialData,
        pos: Int,
        scm: SerialConnectionManager,
        sender: ISendable
    ) {
        sender as GeSender

        // Frames that are not CommonData are ignored.
        if (data !is CommonData) {
            return
        }

        Logger.d("recv:${String(data.rawData)},,cmd:${data.cmd}")

        when (data.cmd) {
            "nak" -> {
                Logger.d("parse nak")
                // Clearing this ends the connect retry loop started by the "ack" command.
                ackRetry = false
                backData.put("cmd","nak")
                callbacks[vmName]?.handlerData(backData.toString())
                backData.put("cmd","ackImei")
                callbacks[vmName]?.handlerData(backData.toString())
                (managers[pos] as SerialConnectionManager).send((senders[pos]as GeSender).sendAckImei() as ISendable)
            }
            "set" -> {
                (data.params as HashMap<*, *>?)?.let {
                    backData.put("cmd","set_sn_bk")
                    // A missing snCode is reported as a placeholder rather than null.
                    backData.put("params",it["snCode"]as String?:"?????")
                    callbacks[vmName]?.handlerData(backData.toString())
                }
            }
            "syn" -> {
                (managers[pos] as SerialConnectionManager).send((senders[pos]as GeSender).sendConnectCmd() as ISendable)
                backData.put("cmd","syn")
                callbacks[vmName]?.handlerData(backData.toString())
            }
            "query" -> {
                when(data.msgId) {
                    11 -> {
                        (data.params as HashMap<*, *>).let {
                            Logger.d("current imei:${it["imei"]}")
                            backData.put("cmd","imei")
                            backData.put("params",it["imei"])
                            Logger.d(backData.toString())
                            callbacks[vmName]?.handlerData(backData.toString())
                        }
                    }
                    2 -> {
                        // Routed to the "InfoVM" callback, not vmName.
                        val parent = JSONObject().put("cmd","base_info_back")
                        val params = JSONArray()

                        parent.put("params",params)

                        callbacks["InfoVM"]?.handlerData(parent.toString())
                    }
                }
            }
        }

    }

}
