/*
 * Builds outgoing command frames one at a time. Each command method serializes a CommonData with
 * the current message id into datas, increments the id and returns this, so the call can be
 * chained. parse hands the last built frame to the stream and returns null before any command is
 * built. The init methods copy checkpoint, uart and query parameters into internal collections,
 * which are serialized only when the matching command is built.
 */
package com.syrafen.intelligenttoollib.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.ISendable;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class PassiveSender implements ISendable {
    //主动向模块发送的数据
    private byte[] datas;
    private Gson gson = new Gson();
    //计数器
    private int msgId = 0;
    
    /**
     * These collections are final and filled in place. getCheckPoints and getUartData return them
     * live, so changes a caller makes reach the next cfSet or sendUart.
     */
    private final ArrayList<String> checkPoints = new ArrayList<>();
    private final HashMap<String, String> uartData = new HashMap<>();
    private final ArrayList<String> querydata = new ArrayList<>();
    
    public void resetMsgId(){
        msgId = 0;
    }
    
    /**
     * syn cmd
     */
    public PassiveSender sendConnectCmd(){
        Log.d("xxxx","in connected cmd");
        // params is null here, and a default Gson omits null fields, so no params key is written.
        datas = new CommonData<String>("syn", msgId, null).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        // The id advances once per built frame, starting from 0 or from the last resetMsgId.
        msgId++;
        return this;
    }
    
    public PassiveSender sendUart(){
        Log.d("xxxx","in uart cmd");
        datas = new CommonData<HashMap<String, String>>("uart", msgId, uartData).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public PassiveSender cfSet(){
        Log.d("xxxx","in cfset cmd");
        datas = new CommonData<ArrayList<String>>("cfset", msgId, checkPoints).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public PassiveSender monitor(){
        Log.d("xxxx","in monitor cmd");
        datas = new CommonData<String>("monitor", msgId, null).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public PassiveSender sendGetInfoCmd(){
        Log.d("xxxx","in getinfo cmd");
        datas = new CommonData<String>("info", msgId, null).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public PassiveSender sendQueryCmd(){
        Log.d("xxxx","in query cmd");
        datas = new CommonData<ArrayList<String>>("query", msgId, querydata).combineToBytes(gson);
        Log.d("xxxx", new String(datas));
        msgId++;
        return this;
    }
    
    public PassiveSender sendSetCmd(){
        datas = new CommonData<String>("set", msgId, null).combineToBytes(gson);
        msgId++;
        return this;
    }
    
    public PassiveSender cfGet(){
        datas = new CommonData<String>("cfget", msgId, null).combineToBytes(gson);
        msgId++;
        return this;
    }

    public void initUartData(HashMap<String, String> uartData){
        Logger.d(uartData);
        this.uartData.clear();
        this.uartData.putAll(uartData);
    }

    /**
     * Unlike sendQueryCmd, this sends the caller's keys as they are, without the stored query data
     * or the appended "Socket" entry.
     */
    public PassiveSender sendGetInputCmd(ArrayList<String> keys){
        Log.d("xxxx","in getinfo cmd");
        datas = new CommonData<ArrayList<String>>("query", msgId, keys).combineToBytes(gson);
        msgId++;
        return this;
    }
    
    public void initCheckPointData(ArrayList<String> checkPoints){
        Logger.d(checkPoints);
        this.checkPoints.clear();
        this.checkPoints.addAll(checkPoints);
    }
    
    public void initQueryData(ArrayList<String> qData){
        Logger.d(qData);
        querydata.clear();
        querydata.addAll(qData);
        // Every stored query list ends with "Socket", after the caller's entries.
        querydata.add("Socket");
    }
    
    public ArrayList<String> getCheckPoints(){
        return checkPoints;
    }
    
    public HashMap<String, String> getUartData(){
        return uartData;
    }
    
    /**
     * An unmatched cmd leaves datas and msgId unchanged; a null cmd throws NullPointerException
     * from the String switch.
     */
    public PassiveSender getCmdInstance(String cmd) {
        switch(cmd){
            case "syn": sendConnectCmd();break;
            case "cfset": cfSet();break;
            case "uart": sendUart();break;
            case "monitor": monitor();break;
            case "info": sendGetInfoCmd();break;
            case "query": sendQueryCmd();break;
        } 
        return this;
    }
    
    /**
     * Returns the stored data as JSON for "cfset" and "uart", and null for any other command.
     */
    public String getCmdInfo(String cmd) {
        switch(cmd){
            case "cfset": return gson.toJson(checkPoints);
            case "uart": return gson.toJson(uartData);
        } 
        return null;
    }

    @Override
    public byte[] parse() {
        return datas;
    }
}
