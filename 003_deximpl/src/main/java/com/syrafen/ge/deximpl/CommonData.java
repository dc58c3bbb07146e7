/*
 * Holds one command message (a command name, a message number and a generic params value) and
 * converts it both ways. combineToBytes serializes it to JSON with Gson and wraps it in a text
 * frame with a hex length and a checksum. getInstance turns an unframed JSON body back into an
 * instance with string-valued params and keeps the raw bytes on the inherited SerialData.
 * getKeyValue reads a number from a parsed "report" message.
 */
package com.syrafen.ge.deximpl;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
import java.util.HashMap;

@SuppressWarnings("unused")
public class CommonData<T> extends SerialData {
    private String cmd;
    private int msgId;
    private T params;

    public CommonData(){}

    public CommonData(byte[] rawData){
        super(rawData);
    }

    public CommonData(String cmd, int msgId, T params) {
        this.cmd = cmd;
        this.msgId = msgId;
        this.params = params;
    }

    /**
     * The buffer is sized exactly to the frame, so the puts fill it and the backing array returned
     * at the end is the whole frame.
     */
    public byte[] combineToBytes(Gson gson) {
        byte[] data = gson.toJson(this).getBytes();
        // The 20 extra bytes are the framing: "<STX;", four length digits and ';' make 10, then
        // ';', four checksum digits and ";ETX>" make 10. A 30-byte body gives 50, sent as
        // "0032".
        int totalLength = data.length+20;

        ByteBuffer bb = ByteBuffer.allocate(totalLength);
        byte[] header = "<STX;".getBytes();
        bb.put(header);
        // Each of these four lines writes one uppercase hex digit of totalLength, most significant
        // first, by dividing by powers of 16 and taking the remainder.
        bb.put(Integer.toHexString(totalLength/16/16/16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength/16/16%16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength/16%16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength%16).toUpperCase().getBytes()[0]);
        bb.put((byte) ';');
        bb.put(data);
        bb.put((byte) ';');
        // After flip the position is 0 and the limit ends after the closing ';', so the loop sums
        // from the first length digit through that ';', the same range GeParser checks.
        bb.flip();
        int xcode = 0;
        for (int i = 5; i < bb.remaining(); i++) {
            xcode += bb.get(i) & 0xFF;
        }
        // Only the low 16 bits are kept, and zeros are prefixed, so a sum of 0x1A3 becomes "01A3".
        String xcodeStr = Integer.toHexString(xcode & 0xFFFF);
        for (int i = 0; i < 4 - xcodeStr.length(); i++) {
            xcodeStr = "0" + xcodeStr;
        }
        xcodeStr = xcodeStr.toUpperCase();
        // With the position at 0, compact moves nothing; it only sets the position to the end of
        // the written data and the limit to capacity, so the checksum and trailer are appended
        // after the ';'.
        bb.compact();
        bb.put(xcodeStr.getBytes());
        bb.put(";ETX>".getBytes());
        return bb.array();
    }

    public static CommonData<HashMap<String,String>> getInstance(Gson gson, byte[] rawDatas) throws Exception {
        TypeToken<CommonData<HashMap<String,String>>> typToken=new TypeToken<CommonData<HashMap<String,String>>>(){};
        CommonData<HashMap<String,String>> commonData = gson.fromJson(new String(rawDatas),
                typToken.getType());
        commonData.setRawData(rawDatas);
        return commonData;
    }
    /**
     * Only for "report": parses the value of the first params entry as an integer, and HashMap
     * order decides which entry that is. Returns null for other commands or any failure, such as
     * null or empty params, params that are not a map, or a non-numeric value.
     */
    public Integer getKeyValue() {
        if("report".equals(cmd)){
            try {
                return Integer.parseInt(((HashMap<String,String>)params).entrySet().iterator().next().getValue());
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return null;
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
