/*
 * Builds one outgoing command frame at a time. Each send method creates a CommonData, frames it
 * with combineToBytes and stores the bytes, and parse returns the most recently built frame, or
 * null if no send method has run yet. The send methods return this, so building a frame and
 * handing it over can be done in one expression.
 */
package com.syrafen.kahe.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.ISendable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class GeSender implements ISendable {

    private byte[] datas;
    private Gson gson = new Gson();

    /**
     * Only sendConnectCmd puts this counter into its message, while the other commands carry the
     * fixed ids 11, 12 or 13; every send method still increments it, and resetMsgId sets it back
     * to 0.
     */
    private int msgId = 0;

    public void resetMsgId() {
        msgId = 0;
    }

    public GeSender sendConnectCmd() {
        Log.d("xxxx","in connected cmd");
        // With null params, Gson's default settings leave the params field out of the JSON
        // entirely.
        CommonData<String> data = new CommonData<>("ack", msgId, null);
        datas = data.combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendAckImei() {
        ArrayList<String> querys = new ArrayList<>();
        querys.add("Gsm_Imei");
        CommonData<ArrayList<String>> data = new CommonData<>("query", 11, querys);
        datas = data.combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendInfo() {
        CommonData<String> data = new CommonData<>("info", 13, null);
        datas = data.combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendSetSnCodeCmd(String snCode) {
        Log.d("xxxx","in set cmd");
        HashMap<String, String> sets = new HashMap<>();
        sets.put("snCode", snCode);
        CommonData<HashMap<String, String>> data = new CommonData<>("set", 12, sets);
        datas = data.combineToBytes(gson);
        Log.d("xxxx",new String(datas));
        msgId++;
        return this;
    }

    public GeSender sendQueryCmd() {
        Log.d("xxxx","in query cmd");
        ArrayList<String> querys = new ArrayList<>();
        querys.add("Gsm_Imei");
        querys.add("snCode");
        CommonData<ArrayList<String>> data = new CommonData<>("query", 13, querys);
        datas = data.combineToBytes(gson);
        msgId++;
        return this;
    }

    @Override
    public byte[] parse() {
        return datas;
    }
}
