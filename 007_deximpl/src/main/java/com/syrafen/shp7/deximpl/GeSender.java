/*
 * Builds outgoing frames for the device. Each send method wraps a command name ("ack", "query" or
 * "set"), the current message id and its parameters in a CommonData, encodes the frame, stores it
 * and advances the id. Only the last built frame is kept, so parse() must be called before the
 * next send, and each method returns this so the two can be chained.
 */
package com.syrafen.shp7.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.ISendable;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class GeSender implements ISendable {

    /**
     * The most recently built frame; null until a send method runs.
     */
    private byte[] datas;
    private Gson gson;
    /**
     * Id for the next frame, starting at 0. Each send uses it and then adds one, so consecutive
     * frames carry 0, 1, 2 until a reset.
     */
    private int msgId;

    public GeSender() {
        gson = new Gson();
        msgId = 0;
    }

    public void resetMsgId() {
        msgId = 0;
    }

    public void resetMsgId(int id) {
        msgId = id;
    }

    public GeSender sendConnectCmd() {
        Log.d("xxxx", "in connected cmd");
        // Null params are left out of the JSON under Gson's default settings, so the ack has no
        // params key.
        datas = new CommonData<>("ack", msgId, null).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendAckImei() {
        ArrayList<String> querys = new ArrayList<>();
        querys.add("Gsm_Imei");
        // The list becomes a JSON array of key names, here with a single entry.
        datas = new CommonData<>("query", msgId, querys).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendGetInfoCmd() {
        Log.d("xxxx", "in getinfo cmd1");
        ArrayList<String> querys = new ArrayList<>();
        querys.add("Mcu_Ver");
        querys.add("Gsm_Ver");
        querys.add("Gsm_Imei");
        querys.add("Gsm_Iccid");
        querys.add("Gsm_Imsi");
        querys.add("Gsm_Rssi");
        querys.add("Gsm_Socket");
        datas = new CommonData<>("query", msgId, querys).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendGetInfoCmd(ArrayList<String> keys) {
        Log.d("xxxx", "in getinfo cmd2");
        datas = new CommonData<>("query", msgId, keys).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendSetOutputCmd(HashMap<String, Integer> setDatas) {
        Log.d("xxxx", "in setInput cmd3");
        Logger.d(setDatas);
        // Integer values are written as JSON numbers, while sendWifi and sendSetMsisdnCmd write
        // string values.
        datas = new CommonData<>("set", msgId, setDatas).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendWifi(HashMap<String, String> setDatas) {
        Log.d("xxxx", "in set cmd");
        Logger.d(setDatas);
        datas = new CommonData<>("set", msgId, setDatas).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendGetInputCmd(ArrayList<String> keys) {
        Log.d("xxxx", "in getinfo cmd");
        // Produces the same query frame as sendGetInfoCmd(keys); only the log line differs.
        datas = new CommonData<>("query", msgId, keys).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendQueryCmd() {
        Log.d("xxxx", "in query cmd");
        ArrayList<String> querys = new ArrayList<>();
        querys.add("GPO_Compressor");
        querys.add("GPO_Fan");
        querys.add("GPO_Dry");
        querys.add("GPO_Beep");
        querys.add("msisdn");
        datas = new CommonData<>("query", msgId, querys).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendSetMsisdnCmd(String msisdn) {
        Log.d("xxxx", "in set cmd");
        HashMap<String, String> sets = new HashMap<>();
        sets.put("msisdn", msisdn);
        datas = new CommonData<>("set", msgId, sets).combineToBytes(gson);
        msgId++;
        return this;
    }

    public byte[] parse() {
        // Returns the stored frame without clearing it, so repeated calls return the same bytes.
        return datas;
    }

}
