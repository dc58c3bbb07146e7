/*
 * Turns one command message (its name, an id and optional params) into frame bytes. Gson writes
 * the object as JSON, and combineToBytes wraps it in a length field and a checksum, in a buffer
 * sized exactly to the frame. For example, the 25-byte JSON {"cmd":"query","msgId":3} gives a
 * 45-byte frame, sent with length 002D.
 */
package com.syrafen.bledtu;

import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Message sent as "<STX;" + 4 hex length + ";" + Gson JSON of this object + ";" + 4 hex checksum +
 * ";ETX>", the frame the other plug-ins' CommonData builds.
 */
public class CommonData<T> {
    /**
     * Gson writes these fields by reflection, so their names are the JSON keys; a null params is
     * left out under Gson's default settings.
     */
    private String cmd;
    private int msgId;
    private T params;

    public CommonData(String cmd, int msgId, T params) {
        this.cmd = cmd;
        this.msgId = msgId;
        this.params = params;
    }

    public byte[] combineToBytes(Gson gson) {
        byte[] dataBytes = gson.toJson(this).getBytes(StandardCharsets.UTF_8);
        // The framing adds 20 bytes: "<STX;", the 4 length digits and ';' before the JSON, then
        // ';', the 4 checksum digits and ";ETX>". The length counts encoded bytes, not chars.
        int totalLength = 20 + dataBytes.length;
        ByteBuffer bb = ByteBuffer.allocate(totalLength);
        bb.put("<STX;".getBytes());
        // Four hex digits, most significant first, upper case.
        bb.put(String.format("%04X", totalLength).getBytes());
        bb.put((byte) ';');
        bb.put(dataBytes);
        bb.put((byte) ';');
        // The sum runs from the first length digit (index 5) through the ';' after the JSON, so
        // "<STX;" is not summed; only the low 16 bits are sent.
        int xcode = 0;
        // get(i) is an absolute read and leaves the position after the ';'. The & 0xff adds bytes
        // above 0x7F, such as UTF-8 text, as 128 to 255 instead of as negatives.
        for (int i = 5; i < bb.position(); i++) {
            xcode += bb.get(i) & 0xff;
        }
        bb.put(String.format("%04X", xcode & 0xffff).getBytes());
        bb.put(";ETX>".getBytes());
        // The buffer is filled exactly to capacity, so the backing array is the whole frame.
        return bb.array();
    }

    public String getCmd() {
        return cmd;
    }

    public T getParams() {
        return params;
    }
}
