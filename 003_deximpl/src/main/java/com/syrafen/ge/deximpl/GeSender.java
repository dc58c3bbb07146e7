/*
 * Builds outgoing command frames with CommonData.combineToBytes. Each send method wraps a command
 * ("ack", "query" or "set") with the current msgId and its params, stores the frame in datas,
 * increments msgId and returns this for chaining. parse returns the most recent frame. A later
 * call replaces datas, so each frame has to be taken through parse before the next one is built.
 */
package com.syrafen.ge.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.ISendable;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeSender implements ISendable {

    private Gson gson = new Gson();
    private byte[] datas;
    /**
     * Numbers frames in build order starting at 0; resetMsgId restarts the count.
     */
    private int msgId = 0;

    public void resetMsgId(){
        msgId = 0;
    }

    public GeSender sendConnectCmd() {
        Log.d("xxxx","in connected cmd");
        // params is null, which Gson leaves out by default, so this body has no params key.
        datas = new CommonData<HashMap<String,String>>("ack",msgId,null).combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendAckImei() {
        ArrayList<String> querys = new ArrayList<String>();
        querys.add("Gsm_Imei");
        // A List param serializes as a JSON array of key names, here with one entry.
        datas = new CommonData<List<String>>("query", msgId,querys).combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendGetInfoCmd() {
        Log.d("xxxx","in getinfo cmd1");
        ArrayList<String> querys = new ArrayList<String>();
        querys.add("Mcu_Ver");
        querys.add("Gsm_Ver");
        querys.add("Gsm_Imei");
        querys.add("Gsm_Iccid");
        querys.add("Gsm_Imsi");
        querys.add("Gsm_Rssi");
        querys.add("Gsm_Socket");
        datas= new CommonData<List<String>>("query", msgId, querys).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendGetInfoCmd(ArrayList<String> buzKeys) {
        Log.d("xxxx","in getinfo cmd2");
        datas= new CommonData<List<String>>("query", msgId, buzKeys).combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendSetOutputCmd(HashMap<String, Integer> map) {
        Log.d("xxxx","in setInput cmd3");
        Logger.d(map);
        // Integer map values serialize as JSON numbers, unlike the string values getInstance reads
        // back.
        datas= new CommonData<HashMap<String,Integer>>("set", msgId, map).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendGetInputCmd(ArrayList<String> inputKeys) {
        Log.d("xxxx","in getinfo cmd");
        datas= new CommonData<List<String>>("query", msgId, inputKeys).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendQueryCmd() {
        Log.d("xxxx","in query cmd");
        ArrayList<String> querys = new ArrayList<String>();
        querys.add("GPO_Compressor");
        querys.add("GPO_Fan");
        querys.add("GPO_Dry");
        querys.add("GPO_Beep");
        querys.add("msisdn");
        datas= new CommonData<List<String>>("query", msgId, querys).combineToBytes(gson);
        msgId++;
        return this;
    }

    public GeSender sendSetMsisdnCmd(String msisdn) {
        Log.d("xxxx","in set cmd");
        HashMap<String,String> sets = new HashMap<String,String >();
        sets.put("msisdn",msisdn);
        datas= new CommonData<Map<String,String >>("set",msgId,sets).combineToBytes(gson);
        msgId++;
        return this;
    }

    @Override
    public byte[] parse() {
        return datas;
    }


}
