/*
 * Cuts complete frames in the format built by CommonData.combineToBytes out of a receive buffer
 * and turns each JSON payload into a SerialData. parse takes the buffer in write mode and flips
 * it. After every dropped byte or consumed frame it compacts and flips, so the next candidate
 * frame always starts at index 0 and the header tests can use absolute indexes. Bytes that cannot
 * start a valid frame are dropped one at a time, while an incomplete frame stops the loop and
 * stays in the buffer for the next call.
 */
package com.syrafen.intelligenttoollib.deximpl;

import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PassiveParser implements IParser {

    private Gson gson = new Gson();

    @Override
    public List<SerialData> parse(ByteBuffer byteBuffer) {
        // Stays null, not an empty list, when no valid frame is found.
        List<SerialData> serialDatas = null;
        byteBuffer.flip();
        while (byteBuffer.hasRemaining()) {
            if (byteBuffer.remaining() < 5) {
                break;
            }
            if (byteBuffer.get(0) != '<' ||
                    byteBuffer.get(1) != 'S' ||
                    byteBuffer.get(2) != 'T' ||
                    byteBuffer.get(3) != 'X' ||
                    byteBuffer.get(4) != ';') {
                // Drops one byte and shifts the rest to index 0, so the header search resumes one
                // byte further on.
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            
            if (byteBuffer.remaining() < 10) {
                break;
            }
            if (byteBuffer.get(9) != ';') {
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            
            if (byteBuffer.remaining() < 9) {
                break;
            }
            
            // 长度
            int len0 = Character.digit((char) byteBuffer.get(5), 16);
            int len1 = Character.digit((char) byteBuffer.get(6), 16);
            int len2 = Character.digit((char) byteBuffer.get(7), 16);
            int len3 = Character.digit((char) byteBuffer.get(8), 16);
            if (len0 < 0 || len1 < 0 || len2 < 0 || len3 < 0) {
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            int byteLength = len0 * 16 * 16 * 16
                    + len1 * 16 * 16
                    + len2 * 16
                    + len3;
            // A length under 20 cannot hold the fixed framing, and one above the capacity could
            // never arrive in full, so both are treated as noise.
            if (byteLength < 20 || byteLength > byteBuffer.capacity()) {
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            // Waits for more data; the final compact keeps the partial frame.
            if (byteBuffer.remaining() < byteLength) {
                break;
            }
            // The checksum sums the bytes from the first length digit through the ';' after the JSON.
            int sum = 0;
            // byteLength - 9 is the index just past the ';' after the JSON; for a 50-byte frame
            // the loop sums indexes 5 to 40.
            for (int k = 5; k < byteLength - 9; k++) {
                sum += byteBuffer.get(k) & 0xff;
            }
            sum &= 0xffff;
            // <STX; + len(4个Hex) => start = 10
            byteBuffer.getLong();
            byteBuffer.getShort();
            // jsondata
            byte[] datas = new byte[byteLength - 20];
            byteBuffer.get(datas);
            byteBuffer.get();
            byteBuffer.compact();
            byteBuffer.flip();
            
            // 校验
            int checksum = Character.digit((char) byteBuffer.get(), 16) * 16 * 16 * 16
                    + Character.digit((char) byteBuffer.get(), 16) * 16 * 16
                    + Character.digit((char) byteBuffer.get(), 16) * 16
                    + Character.digit((char) byteBuffer.get(), 16);
            // ;
            byteBuffer.get();

            // A frame without "ETX>" or with a wrong checksum is dropped, and its bytes are already
            // consumed.
            if (byteBuffer.get() == 'E' &&
                    byteBuffer.get() == 'T' &&
                    byteBuffer.get() == 'X' &&
                    byteBuffer.get() == '>' &&
                    checksum == sum) {
                if (serialDatas == null) {
                    serialDatas = new ArrayList<>();
                }
                // This step cannot throw, because parseBuzData falls back to a plain SerialData.
                serialDatas.add(parseBuzData(datas));
            }
            // The next frame moves to index 0, where the header tests look.
            byteBuffer.compact();
            byteBuffer.flip();
        }

        // Returns the buffer to write mode with any unconsumed bytes moved to the start.
        byteBuffer.compact();
        return serialDatas;
    }

    /**
     * Tries params as a string map, then a string, then a string list, and falls back to a bare
     * SerialData of the JSON bytes. A payload whose params is absent or null already succeeds as
     * the map type.
     */
    private SerialData parseBuzData(byte[] rawDatas) {
        try {
            return CommonData.getInstance(gson, rawDatas);
        } catch (Exception e) {
            try {
                return CommonData.getStrInstance(gson, rawDatas);
            } catch (Exception e2) {
                try {
                    return CommonData.getListInstance(gson, rawDatas);
                } catch (Exception e3) {
                    return new SerialData(rawDatas);
                }
            }
        }
    }

    /**
     * XOR of bytes from begin up to but not including end; returns 0 when begin >= end.
     */
    public static byte xor(byte[] bytes, int begin, int end) {
        byte result = 0;
        for (int i = begin; i < end; i++) {
            result ^= bytes[i];
        }
        return result;
    }
}
