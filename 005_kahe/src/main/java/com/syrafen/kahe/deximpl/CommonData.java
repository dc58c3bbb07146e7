/*
 * Holds one JSON message made of a command string, a message id and generic params, and converts
 * it to and from the framed bytes sent over the serial link. combineToBytes serializes the object
 * with Gson and wraps it as "<STX;", four hex length digits, ";", the JSON, ";", four hex checksum
 * digits and ";ETX>". getInstance reverses only the JSON step, taking payload bytes with the
 * framing already removed, and keeps those bytes as the raw data.
 */
package com.syrafen.kahe.deximpl;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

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
     * 自定义打包
     * @param gson gson
     * @return 拿到打包好的数据
     */
    public byte[] combineToBytes(Gson gson) {
        byte[] data = gson.toJson(this).getBytes();
        // The fixed frame parts add 20 bytes: "<STX;" 5, length 4, ';' 1, closing ';' 1, checksum
        // 4, ";ETX>" 5. A 30-byte JSON gives 50, written as "0032".
        int totalLength = data.length + 20;
        ByteBuffer bb = ByteBuffer.allocate(totalLength);
        byte[] header = "<STX;".getBytes();
        bb.put(header);
        //报文长度
        bb.put(Integer.toHexString(totalLength / 16 / 16 / 16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength / 16 / 16 % 16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength / 16 % 16).toUpperCase().getBytes()[0]);
        bb.put(Integer.toHexString(totalLength % 16).toUpperCase().getBytes()[0]);
        bb.put((byte) ';');

        //数据部分
        bb.put(data);

        bb.put((byte) ';');

        ((Buffer) bb).flip();
        //累加和校验码
        int xcode = 0;
        // After the flip, the limit marks the end of the written bytes, so the sum covers
        // everything after "<STX;" up to and including the closing ';'. Each byte is masked with
        // 0xff so values above 127 add as positive numbers.
        for (int i = 5; i < bb.remaining(); i++) {
            xcode = xcode + (bb.get(i) & 0xff);
        }
        //取低两个字节，补齐为4位十六进制
        String xcodeStr = Integer.toHexString(xcode & 0xffff);
        for (int i = xcodeStr.length(); i < 4; i++) {
            xcodeStr = '0' + xcodeStr;
        }
        xcodeStr = xcodeStr.toUpperCase();
        // compact moves the position back to the end of the written bytes, so the checksum and
        // trailer are appended after them; since the position was 0 after the flip, nothing
        // shifts.
        bb.compact();
        bb.put(xcodeStr.getBytes());

        bb.put(";ETX>".getBytes());

        return bb.array();
    }

    /**
     * Expects the JSON payload alone, without the frame markers. params is decoded as a
     * String-to-String map whatever the sender put there, and Gson failures propagate to the
     * caller.
     */
    public static CommonData<HashMap<String, String>> getInstance(Gson gson, byte[] rawDatas) throws Exception{
        TypeToken<CommonData<HashMap<String, String>>> typeToken = new TypeToken<CommonData<HashMap<String, String>>>() {};

        CommonData<HashMap<String, String>> commonData = gson.fromJson(new String(rawDatas), typeToken.getType());
        commonData.setRawData(rawDatas);
        return commonData;
    }

    /**
     * 取value的值
     *
     * @return key value 值
     */
    public Integer getKeyValue() {
        // Only a "report" message yields a value: the first entry returned by the map's iterator,
        // parsed as a decimal int. HashMap order is not defined, so with several entries any one
        // may be chosen. A null, non-map, empty or non-numeric params lands in the catch and gives
        // null.
        if ("report".equals(cmd)) {
            try {
                //noinspection unchecked
                HashMap<String, String> mapParams = (HashMap<String, String>) params;
                return Integer.parseInt(mapParams.entrySet().iterator().next().getValue());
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
