/*
 * Models a command message made of a command name, a message id and a typed params value, and
 * converts it to and from the wire. combineToBytes serializes the object to JSON with the caller's
 * Gson and wraps it in a text frame. The static factories turn a received JSON payload back into
 * an object, each assuming a different params type, and pass the original bytes to setRawData.
 */
package com.syrafen.intelligenttoollib.deximpl;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class CommonData<T> extends SerialData {
    private String cmd;
    private int msgId;
    private T params;
    
    public CommonData() {
    }

    public CommonData(byte[] rawData) {
        super(rawData);
    }
    
    public CommonData(String cmd, int msgId, T params) {
        this.cmd = cmd;
        this.msgId = msgId;
        this.params = params;
    }
    
    /**
     * The frame is "<STX;", four uppercase hex digits of the whole frame length, ';', the JSON,
     * ';', four hex checksum digits and ";ETX>". That is 20 fixed bytes plus the JSON, so a
     * 30-byte JSON gives a length of 50, written as "0032".
     */
    public byte[] combineToBytes(Gson gson){
        String dataStr = gson.toJson(this);
        byte[] dataBytes = dataStr.getBytes();
        int totalLength = 20+dataBytes.length;
        ByteBuffer bb = ByteBuffer.allocate(totalLength);
        byte[] header = "<STX;".getBytes();
        bb.put(header);
        bb.put(Integer.toHexString(totalLength/16/16/16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength/16/16%16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength/16%16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength%16).toUpperCase().getBytes()[0]);
        bb.put((byte)';');
        
        bb.put(dataBytes);
        bb.put((byte)';');
        bb.flip();
        // After flip the limit is the 11 + JSON bytes written so far. The sum therefore covers the
        // first length digit through the ';' after the JSON, keeping only the low 16 bits.
        int xcode = 0;
        for(int i=5;i<bb.remaining();i++){
            xcode += (bb.get(i)&0xff);
        }
        String xcodeStr = Integer.toHexString(xcode&0xffff);
        // pad the checksum to 4 hex digits
        for(int i=xcodeStr.length();i<4;i++){
            xcodeStr = "0"+xcodeStr;
        }
        xcodeStr = xcodeStr.toUpperCase();
        // compact on a buffer at position 0 puts the position back at the end of the written
        // bytes, so the checksum and trailer are appended after them.
        bb.compact();
        bb.put(xcodeStr.getBytes());
        bb.put(";ETX>".getBytes());
        
        return bb.array();
    }
    
    /**
     * Throws when params in the JSON is not an object of strings, which lets PassiveParser try the
     * next params type. An empty payload makes fromJson return null, so setRawData then throws
     * too.
     */
    public static CommonData<HashMap<String, String>> getInstance(Gson gson, byte[] rawDatas) throws Exception {
        TypeToken<CommonData<HashMap<String, String>>> typeToken = new TypeToken<CommonData<HashMap<String, String>>>() {

        };
        CommonData<HashMap<String, String>> commonData = gson.fromJson(new String(rawDatas), typeToken.getType());
        commonData.setRawData(rawDatas);
        return commonData;
    }
    
    public static CommonData<String> getStrInstance(Gson gson, byte[] rawDatas) throws Exception {
        TypeToken<CommonData<String>> typeToken = new TypeToken<CommonData<String>>() {

        };
        CommonData<String> commonData = gson.fromJson(new String(rawDatas), typeToken.getType());
        commonData.setRawData(rawDatas);
        return commonData;
    }
    
    public static CommonData<ArrayList<String> > getListInstance(Gson gson, byte[] rawDatas) throws Exception {
        TypeToken<CommonData<ArrayList<String>>> typeToken = new TypeToken<CommonData<ArrayList<String>>>() {

        };
        CommonData<ArrayList<String>> commonData = gson.fromJson(new String(rawDatas), typeToken.getType());
        commonData.setRawData(rawDatas);
        return commonData;
    }
    
    /**
     * Only for a "report" cmd: parses the value of the first map entry, in HashMap iteration
     * order, as an int. A non-map params, an empty map or a non-numeric value prints the stack
     * trace and returns null.
     */
    public Integer getKeyValue(){
        Integer value = null;
        if("report".equals(cmd)){
            try{
                value = Integer.parseInt(((HashMap<String, String>)params).entrySet().iterator().next().getValue());
            }catch (Exception e){
                e.printStackTrace(); 
            }
        }
        return value;
    }
    
    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
    
}
