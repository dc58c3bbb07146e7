package com.syrafen.kahe.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.ISendable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each send method builds one command into this object and returns it, so the result can be handed
 * straight to the sender.
 */
public class GeSender implements ISendable
{
    
    /**
     * Holds only the most recently built command; each call replaces it.
     */
    private byte[] datas;
    private Gson gson = new Gson();
    private int msgId = 0;
    
    /**
     * The next connect command will carry id 0.
     */
    public void resetMsgId()
    {
        msgId = 0;
    }
    
    public GeSender sendConnectCmd()
    {
        Log.d("xxxx", "in connected cmd");
        // Only the connect command carries msgId; the others use fixed ids but still advance the
        // counter.
        CommonData<Object> cm = new CommonData<>("ack", msgId, null);
        datas = cm.combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public GeSender sendAckImei()
    {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("Gsm_Imei");
        CommonData<ArrayList<String>> cm = new CommonData<>("query", 11, keys);
        datas = cm.combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public GeSender sendSetSnCodeCmd(String snCode)
    {
        Log.d("xxxx", "in set cmd");
        HashMap<String, String> keys = new HashMap<>();
        keys.put("snCode", snCode);
        CommonData<HashMap<String, String>> cm = new CommonData<>("set", 12, keys);
        datas = cm.combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public GeSender sendQueryCmd()
    {
        Log.d("xxxx", "in query cmd");
        ArrayList<String> keys = new ArrayList<>();
        keys.add("Gsm_Imei");
        keys.add("snCode");
        CommonData<ArrayList<String>> cm = new CommonData<>("query", 13, keys);
        datas = cm.combineToBytes(gson);
        msgId++;
        return this;
    }

    @Override
    public byte[] parse()
    {
        // Null until a send method has run.
        return datas;        
    }
    
}
