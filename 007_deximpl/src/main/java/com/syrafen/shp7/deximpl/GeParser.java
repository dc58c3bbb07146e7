/*
 * Scans a byte stream for frames shaped "<STX;LLLL;JSON;CCCC;ETX>", where LLLL is the total length
 * and CCCC the 16-bit sum, and turns each accepted frame's JSON body into a SerialData. The buffer
 * arrives in write mode, is flipped at the start and compacted at the end, so bytes of an
 * incomplete frame stay for the next call. Every check reads from index 0, which holds because
 * each consumed part is followed by compact and flip. Bytes that do not start a header are dropped
 * one at a time.
 */
package com.syrafen.shp7.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class GeParser implements IParser {

    private Gson gson;

    public GeParser() {
        gson = new Gson();
        Log.d("yyyy", "in ge creator");
    }

    @Override
    public List<SerialData> parse(ByteBuffer byteBuffer) {
        // Stays null when no frame is accepted, so callers get null rather than an empty list.
        List<SerialData> result = null;
        byteBuffer.flip();
        while (byteBuffer.hasRemaining()) {
            // Fewer than five bytes cannot be judged, so even leading junk waits for more input.
            if(byteBuffer.remaining() < 5) {
                break;
            }
            if (byteBuffer.get(0) == (byte) '<' &&
                    byteBuffer.get(1) == (byte) 'S' &&
                    byteBuffer.get(2) == (byte) 'T' &&
                    byteBuffer.get(3) == (byte) 'X' &&
                    byteBuffer.get(4) == (byte) ';') {
                if (byteBuffer.remaining() < 10) {
                    break;
                }
                //读取字节串大小位信息
                if (byteBuffer.get(9) != (byte) ';') {
                    // Without a ';' after the four length digits this is no header; dropping the
                    // '<' lets the scan look for the next one.
                    byteBuffer.get();
                    byteBuffer.compact();
                    byteBuffer.flip();
                    continue;
                }
                if (byteBuffer.remaining() < 9) {
                    break;
                }
                int d0 = Character.digit((char) byteBuffer.get(5), 16);
                int d1 = Character.digit((char) byteBuffer.get(6), 16);
                int d2 = Character.digit((char) byteBuffer.get(7), 16);
                int d3 = Character.digit((char) byteBuffer.get(8), 16);
                // For "0032" this gives 3*16+2 = 50 bytes in total, leaving 50-20 = 30 bytes of
                // JSON.
                int byteLength = d0 * 16 * 16 * 16 + d1 * 16 * 16 + d2 * 16 + d3;
                // A non-hex length digit, or a length below 20 that cannot hold the fixed parts,
                // drops one byte and the search goes on.
                if (d0 < 0 || d1 < 0 || d2 < 0 || d3 < 0 || byteLength < 20) {
                    byteBuffer.get();
                    byteBuffer.compact();
                    byteBuffer.flip();
                    continue;
                }
                // Nothing is consumed until the whole frame is buffered, so a partial frame is
                // kept for the next call.
                if (byteBuffer.remaining() < byteLength) {
                    break;
                }
                // The checksum sums the bytes from the first length digit through the ';' after
                // the JSON.
                int sum = 0;
                for (int k = 5; k < byteLength - 9; k++) {
                    sum += byteBuffer.get(k) & 0xff;
                }
                sum &= 0xffff;
                // The long and the short skip the 10 header bytes: "<STX;", the four length digits
                // and the ';'.
                byteBuffer.getLong();
                byteBuffer.getShort();
                int dataLength = byteLength - 20;
                byte[] datas = new byte[dataLength];
                byteBuffer.get(datas);
                // Skips the ';' after the JSON; compact and flip then move the checksum digits to
                // index 0.
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
                int checksum = Character.digit((char) byteBuffer.get(), 16) * 16 * 16 * 16
                        + Character.digit((char) byteBuffer.get(), 16) * 16 * 16
                        + Character.digit((char) byteBuffer.get(), 16) * 16
                        + Character.digit((char) byteBuffer.get(), 16);
                // Skips the ';' between checksum and trailer.
                byteBuffer.get();
                // A frame whose trailer is not "ETX>" or whose checksum is wrong is still consumed,
                // but it adds no result.
                if (byteBuffer.get() == (byte)'E' && byteBuffer.get() == (byte)'T'
                        && byteBuffer.get() == (byte)'X' && byteBuffer.get() == (byte)'>'
                        && checksum == sum) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(parseBuzData(datas));
                }
                byteBuffer.compact();
                byteBuffer.flip();
            } else {
                //不满足条件,弹出一个byte位
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
            }
        }
        byteBuffer.compact();
        return result;
    }

    /**
     * Logs the body and tries to decode it as a CommonData; if that throws, the frame still yields
     * a plain SerialData over the same bytes.
     */
    private SerialData parseBuzData(byte[] rawDatas) {
        Logger.d(new String(rawDatas));
        try {
            return CommonData.getInstance(gson, rawDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SerialData(rawDatas);
    }

    /**
     * 异或
     */
    public static byte xor(byte[] bytes, int begin, int end) {
        // XORs bytes from begin up to but not including end, so an empty range gives 0.
        byte result = 0;
        for (int i = begin; i < end; i++) {
            result ^= bytes[i];
        }
        return result;
    }
}
