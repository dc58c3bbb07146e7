/*
 * Carries one JSON message made of a command name, a message id and typed parameters.
 * combineToBytes encodes it into a length-prefixed, checksummed frame for GeSender. getInstance
 * decodes a checked frame body from GeParser with string parameters, and getKeyValue reads one
 * number from a decoded report.
 */
package com.syrafen.shp7.deximpl;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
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
     * Builds one frame: "<STX;", four uppercase hex digits of the total length, ';', the Gson JSON
     * of this object, ';', four hex checksum digits, ";ETX>". The fixed parts add up to 20 bytes,
     * so 30 bytes of JSON give a length of 50, sent as "0032".
     */
    public byte[] combineToBytes(Gson gson) {
        byte[] data = gson.toJson(this).getBytes();
        int totalLength = data.length + 20;
        ByteBuffer bb = ByteBuffer.allocate(totalLength);
        byte[] header = "<STX;".getBytes();
        bb.put(header);
        bb.put(Integer.toHexString(totalLength / 16 / 16 / 16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength / 16 / 16 % 16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength / 16 % 16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength % 16).toUpperCase().getBytes()[0]);
        bb.put((byte)';');
        bb.put(data);
        bb.put((byte)';');
        bb.flip();
        // After flip, the remaining count equals the bytes written so far, so the sum covers the
        // length digits through the ';' after the JSON, which is the same span GeParser checks.
        int xcode = 0;
        for (int i = 5; i < bb.remaining(); i++){
            xcode += bb.get(i) & 0xff;
        }
        // Only the low 16 bits are sent, so a sum of 0x1A3 is padded to "01A3".
        String xcodeStr = Integer.toHexString(xcode & 0xffff);
        while (xcodeStr.length() < 4){
            xcodeStr = "0" + xcodeStr;
        }
        xcodeStr = xcodeStr.toUpperCase();
        // compact on a buffer read from position 0 keeps every byte and leaves the position after
        // the ';', so the 4 checksum digits and ";ETX>" fill the last 9 bytes exactly.
        bb.compact();
        bb.put(xcodeStr.getBytes());
        bb.put(";ETX>".getBytes());
        return bb.array();
    }

    public static CommonData<HashMap<String, String>> getInstance(Gson gson, byte[]rawDatas) throws Exception {
        // The anonymous TypeToken subclass keeps the generic type, so params decodes as a map of
        // strings; malformed JSON throws to the caller.
        TypeToken<CommonData<HashMap<String, String>>> typeToken = new TypeToken<CommonData<HashMap<String, String>>>(){};
        CommonData<HashMap<String, String>> commonData= gson.fromJson(new String(rawDatas), typeToken.getType());
        commonData.setRawData(rawDatas);
        return commonData;
    }

    /**
     * Only a "report" yields a value: one map entry parsed as an integer, and with several entries
     * any one may be read, since HashMap order is not fixed. A non-numeric value, an empty or null
     * map, or params that are not a HashMap is printed and gives null, as does any other command.
     */
    public Integer getKeyValue(){
        if ("report".equals(cmd)) {
            try {
                return Integer.parseInt(((HashMap<String, String>) params).entrySet().iterator().next().getValue());
            } catch (Exception e) {
                e.printStackTrace();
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
